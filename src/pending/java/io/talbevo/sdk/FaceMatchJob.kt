/*
 * Requests a face match with the stored token, card type and request through the view model's
 * reader API and stores the result in verifyResult; any exception instead becomes an ERROR
 * ViewStatus, leaving verifyResult unchanged.
 */
package io.talbevo.sdk

class FaceMatchJob(
    private val viewModel: FaceRecognitionViewModel,
    private val token: String,
    private val matchMode: Int,
    private val faceValidateRequest: FaceValidateRequest
) {
    suspend fun run() {
        try {
            viewModel.verifyResult.value = viewModel.faceMatchUseCase.readerApi.requestWithCardType(
                token = token,
                cardType = matchMode,
                faceValidateRequest = faceValidateRequest
            )
        } catch (e: Exception) {
            viewModel.viewStatus.value = ViewStatus(
                LoadState.ERROR,
                e
            )
        }
    }
}
