package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.util.CommonUtils
import app.valtetec.ValteTecSession

/**
 * The camera step of the sub-wallet ID photos: opens the camera at once and keeps the picture, as
 * Base64, on the flow's model (the front side while it has none, else the back side), then closes
 * so the view-picture screen beneath shows it. Cancelling keeps what the model had.
 */
class ValteTecCameraActivity : AppCompatActivity() {

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            val base64pic = CommonUtils.bitmapToBase64(bitmap)
            val model = ValteTecSession.getCurrent()
            if (model.qidAttachmentFront.isEmpty()) model.qidAttachmentFront = base64pic
            else model.qidAttachmentBack = base64pic
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takePicture.launch(null)
    }
}
