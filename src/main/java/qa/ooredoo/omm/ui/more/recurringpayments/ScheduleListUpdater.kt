/*
 * Observer that pushes a schedule list into the fragment's ownAdapter. The list must be non-null,
 * and nothing happens while the adapter is null.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules

class ScheduleListUpdater(
    private val context: RecurringPaymentsFragment
) : Function1<List<BillPaySchedules?>?, Unit> {

    override fun invoke(items: List<BillPaySchedules?>?) {
        context.ownAdapter?.setItems(items!!)
    }

}
