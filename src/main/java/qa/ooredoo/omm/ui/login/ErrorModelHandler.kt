/*
 * Casts the result to ErrorModel, hides the progress bar and passes the error to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelHandler(private val viewModel: LoginViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val error = result as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }

}
