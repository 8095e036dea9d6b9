/*
 * Handles the statement inquiry result on the product screen. The data goes onto the fragment's
 * selectedProduct rather than into shared provider state. It then opens the variable amount screen
 * with isPayAgainFlow false, or posts a due-date error.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse
import androidx.navigation.fragment.NavHostFragment

class ProductStatementObserver(private val fragment: IntlPaymentsProductFragment) : Function1<StatementInquiryResponse, Unit> {
    override fun invoke(response: StatementInquiryResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Both null and false lead to the error branch.
            if (response.allowPayment == true) {
                fragment.selectedProduct.outstandingAmount = response.amount
                fragment.selectedProduct.referenceNumber = response.reference
                fragment.selectedProduct.dueDate = response.dueDate
                fragment.selectedProduct.statementDate = response.statementDate
                // With a null amount, amountDue becomes "0", while outstandingAmount stays null.
                fragment.selectedProduct.amountDue = response.amount ?: "0"
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_intlPaymentsProductFragment_to_intlPaymentsVarAmountFragment,
                    bundleOf("isPayAgainFlow" to false)
                )
            } else {
                // A red snackbar error that reuses the same due-date message as the pay-again
                // flow.
                fragment.viewModel.uiErrorLiveData.postValue(
                    UiErrorModel(
                        fragment.getString(R.string.txt_your_due_date_over_err),
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
