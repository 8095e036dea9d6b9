/*
 * Error callback that first clears the splash progress indicator and then passes the error to the
 * view model's handleError.
 */
package qa.ooredoo.omm.ui.splashscreen

import qa.ooredoo.omm.data.model.ErrorModel

class HideLoadingOnErrorHandler(val viewModel: SplashViewModel) :
        Function1<ErrorModel, Unit> {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
