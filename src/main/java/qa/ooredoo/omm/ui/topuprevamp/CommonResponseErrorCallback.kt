/*
 * On failure of the common request, updates the progress bar and passes the ErrorModel on to the
 * view model's handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.data.model.ErrorModel

class CommonResponseErrorCallback(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(v: Any) {
        val errors = v as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errors)
    }
}
