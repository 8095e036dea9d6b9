/*
 * Error callback that hands the error to the splash view model's handleError, leaving the progress
 * indicator as it is.
 */
package qa.ooredoo.omm.ui.splashscreen

import qa.ooredoo.omm.data.model.ErrorModel

//OnError
class ViewModelErrorHandler(val viewModel: SplashViewModel) :
        Function1<ErrorModel, Unit> {
    override fun invoke(throwable: ErrorModel) {
        viewModel.handleError(throwable)
    }
}
