/*
 * Acts as an ErrorModel callback: calls showProgressBar(false, true) on the OTP view model, then
 * its handleError with that error.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorShowHandler(
    private val sharePostViewModel: OtpViewModel
) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        sharePostViewModel.apply {
            showProgressBar(false, true)
            handleError(error)
        }
    }
}
