/*
 * Uploads the front and rear document images with the document type through the view model's file
 * uploader and publishes the outcome on the view model's live data. Invoke it from the main
 * thread, since the live data values are assigned directly.
 */
package io.talbevo.sdk

import java.io.File

class GetOcrOutputCoroutine(
    private val viewModel: FileUploadViewModel,
    private val token: String,
    private val sessionId: String,
    private val documentType: String,
    private val frontImage: File?,
    private val rearImage: File?,
    private val useCache: Boolean,
    private val retries: Int
) {
    suspend operator fun invoke() {
        try {
            // Each image is read fully into memory and keeps its file name, or frontImage.jpg /
            // backImage.jpg when that name is blank. An absent image becomes a null entry, and a
            // read or upload failure lands in the ERROR branch.
            viewModel.fileUploader.getOcrOutput(
                token = token,
                sessionId = sessionId,
                metadata = mapOf("documentType" to documentType),
                images = arrayListOf(
                    frontImage?.let { image ->
                        CardField(
                            key = "frontImage",
                            fileName = image.name.ifBlank { "frontImage.jpg" },
                            mimeType = viewModel.resolveMimeType(image),
                            file = image.readBytes()
                        )
                    },
                    rearImage?.let { image ->
                        CardField(
                            key = "backImage",
                            fileName = image.name.ifBlank { "backImage.jpg" },
                            mimeType = viewModel.resolveMimeType(image),
                            file = image.readBytes()
                        )
                    }
                ),
                useCache = useCache,
                retries = retries
            ).let {
                // The OCR output is set before the DONE status, so an observer reacting to DONE
                // already finds it in statusLiveData.
                viewModel.statusLiveData.value = it
                viewModel.resultLiveData.value = ViewStatus(LoadState.DONE, null)
            }
        } catch (e: Exception) {
            e.message
            viewModel.resultLiveData.value = ViewStatus(LoadState.ERROR, error = e)
        }
    }
}
