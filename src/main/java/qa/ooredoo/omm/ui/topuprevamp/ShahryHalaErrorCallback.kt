/*
 * Error handler for the Hala min/max request: updates the progress bar, then hands the ErrorModel
 * to handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.data.model.ErrorModel

// Hala min/max error
class ShahryHalaErrorCallback(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(v: Any) {
        val errors = v as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errors)
    }
}
