/*
 * Callback that casts its argument to ErrorModel, hides the progress bar and passes the error to
 * handleError. A null argument or one of another type makes the cast throw.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorResponseHandler(
    private val viewModel: LoginViewModel
) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        val errorModel = error as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
        return
    }
}
