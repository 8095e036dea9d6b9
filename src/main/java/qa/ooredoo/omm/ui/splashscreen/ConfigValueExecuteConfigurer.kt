/*
 * Sets up the callbacks for the splash configuration request. A result goes to the root check, an
 * error goes to the splash error handler, and a cancel goes to the session cancel handler.
 */
package qa.ooredoo.omm.ui.splashscreen

import android.app.Activity
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ConfigValueExecuteConfigurer(private val viewModel: SplashViewModel, private val activity: Activity) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = SplashRootCheckAction(viewModel, activity)
        callbacks.onError = SplashErrorHandler(viewModel)
        callbacks.cancelHandler = CancelHandler.sessionCancelHandler
    }
}
