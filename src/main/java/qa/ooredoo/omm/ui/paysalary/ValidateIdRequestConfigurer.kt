/*
 * Fills the use-case callbacks: ValidateDwIdHandler with the id number on success,
 * ValidateIdErrorHandler on error, and closeCancel as cancel type.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValidateIdRequestConfigurer(
    private val viewModel: PaySalaryViewModel,
    private val idNumber: String
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(m: UseCaseCallbacks) { m.onSuccess = ValidateDwIdHandler(viewModel, idNumber); m.onError = ValidateIdErrorHandler(viewModel); m.cancelType = PaySalaryCancelHandler.closeCancel }
}
