/*
 * Error callback for the ValteTec request: casts its input to ErrorModel, hides the progress bar,
 * then passes it to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ValteTecErrorHandler(private val viewModel: WelcomeViewModel) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val it = o as ErrorModel
        viewModel.showProgressBar(false, false) // Hide progress bar if api returns error
        viewModel.handleError(it)
    }
}
