/*
 * Applies a statement inquiry reply to the international payment details screen while its view is
 * resumed. When payment is allowed, the amount, reference and both dates go into the fragment's
 * bill data and applyTransactionResponse runs; otherwise a due-date-over error is shown.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse

class StatementInquiryHandler(private val fragment: InternationalPaymentDetailsFragment) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val response = it as StatementInquiryResponse
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // A null allowPayment counts as not allowed and takes the error branch.
            if (response.allowPayment == true) {
                fragment.billData?.apply {
                    this.setOutstandingAmount(response.amount)
                    this.setReferenceNumber(response.reference)
                    this.setDueDate(response.dueDate)
                    this.setStatementDate(response.statementDate)
                }
                // This still runs when billData is null, in which case the setters above are
                // skipped.
                InternationalPaymentDetailsFragment.applyTransactionResponse(fragment)
            } else {
                (fragment.viewModel as PaymentViewModel).handleUiError(
                    UiErrorModel(
                        fragment.getString(R.string.txt_your_due_date_over_err),
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
        return Unit
    }
}
