/*
 * Runs when the detail screen's action fires. It marks a payment as pending and clears
 * CommonUtils.enabledFlag, which ReviewNavigationAction sets back to true. It then picks the next
 * screen by whether the payment uses multiple variable products.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import app.util.CommonUtils

class DetailNavigationAction(private val fragment: IntlPaymentsDetailFragment) : () -> Unit {
    override fun invoke() {
        IntlPaymentsActivity.pendingPayment = true

        if (CommonUtils.enabledFlag) CommonUtils.enabledFlag = false
        // A null paymentDetails fails this check and takes the else branch. That branch reopens
        // the detail screen. The true branch blanks the entered amount and passes isPayAgain on to
        // schedule details.
        if (fragment.paymentDetails?.multiVariableProductsOpe == true) {
            fragment.paymentDetails?.enteredAmount = ""
            val bundle = bundleOf("isPayAgainFlow" to fragment.isPayAgain)
            fragment.findNavController()
                .navigate(R.id.action_intlPaymentsDetailFragment_to_intlPaymentsScheduleDetailsFragment,
                    bundle)
        } else fragment.findNavController().navigate(R.id.action_intlPaymentsDetailFragment_self)
    }
}
