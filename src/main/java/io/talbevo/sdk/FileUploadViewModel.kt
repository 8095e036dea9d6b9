package io.talbevo.sdk

import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File

class FileUploadViewModel(networkRequestManager: NetworkManager) : ViewModel() {
    val fileUploader: ScannerController = ScannerController(ScanApiService(networkRequestManager))
    val statusLiveData: MutableLiveData<Any> = MutableLiveData()
    val resultLiveData: MutableLiveData<Any> = MutableLiveData()

    // Falls back to JPEG when no MIME type can be resolved for the file.
    fun resolveMimeType(file: File): String {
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

    /**
     * Sends the scanned sides to the server's OCR: the reply goes to statusLiveData, its status
     * to resultLiveData. allowExpired skips the expiry check; minimumAge -1 asks for no age check.
     */
    fun getResult(token: String, sessionId: String?, documentType: String, frontImage: File?, rearImage: File?, allowExpired: Boolean, minimumAge: Int) {
        resultLiveData.value = ViewStatus(LoadState.LOADING)
        viewModelScope.launch {
            GetOcrOutputCoroutine(this@FileUploadViewModel, token, sessionId ?: "", documentType, frontImage, rearImage, allowExpired, minimumAge)()
        }
    }
}
