/*
 * Handles the statement inquiry result in the pay-again flow. If payment is allowed, it copies the
 * statement fields into the shared CountryListProvider, locks the details and moves to the
 * variable amount screen with isPayAgainFlow set. Otherwise it posts a due-date error.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import androidx.navigation.fragment.NavHostFragment

class PayAgainStatementObserver(
    private val fragment: IntlPaymentsPayAgainFragment,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<StatementInquiryResponse, Unit> {

    override fun invoke(response: StatementInquiryResponse) {
        // Results that arrive while the view is not resumed are ignored, including the progress
        // bar hide.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // The progress bar is hidden before branching, so it goes away on both the success and
            // the error path.
            viewModel.showProgressBar(false, false)
            val args = bundleOf("isPayAgainFlow" to true)
            // A null allowPayment counts as not allowed and goes to the error branch.
            if (response.allowPayment == true) {
                CountryListProvider.outstandingAmount = response.amount
                CountryListProvider.referenceNumber = response.reference
                CountryListProvider.dueDate = response.dueDate
                CountryListProvider.statementDate = response.statementDate
                // Unlike outstandingAmount, which keeps a null amount, amountDue falls back to
                // "0".
                CountryListProvider.amountDue = response.amount ?: "0"
                // Set before navigating, so the next screen sees the locked state.
                IntlPaymentsActivity.detailLocked = true
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_intlPaymentsPayAgainFragment_to_intlPaymentsVarAmountFragment,
                    args
                )
            } else {
                // Posted to the fragment's view model, not the one passed to the constructor.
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
