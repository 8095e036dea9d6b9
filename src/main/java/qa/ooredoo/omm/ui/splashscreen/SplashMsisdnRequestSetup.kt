/*
 * Sets up the callbacks for the number-validation request made from the splash screen. A result
 * goes to SplashMsisdnValidatedAction with fixed country and dialling codes, an error goes to
 * SplashMsisdnErrorHandler, and a cancel goes to the shared number cancel handler.
 */
package qa.ooredoo.omm.ui.splashscreen

import android.app.Activity
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SplashMsisdnRequestSetup(private val viewModel: SplashViewModel, private val msisdn: String, private val activity: Activity) : Function1<Any, Unit> {
    private val countryCode = "QAT"
    private val isdCode = "+974"

    override fun invoke(o: Any) {
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = SplashMsisdnValidatedAction(activity, msisdn, countryCode, isdCode, viewModel)
        callbacks.onError = SplashMsisdnErrorHandler(viewModel)
        callbacks.cancelHandler = CancelHandler.msisdnCancelHandler
    }
}
