/*
 * Calls showProgressBar(false, true), then passes the failed request's ErrorModel to the OTP view
 * model's handleError.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel

class PreAuthErrorHandler(
    private val viewModel: OtpViewModel
) : Function1<ErrorModel, Unit> {

    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel = throwable)
    }
}
