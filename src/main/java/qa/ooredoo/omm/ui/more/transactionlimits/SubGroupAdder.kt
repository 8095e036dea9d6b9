/*
 * Appends one daily child item to a shared list, built from a group's daily and monthly max,
 * consumed and left figures under a fixed section label with empty second and third fields.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import app.ekyc.model.ChildItem
import qa.ooredoo.omm.data.model.responsemodel.GroupItem
import qa.ooredoo.omm.data.model.responsemodel.SubGroupItem

class SubGroupAdder(
    private val childrenListPaymentsDaily: ArrayList<ChildItem>,
    private val viewModel: TransactionLimitsViewModel,
    private val groupItem: GroupItem
) : () -> Boolean {

    /**
     * The returned Boolean is the result of ArrayList.add, which is always true.
     */
    override fun invoke(): Boolean = childrenListPaymentsDaily.add(
        TransactionLimitsViewModel.createDailyChildItem(
            viewModel,
            SubGroupItem(
                "combined limits section",
                "",
                "",
                groupItem.dailyMax,
                groupItem.dailyConsumed,
                groupItem.dailyLeft,
                groupItem.monthlyMax,
                groupItem.monthlyConsumed,
                groupItem.monthlyLeft
            )
        )
    )
}
