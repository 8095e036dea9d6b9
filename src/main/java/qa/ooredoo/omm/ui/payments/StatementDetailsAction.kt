/*
 * Builds the statement-details bottom sheet for the international variable-amount screen from
 * three fragment fields. It adds one key-value row for each non-empty field and shows the sheet
 * even when no rows were added.
 */
package qa.ooredoo.omm.ui.payments

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class StatementDetailsAction(private val fragment: InternationalPaymentVarAmountFragment) : () -> Unit {
    override fun invoke() {
        // The reference-number row is filled from statementUrl, the due-date row from endDate and
        // the statement-date row from startDate.
        val refNo = fragment.statementUrl
        val dueDate = fragment.endDate
        val statementDate = fragment.startDate
        // Rows appear in the order reference number, due date, statement date; for example, with
        // only endDate set the sheet holds a single due-date row.
        val keyValueList = ArrayList<CommonKeyValue>()
        if (refNo.isNotEmpty()) {
            keyValueList.add(
                CommonKeyValue(
                    "", fragment.getString(R.string.txt_reference_number), "",
                    value1 = refNo
                )
            )
        }
        if (dueDate.isNotEmpty()) {
            keyValueList.add(
                CommonKeyValue(
                    "", fragment.getString(R.string.txt_due_date), "",
                    value1 = dueDate
                )
            )
        }
        if (statementDate.isNotEmpty()) {
            keyValueList.add(
                CommonKeyValue(
                    "", fragment.getString(R.string.txt_statement_date), "",
                    value1 = statementDate
                )
            )
        }
        fragment.showKeyValueList(BottomSheetData(title = fragment.getString(R.string.txt_statement_details), list = keyValueList))
    }
}
