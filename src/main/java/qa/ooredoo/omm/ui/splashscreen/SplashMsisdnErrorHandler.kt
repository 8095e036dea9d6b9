/*
 * Passes a failed number-validation error to the view model and leaves the progress bar as it is.
 */
package qa.ooredoo.omm.ui.splashscreen

import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class SplashMsisdnErrorHandler(private val viewModel: SplashViewModel) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        val error = o as ErrorModel
        viewModel.handleError(error)
    }
}
