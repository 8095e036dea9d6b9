/*
 * On an error model, hides the progress indicator first and then passes the model to the view
 * model's handleError.
 */
package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorHandler(private val viewModel: EnrollBiometricViewModel) :
    (ErrorModel) -> Unit {
    override fun invoke(model: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(model)
    }
}
