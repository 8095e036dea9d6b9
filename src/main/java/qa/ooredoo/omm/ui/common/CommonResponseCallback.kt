package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * COMMON RESPONSE SUCCESS HANDLER (OTP View Model)
 *
 * Hides the progress bar and, if the payload is a CommonResponse, emits it
 * to verifyState.
 */
class CommonResponseCallback(private val viewModel: OtpViewModel) : (Any) -> Unit {
    /**
     * Progress is hidden for every payload. Only a CommonResponse is emitted, and other payloads
     * are dropped.
     */
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is CommonResponse)
            // This uses setValue, so it must be called on the main thread.
            viewModel.verifyState.value =
                it
    }
}
