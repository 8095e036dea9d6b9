package io.talbevo.sdk

import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File

class FileUploadViewModel(networkRequestManager: NetworkManager) : ViewModel() {
    private val fileUploader: ScannerController = ScannerController(ScanApiService(networkRequestManager))
    val statusLiveData: MutableLiveData<Any> = MutableLiveData()
    val resultLiveData: MutableLiveData<Any> = MutableLiveData()

    // Falls back to JPEG when no MIME type can be resolved for the file.
    private fun resolveMimeType(file: File): String {
        return try {
            // The extension is read from the whole path, so a name without one gives a blank
            // result and JPEG.
            val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
            if (extension.isNullOrBlank()) {
                "image/jpeg"
            } else {
                // A blank MIME result is treated the same as an unknown extension.
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.takeIf { it.isNotBlank() }
                    ?: "image/jpeg"
            }
        } catch (e: Exception) {
            e.message
            "image/jpeg"
        }
    }
}
