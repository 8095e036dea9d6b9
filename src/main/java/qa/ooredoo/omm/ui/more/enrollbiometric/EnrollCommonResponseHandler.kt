package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Handles the API response of the generate-OTP request.
 * Hides the progress bar and emits a CommonResponse to commonResponseLiveData.
 */
class EnrollCommonResponseHandler(
    private val viewModel: EnrollBiometricViewModel
) : (Any?) -> Unit {
    override operator fun invoke(response: Any?) {
        // The progress bar is hidden for every success callback, even when the response is not a
        // CommonResponse and nothing is relayed.
        viewModel.showProgressBar(false, false)
        if (response is CommonResponse) {
            viewModel.commonResponseLiveData.value.setValue(response)
        }
    }
}
