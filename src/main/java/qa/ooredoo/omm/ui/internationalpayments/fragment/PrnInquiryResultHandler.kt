/*
 * Handles the statement inquiry result on the PRN entry screen. While the view is resumed, an
 * allowed payment copies the response into the fragment's paymentDetails, builds the fields for
 * the detail screen and navigates there. A refusal posts a red-bar error.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse
import app.util.CommonUtils

class PrnInquiryResultHandler(private val fragment: IntlPaymentEnterPRNFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val response = p1 as StatementInquiryResponse
        // A result that arrives while the view is not resumed is dropped without any message.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null allowPayment counts as refused and takes the error branch.
            if (response.allowPayment == true) {
                fragment.paymentDetails?.let { data ->
                    data.outstandingAmount = response.amount
                    data.referenceNumber = response.reference
                    data.dueDate = response.dueDate
                    data.statementDate = response.statementDate
                    val fieldList = arrayListOf<FieldListObj>()
                    // A null amount or rate becomes "0", and non-numeric text throws. The QAR
                    // value is rate times amount in BigDecimal, so there is no float rounding. For
                    // example, a rate of 0.05 and an amount of 200 give 10.00 before grouping.
                    val outstandingAmount = (response.amount ?: "0").toBigDecimal()
                    val fxRate = (data.fxRate ?: "0").toBigDecimal()
                    val qarAmount = CommonUtils.formatAmountWithGrouping((fxRate * outstandingAmount).toPlainString())
                    // The account field is pre-filled with the PRN the user typed.
                    fieldList.add(FieldListObj("ACCOUNT_ID", "^[a-zA-Z]{2}\\d{12}\$", fragment.getString(R.string.txt_prn), fragment.binding.inputEdit.text.toString(), "NUMBER", false))
                    fieldList.add(FieldListObj("FIRST_NAME", "^(?!\\s*\$)[A-Za-z ]+\$", "First Name", "", "TEXT", true))
                    fieldList.add(FieldListObj("LAST_NAME", "^[A-Za-z\\s]+\$", "Last Name", "", "TEXT", true))
                    fieldList.add(FieldListObj("DEST_AMOUNT", "", String.format(fragment.getString(R.string.txt_total_amount_for_the_prn), data.destCurrency), outstandingAmount.toPlainString(), "NUMBER", false, isEncrypted = false))
                    fieldList.add(FieldListObj("QAR_AMOUNT", "", fragment.getString(R.string.txt_total_amount_for_the_prn_in_qar), qarAmount, "NUMBER", false, isEncrypted = false))
                    // The due date row is added only when the response has a non-empty due date.
                    if (response.dueDate != null && response.dueDate!!.isNotEmpty())
                        fieldList.add(FieldListObj("DUE_DATE", "", "Due date", response.dueDate, "DUE_DATE", false, isEncrypted = false))
                    data.fieldList = fieldList
                }
                // Navigation still happens when paymentDetails is null, and in that case no field
                // list is stored.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_intlPaymentsEnterPrnFragment_to_intlPaymentsDetailFragment, null)
            } else {
                val msg = fragment.getString(R.string.txt_your_due_date_over_err)
                fragment.viewModel.uiErrorLiveData.postValue(UiErrorModel(msg, SnackbarType.RED_BAR))
            }
        }
    }
}
