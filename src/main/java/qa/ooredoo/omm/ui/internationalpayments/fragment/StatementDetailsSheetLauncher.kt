/*
 * Builds a statement details bottom sheet on the variable amount screen. It uses the fragment's
 * reference, due date and statement date, and adds one labelled row for each value that is
 * non-empty, always in that order.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class StatementDetailsSheetLauncher(private val fragment: IntlPaymentsVarAmountFragment) : () -> Unit {
    override fun invoke() {
        val referenceNumber = fragment.reference
        val dueData = fragment.dueDate
        val statementDateString = fragment.statementDate
        val list = arrayListOf<CommonKeyValue>()

        // If all three values are empty, the sheet still opens with its title and an empty list.
        // For example, only a due date gives a single row.
        if (referenceNumber.isNotEmpty())
            list.add(CommonKeyValue("", fragment.getString(R.string.txt_reference_number),
                "", value1 = referenceNumber))
        if (dueData.isNotEmpty()) list.add(CommonKeyValue("",
            fragment.getString(R.string.txt_due_date),
            "",
            value1 = dueData))
        if (statementDateString.isNotEmpty()) list.add(CommonKeyValue("",
            fragment.getString(R.string.txt_statement_date),
            "",
            value1 = statementDateString))

        fragment.showKeyValueList(
            BottomSheetData(fragment.getString(R.string.txt_statement_details), list = list))
    }
}
