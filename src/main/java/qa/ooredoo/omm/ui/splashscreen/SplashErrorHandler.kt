/*
 * Handles a failed splash request by hiding the progress bar and then passing the error model to
 * the view model.
 */
package qa.ooredoo.omm.ui.splashscreen

import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class SplashErrorHandler(private val viewModel: SplashViewModel) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        val error = o as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
