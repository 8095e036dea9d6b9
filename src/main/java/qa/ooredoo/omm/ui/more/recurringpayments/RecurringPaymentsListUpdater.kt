/*
 * Hands its argument, as a list, to the fragment's intlAdapter when that adapter is set.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

class RecurringPaymentsListUpdater(private val fragment: RecurringPaymentsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as List<*>?).let {
            fragment.intlAdapter?.setItems(it!!)
        }
    }
}
