/*
 * Appends one monthly row for a whole limits group to the monthly deposits list. The group's
 * totals are copied into a synthetic SubGroupItem with id "combined limits section" and empty
 * descriptions. createMonthlyChildItem reads only the monthly fields, so the copied daily values
 * have no effect on the row.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import app.ekyc.model.ChildItem
import qa.ooredoo.omm.data.model.responsemodel.GroupItem
import qa.ooredoo.omm.data.model.responsemodel.SubGroupItem

/**
 * The () -> Boolean shape lets an instance serve as the action for runIfNotNull or runIfPositive.
 */
class CombinedMonthlyDepositsAdder(
    private val childrenListDepositsMonthly: ArrayList<ChildItem>,
    private val viewModel: TransactionLimitsViewModel,
    private val groupItem: GroupItem
) : () -> Boolean {

    /**
     * Returns ArrayList.add's result; every call appends a further row.
     */
    override fun invoke() =
        childrenListDepositsMonthly.add(
            TransactionLimitsViewModel.createMonthlyChildItem(
                viewModel,
                SubGroupItem(
                    idSubGroup = "combined limits section",
                    enDesc = "",
                    arDesc = "",
                    dailyMax = groupItem.dailyMax,
                    dailyConsumed = groupItem.dailyConsumed,
                    dailyLeft = groupItem.dailyLeft,
                    monthlyMax = groupItem.monthlyMax,
                    monthlyConsumed = groupItem.monthlyConsumed,
                    monthlyLeft = groupItem.monthlyLeft
                )
            )
        )
}
