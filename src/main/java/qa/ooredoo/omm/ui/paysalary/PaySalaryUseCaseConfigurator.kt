/*
 * Wires a use case's callbacks to one view model: success goes to PaySalarySuccessHandler, errors
 * go to PaySalaryErrorHandler, and cancellation does nothing.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class PaySalaryUseCaseConfigurator(private val viewModel: PaySalaryViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(s: UseCaseCallbacks) {
        s.onSuccess = PaySalarySuccessHandler(viewModel)
        s.onError = PaySalaryErrorHandler(viewModel)
        s.cancelType = { }
    }
}
