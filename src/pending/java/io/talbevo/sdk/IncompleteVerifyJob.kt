/*
 * Fetches a token for the enrollment identifier through the view model's repository and stores it
 * in incompleteVerifyResult; on any exception it sets an ERROR ViewStatus instead.
 */
package io.talbevo.sdk

class IncompleteVerifyJob(
    private val viewModel: FaceRecognitionViewModel,
    private val token: String,
    private val enrollmentIdentifier: String
) {
    suspend fun run() {
        try {
            viewModel.incompleteVerifyResult.value = viewModel.incompleteFaceVerifyUseCase.faceRepository.fetchToken(
                token,
                enrollmentIdentifier
            )
        } catch (e: Exception) {
            viewModel.viewStatus.value = ViewStatus(
                LoadState.ERROR,
                e
            )
        }
    }
}
