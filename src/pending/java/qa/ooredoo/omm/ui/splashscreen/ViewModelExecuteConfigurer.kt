package qa.ooredoo.omm.ui.splashscreen

import app.dispatch4.TypedDispatcher

/**
 * Sets up the app-version request: successes go to AppVersionResponseHandler and errors go to
 * ViewModelErrorHandler.
 */
class ViewModelExecuteConfigurer(val viewModel: SplashViewModel) : Function1<TypedDispatcher, Unit> {
    override fun invoke(execute: TypedDispatcher) {
        execute.onSuccess = AppVersionResponseHandler(viewModel)
        execute.onError = ViewModelErrorHandler(viewModel)
        execute.type = SplashExecuteType
    }

}
