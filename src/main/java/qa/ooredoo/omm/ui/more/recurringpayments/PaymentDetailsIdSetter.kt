/*
 * Casts its argument to String and stores it as the fragment's msisdn.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

class PaymentDetailsIdSetter(private val fragment: RecurringPaymentDetailsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.msisdn = p1 as String
    }
}
