/*
 * Error handler for the recent-beneficiaries request: updates the progress bar, then hands the
 * ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.data.model.ErrorModel

// Recent beneficiaries error
class TopUpErrorCallback(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(v: Any) {
        val errors = v as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errors)
    }
}
