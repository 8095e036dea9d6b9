/*
 * Handles a pre-authorisation response for the review screen: on status "0" it writes the balance
 * currency and transaction system id into the fragment's recipient data, clears its promotions
 * list, and, if the view is resumed, opens TransferSubmittedActivity with that data.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse

class PreAuthResponseHandler2(
    private val fragment: IrReviewTransfertFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val response = p1 as PreAuthResponse

        // Any other status code leaves the data and screen unchanged.
        if (response.status.code == "0") {
            val data = fragment.recipientData

            // availableBalance is asserted non-null, so a success response without it throws.
            data.sendCurrency = response.availableBalance!!.currency
            // A missing transaction or system id falls back to "0".
            data.txnSystemId = response.transaction?.systemId ?: "0"

            if (data.icbpromotionsList != null) {
                data.icbpromotionsList = null
            }

            // When the view is not RESUMED the data is still updated but no navigation or finish
            // happens.
            if (fragment.viewLifecycleOwner.lifecycle.currentState ==
                Lifecycle.State.RESUMED
            ) {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, TransferSubmittedActivity::class.java).apply {
                    putExtra("additionalData", data)
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
