/*
 * Handles the pre-auth reply on the bill enter-amount screen. When the status code is "0" and the
 * view is resumed, it stores the payer fee on the screen's payment data and opens the review
 * screen through the given transaction. Any other reply is ignored.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import kotlin.Function1
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResponseHandler4(
    private val billEnterAmountFragment: ShahryBillEnterAmountFragment,
    private val fragmentTransaction: FragmentTransaction
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val authResponse = p1 as TransactionPreAuthNAuthResponse

        if (ResponseUtils.hasStatusCode(authResponse, "0")
            && billEnterAmountFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            // The !! throws NullPointerException when a success reply has no transaction or payer
            // fee, before any navigation is queued.
            billEnterAmountFragment.paymentData.payerFee = authResponse.transaction?.payerFee!!
            val enterAmountFragment = ShahryBillEnterAmountFragment()
            val reviewPaymentFragment = ShahryBillReviewFragment()
            val reviewBillData = billEnterAmountFragment.paymentData
            val bundle = Bundle()
            reviewPaymentFragment.arguments = bundle
            // The review screen reads the data under the shahryBillData key, in the same bundle
            // already set as its arguments.
            bundle.putSerializable("shahryBillData", reviewBillData)
            fragmentTransaction.replace(R.id.local_transfer_container, reviewPaymentFragment, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.hide(enterAmountFragment)
            fragmentTransaction.commit()
        }
        return Unit
    }

}
