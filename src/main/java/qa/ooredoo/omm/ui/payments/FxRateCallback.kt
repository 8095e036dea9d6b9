/*
 * Turns a statement-inquiry response into the form fields for the international PRN payment
 * details, acting only while the PRN fragment's view is RESUMED. If the response allows payment,
 * its amount, reference and dates are copied into billData, the field list is built and the
 * details step opens. If it doesn't, the due-date-over message is shown as a red-bar error.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse

internal class FxRateCallback(
    private val fragment: InternationalPaymentEnterPRNFragment,
) : (StatementInquiryResponse) -> Unit {
    override fun invoke(response: StatementInquiryResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return

            // Only true allows payment; false and null both take the error branch.
            if (response.allowPayment == true) {
                // If billData is null nothing is filled in, but openDetailsFragment still runs.
                fragment.billData?.apply {
                    outstandingAmount = response.amount
                    referenceNumber = response.reference
                    dueDate = response.dueDate
                    statementDate = response.statementDate


                    val fields = arrayListOf<FieldListObj>()

                    // A null amount becomes 0; a non-numeric amount makes toBigDecimal throw
                    // NumberFormatException.
                    val amountQAR = (response.amount ?: "0").toBigDecimal()

                    // Product of fxRate and amount, e.g. fxRate "2" and amount "50" give 100
                    // before grouping; a null fxRate gives 0.
                    val outStandingAmount =
                        CommonUtils.formatAmountWithGrouping(((fxRate?:"0").toBigDecimal()*amountQAR).toPlainString())

                    // Read-only field holding the entered PRN; its pattern asks for two letters
                    // followed by twelve digits.
                    fields.add(
                        FieldListObj(
                            "ACCOUNT_ID",
                            "^[a-zA-Z]{2}\\d{12}\$",
                            fragment.getString(R.string.txt_prn),
                            fragment.binding.etTextLayoutPrnNum.text.toString(),
                            "NUMBER", editable = false
                        )
                    )

                    // Editable and empty at first; the pattern needs letters or spaces and rejects
                    // input that is only whitespace.
                    fields.add(
                        FieldListObj(
                            "FIRST_NAME",
                            "^(?!\\s*\$)[A-Za-z ]+\$",
                            "First Name",
                            "",
                            "TEXT", editable = true
                        )
                    )
                    // Editable and empty; unlike the first name, this pattern accepts any
                    // whitespace and does not reject blank-only input.
                    fields.add(
                        FieldListObj(
                            "LAST_NAME",
                            "^[A-Za-z\\s]+\$",
                            "Last Name",
                            "",
                            "TEXT", editable = true
                        )
                    )

                    // Shows the response amount unchanged, so "50" stays "50", with destCurrency
                    // put into the label's format string.
                    fields.add(
                        FieldListObj(
                            "DEST_AMOUNT",
                            "",
                            String.format(
                                fragment.getString(R.string.txt_total_amount_for_the_prn),
                                destCurrency
                            ),
                            amountQAR.toPlainString(),
                            "NUMBER", editable = false, isEncrypted = false
                        )
                    )
                    // Shows the grouped product computed above, not the raw response amount.
                    fields.add(
                        FieldListObj(
                            "QAR_AMOUNT",
                            "",
                            fragment.getString(R.string.txt_total_amount_for_the_prn_in_qar),
                            outStandingAmount,
                            "NUMBER", editable = false, isEncrypted = false
                        )
                    )

                    // Added only for a non-empty due date, so the list ends up with five or six
                    // fields.
                    if (!response.dueDate.isNullOrEmpty()) {

                        fields.add(
                            FieldListObj(
                                "DUE_DATE",
                                "",
                                "Due date",
                                response.dueDate,
                                "DUE_DATE"
                                , editable = false, isEncrypted = false
                            )
                        )
                    }
                    // Assigning replaces any earlier field list instead of adding to it.
                    this.fieldList = fields
                }
                fragment.openDetailsFragment()
            } else {
                (fragment.viewModel as PaymentViewModel).handleUiError(
                    UiErrorModel(
                        fragment.getString(R.string.txt_your_due_date_over_err),
                        SnackbarType.RED_BAR
                    )
                )
            }

    }
}
