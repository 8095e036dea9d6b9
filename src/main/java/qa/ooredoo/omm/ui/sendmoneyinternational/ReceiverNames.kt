package qa.ooredoo.omm.ui.sendmoneyinternational

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

// ReceiverUseCaseInitializer's handlers under the names it installs them by.

/** ReceiverUseCaseInitializer's failure on the select-recipient view model: progress off, the error shown. */
typealias ReceiverErrorHandler = ThrowableErrorHandlerQuiet

/**
 * ReceiverUseCaseInitializer's success on the select-recipient view model. No request names that block and
 * no file tells where its reply goes, so it only ends the progress and shows a reply whose status is not "0".
 */
class ReceiverSuccessHandler(private val viewModel: SendMoneyInternationalViewModel6) : (Any) -> Unit {
    override fun invoke(reply: Any) {
        viewModel.showProgressBar(false, false)
        if (reply is CommonResponse && !ResponseUtils.hasStatusCode(reply, "0")) {
            viewModel.handleApiError(ApiErrorModel(reply.status.value, reply.status.code, SnackbarType.RED_BAR))
        }
    }
}
