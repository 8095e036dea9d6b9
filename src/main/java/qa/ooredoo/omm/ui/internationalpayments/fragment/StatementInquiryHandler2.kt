/*
 * Handles the statement inquiry result on the detail screen. When payment is allowed, it copies
 * the amount, reference and dates into the payment details. It then opens the variable amount
 * screen outside the pay-again flow. Otherwise it posts a red due-date-over error.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse

class StatementInquiryHandler2(
    private val fragment: IntlPaymentsDetailFragment
) : (StatementInquiryResponse) -> Unit {
    override fun invoke(response: StatementInquiryResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return

        // A null allowPayment counts as not allowed and shows the error.
        if (response.allowPayment == true) {
            fragment.paymentDetails?.apply {
                outstandingAmount = response.amount
                referenceNumber = response.reference
                dueDate = response.dueDate
                statementDate = response.statementDate
                // outstandingAmount keeps a null amount as it is, but defaultAmount falls back to
                // "0".
                defaultAmount = response.amount ?: "0"
            }
            val bundle = bundleOf("isPayAgainFlow" to false)
            fragment.findNavController().navigate(R.id.action_intlPaymentsDetailFragment_to_intlPaymentsVarAmountFragment,
                bundle)
        } else {
            fragment.viewModel.uiErrorLiveData.value =
                UiErrorModel(fragment.getString(R.string.txt_your_due_date_over_err), SnackbarType.RED_BAR)
        }
    }
}
