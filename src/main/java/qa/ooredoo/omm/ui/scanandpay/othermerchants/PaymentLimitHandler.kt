package qa.ooredoo.omm.ui.scanandpay.othermerchants

import android.view.View
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * Handler responsible for displaying the maximum allowed payment limit
 * on the merchant payment user interface.
 *
 * The handler receives the formatted payment limit value from ViewModel.
 * Only when Fragment is in the RESUMED lifecycle state.
 */
class PaymentLimitHandler(
    private val fragment: OtherMerchantsPaymentFragment
) : (Any?) -> Unit {

    override fun invoke(limit: Any?) {

        // Any type other than String throws here.
        limit as String?

        // Ensure UI updates occur only when Fragment is visible.
        if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) {
            // Values that arrive while the fragment is not resumed are dropped, and this handler
            // does not replay them.
            return
        }

        // If the payment limit is present, display the limit section.
        if (limit!!.isNotEmpty()) {
            // Only an empty string hides the section. A null limit is rejected by the !! check.
            fragment.binding.llPaymentLimit.visibility = View.VISIBLE

            val formattedLimit = String.format(
                fragment.getString(R.string.txt_payment_limit),
                limit
            )
            // The limit is inserted into the raw template before HTML conversion.
            val sourceText = CommonUtils.toHtmlSpanned(formattedLimit)

            fragment.binding.tvPaymentLimit.text = sourceText
        } else {
            // Hide the section if no limit is returned
            fragment.binding.llPaymentLimit.visibility = View.GONE
        }
    }
}
