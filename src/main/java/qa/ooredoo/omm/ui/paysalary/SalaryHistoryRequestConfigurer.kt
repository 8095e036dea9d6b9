/*
 * Fills the use-case callbacks: SalaryHistoryResponseHandler on success, ErrorHandlerWithProgress
 * with the same progress flag on error, and amountCancel as cancel type.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SalaryHistoryRequestConfigurer(
    private val viewModel: PaySalaryViewModel,
    private val showProgress: Boolean
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(m: UseCaseCallbacks) { m.onSuccess = SalaryHistoryResponseHandler(viewModel); m.onError = ErrorHandlerWithProgress(viewModel, showProgress); m.cancelType = PaySalaryCancelHandler.amountCancel }
}
