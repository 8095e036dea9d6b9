package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * COMMON RESPONSE SUCCESS HANDLER (OTP View Model)
 *
 * Fires when an OTP-related use case completes successfully. Hides the progress
 * bar and posts the response to the verifyState LiveData.
 */
class CommonResponseHandler(private val viewModel: OtpViewModel) : (Any) -> Unit {
    /**
     * The progress bar is hidden for every payload. Anything other than a CommonResponse is then
     * silently dropped.
     */
    override fun invoke(it: Any) {
        // Dismiss any progress indicators before routing the response
        viewModel.showProgressBar(false, true)

        // Only forward CommonResponse payloads
        if (it is CommonResponse) {
            // This uses LiveData.setValue, so it must run on the main thread. Active observers
            // receive it synchronously.
            viewModel.verifyState.value = it
        }
    }
}
