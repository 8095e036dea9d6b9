/*
 * Submits a face verification through the view model's repository and publishes the outcome on
 * incompleteVerifyResult: DONE with no error on success, or ERROR carrying the exception.
 */
package io.talbevo.sdk

internal class FaceValidateJob(
    private val viewModel: FaceRecognitionViewModel,
    private val token: String,
    private val isAliveConfirmed: Boolean,
    private val localAuthentication: String,
    private val tolerantFaceMatch: Boolean,
    private val faceValidateRequest: FaceValidateRequest
) {
    suspend fun run() {
        try {
            viewModel.faceValidateUseCase.faceRepository.submitVerification(
                token = token,
                isAliveConfirmed = isAliveConfirmed,
                localAuthentication = localAuthentication,
                tolerantFaceMatch = tolerantFaceMatch,
                faceValidateRequest = faceValidateRequest
            )

            // Reached only after submitVerification returns without throwing, so a failed
            // submission never posts DONE.
            viewModel.incompleteVerifyResult.value = ViewStatus(LoadState.DONE, null)
        } catch (ex: Exception) {
            viewModel.incompleteVerifyResult.value = ViewStatus(LoadState.ERROR, ex)
        }
    }
}
