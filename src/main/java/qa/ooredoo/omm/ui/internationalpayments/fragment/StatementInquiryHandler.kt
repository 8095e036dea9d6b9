/*
 * Acts on a statement inquiry response only while the category fragment's view is resumed. It
 * hides the progress bar first. If payment is allowed, it copies the statement details into the
 * shared CountryListProvider state and navigates to the variable-amount screen in pay-again mode.
 * Otherwise it posts a red-bar error about the due date.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class StatementInquiryHandler(
    private val fragment: IntlPaymentsCategoryFragment,
    private val viewModel: InternationalPaymentsViewModel
) : (StatementInquiryResponse) -> Unit {
    override fun invoke(data: StatementInquiryResponse) {
        with(fragment) {
            // A response that arrives while the view isn't resumed is dropped, and so is the
            // progress bar hide.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The label points at the handler's own viewModel, while the error branch uses the
                // fragment's viewModel cast to the same type.
                this@StatementInquiryHandler.viewModel.showProgressBar(false, false)
                with(CountryListProvider) {
                    // A null allowPayment counts as not allowed and takes the error branch.
                    if (data.allowPayment == true) {
                        outstandingAmount = data.amount
                        referenceNumber = data.reference
                        dueDate = data.dueDate
                        statementDate = data.statementDate
                        // paymentAmount falls back to "0" when amount is null, while
                        // outstandingAmount keeps the null.
                        paymentAmount = data.amount ?: "0"
                        IntlPaymentsActivity.detailLocked = true
                        val bundle = bundleOf("isPayAgainFlow" to true)
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.action_intlPaymentsCategoryFragment_to_intlPaymentsVarAmountFragment, bundle
                        )
                    } else {
                        (fragment.viewModel as InternationalPaymentsViewModel).uiErrorLiveData.value = UiErrorModel(
                            getString(R.string.txt_your_due_date_over_err),
                            SnackbarType.RED_BAR
                        )
                    }
                }
            }
        }
    }
}
