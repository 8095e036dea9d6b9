package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.util.CommonUtils
import app.valtetec.ValteTecSession

/**
 * The camera step of the sub-wallet ID photos: opens the camera at once and hands the picture, as
 * Base64, to the screen that opened it ([onPicture], its listenerCameraResult, which keeps it on the
 * flow's model and shows it); with none it keeps it on the model (the front side while it has none,
 * else the back side). Then it closes. Cancelling keeps what the model had.
 */
class ValteTecCameraActivity : AppCompatActivity() {

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            val base64pic = CommonUtils.bitmapToBase64(bitmap)
            val model = ValteTecSession.getCurrent()
            val listener = onPicture
            if (listener != null) listener(base64pic)
            else if (model.qidAttachmentFront.isEmpty()) model.qidAttachmentFront = base64pic
            else model.qidAttachmentBack = base64pic
        }
        onPicture = null
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takePicture.launch(null)
    }

    companion object {
        /** The opening screen's picture listener (set just before it starts this screen). */
        var onPicture: ((String) -> Unit)? = null
    }
}
