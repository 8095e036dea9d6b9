/*
 * Casts its argument to String and stores it as the fragment's phoneNumber.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

class RecurringPaymentsStringSetter(private val fragment: RecurringPaymentsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.phoneNumber = p1 as String
    }
}
