/*
 * Calls the fragment's schedulePay each time it is invoked.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

class SchedulePayWithDefaultsReference(private val receiver: RecurringPaymentsFragment) : () -> Unit {
    override fun invoke() {
        receiver.schedulePay()
    }
}
