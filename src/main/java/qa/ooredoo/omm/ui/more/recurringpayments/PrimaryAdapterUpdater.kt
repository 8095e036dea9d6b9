/*
 * Pushes each list it is called with into the fragment's topUpAdapter, and does nothing while that
 * adapter is null.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PrimaryAdapterUpdater(
    private val fragment: RecurringPaymentsFragment
) : Lambda<Unit>(1), Function1<List<*>, Unit> {

    override fun invoke(list: List<*>) {
        fragment.topUpAdapter?.setItems(list)
    }
}
