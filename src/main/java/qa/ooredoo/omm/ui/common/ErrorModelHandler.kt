package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * ERROR MODEL HANDLER (OTP View Model)
 *
 * Fires when a use case delivers an ErrorModel payload. Hides the progress bar
 * and delegates to viewModel.handleError().
 *
 * Cast Safety: `it as ErrorModel` is an unsafe cast; any other payload type
 * throws ClassCastException.
 */
class ErrorModelHandler(private val viewModel: OtpViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val errorModel = it as ErrorModel
        // The progress bar is already hidden when handleError runs.
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
    }
}
