/*
 * Appends one monthly row, built by createMonthlyChildItem from a single sub-group, to the monthly
 * deposits list.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import app.ekyc.model.ChildItem
import qa.ooredoo.omm.data.model.responsemodel.SubGroupItem

/**
 * Its () -> Boolean shape fits the action parameter of runIfNotNull or runIfPositive.
 */
class MonthlyDepositsAdder(
    private val childrenListDepositsMonthly: ArrayList<ChildItem>,
    private val viewModel: TransactionLimitsViewModel,
    private val subGroupItem: SubGroupItem
) : () -> Boolean {

    override fun invoke() = childrenListDepositsMonthly.add(TransactionLimitsViewModel.createMonthlyChildItem(viewModel, subGroupItem))

}
