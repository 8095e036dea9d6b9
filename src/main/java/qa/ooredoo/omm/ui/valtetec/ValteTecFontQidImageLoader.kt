/*
 * Handles the attachment reply by passing its base64 file content and the binding's imgFontQid
 * view to CommonUtils.setBase64Image. When the file content is null, the image is left as it was.
 */
package qa.ooredoo.omm.ui.valtetec

import app.databinding.ButtonBarBinding
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import app.util.CommonUtils

class ValteTecFontQidImageLoader(private val fragment: ValteTecApprovalVerifyFontQidFragment) :
    Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            val resposne = it as GetAttachmentResponse
            resposne.fileContent?.let { it1 ->
                CommonUtils.setBase64Image((fragment.binding as ButtonBarBinding).imgFontQid, it1)
            }
        }
    }
}
