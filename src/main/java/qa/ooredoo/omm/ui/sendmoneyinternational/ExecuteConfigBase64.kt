/*
 * Fills the given UseCaseCallbacks: success passes the stored base64 string and view model to
 * FileUploadHandler, errors go to ItErrorHandlerSecond, and cancel uses CASE_11.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigBase64(
    private val base64: String,
    private val viewModel: SendMoneyInternationalViewModel3
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = FileUploadHandler(base64, viewModel)
            onError = ItErrorHandlerSecond(viewModel)
            onCancel = CancellationCallback.CASE_11
        }
    }
}
