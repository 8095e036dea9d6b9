/*
 * Chooses where the review screen goes next. It first sets CommonUtils.enabledFlag to true, then
 * routes on the schedule setting, the activity-wide pendingPayment flag, multiple variable
 * products and PRN.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import app.util.CommonUtils

class ReviewNavigationAction(private val fragment: IntlPaymentReviewFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        // When scheduling is enabled and a payment is pending, multiple variable products go to
        // the schedule duration screen. All other products go to the calendar.
        if (fragment.paymentDetails.schedulePayData.isEnabled() && IntlPaymentsActivity.pendingPayment) {
            if (fragment.paymentDetails.multiVariableProductsOpe)
                fragment.findNavController().navigate(R.id.action_intlPaymentReviewFragment_to_intlPaymentsScheduleDurationFragment)
            else fragment.findNavController()
                .navigate(R.id.action_IntlPaymentReviewFragment_to_intlPaymentsCalendarFragment)
        } else {
            // Otherwise, a pending payment with multiple variable products returns to schedule
            // details. Any other PRN payment goes to PRN entry, and the rest go back to the detail
            // screen.
            if (IntlPaymentsActivity.pendingPayment && fragment.paymentDetails.multiVariableProductsOpe) {
                fragment.findNavController().navigate(R.id.action_intlPaymentReviewFragment_to_intlPaymentsScheduleDetailsFragment)
            } else {
                if (fragment.paymentDetails.prn)
                    fragment.findNavController()
                        .navigate(R.id.action_IntlPaymentReviewFragment_to_intlPaymentsEnterPrnFragment)
                else fragment.findNavController()
                    .navigate(R.id.action_IntlPaymentReviewFragment_to_intlPaymentsDetailFragment)
            }
        }
    }
}
