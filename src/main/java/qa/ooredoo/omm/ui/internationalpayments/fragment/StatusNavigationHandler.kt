/*
 * Runs from the payment status screen.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import androidx.navigation.fragment.NavHostFragment

/** Marks a pending payment, resets the schedule data and opens the next scheduling screen. */
class StatusNavigationHandler(private val fragment: IntlPaymentStatusFragment) : Function0<Unit> {
    override fun invoke() {
        // Both flags are set before navigating, so the schedule screens start with the payment
        // marked pending and with cleared schedule data.
        IntlPaymentsActivity.pendingPayment = true
        val viewModel = fragment.viewModel
        CountryListProvider.schedulePayData.reset()
        // Products that have multiple variables go to the duration screen first, and all others go
        // straight to the calendar.
        if (fragment.paymentData.multiVariableProductsOpe) {
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_IntlPaymentStatusFragment_to_intlPaymentsScheduleDurationFragment,
                null
            )
        } else {
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_IntlPaymentStatusFragment_to_intlPaymentsCalendarFragment,
                null
            )
        }

    }
}
