/*
 * Fills a use case's callbacks for the splash view model: success goes to
 * AppVersionResponseHandler, errors to ViewModelErrorHandler, and cancel to
 * CancelHandler.cancelHandler1.
 */
package qa.ooredoo.omm.ui.splashscreen

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ViewModelExecuteConfigurer(val viewModel: SplashViewModel) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(execute: UseCaseCallbacks) {
        execute.onSuccess = AppVersionResponseHandler(viewModel)
        execute.onError = ViewModelErrorHandler(viewModel)
        execute.onCancel = CancelHandler.cancelHandler1
    }

}
