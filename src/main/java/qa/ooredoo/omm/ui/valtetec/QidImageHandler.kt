/*
 * Shows a fetched attachment as the QID image by passing the response's Base64 file content to
 * CommonUtils.setBase64Image for the binding's icon view.
 */
package qa.ooredoo.omm.ui.valtetec

import app.databinding.ButtonBarBinding
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import app.util.CommonUtils

class QidImageHandler(private val mFragment: ValteTecApprovalVerifyBackQidFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fileContent = (value as GetAttachmentResponse).fileContent
        // When the file content is null, the icon view keeps its current image.
        fileContent?.let {
            CommonUtils.setBase64Image(
                (mFragment.binding as ButtonBarBinding).iconView,
                fileContent
            )
        }
    }
}
