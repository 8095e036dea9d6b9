/*
 * Handles a downloaded attachment. When the fragment's view is resumed and the response carries
 * file content, it saves that Base64 content to the fragment's PDF path. It then replaces the
 * current screen with a statement view fragment that receives the selected month and the same
 * path.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import app.util.CommonUtils
import app.util.NoOpStringCallback

class AttachmentDownloadObserver(private val fragment: VCStatementMonthsFragment) :
    Function1<GetAttachmentResponse, Unit> {
    override fun invoke(getAttachmentResponse: GetAttachmentResponse) {
        // Responses that arrive while the view is not resumed are dropped, with no save and no
        // navigation.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            getAttachmentResponse.fileContent?.let { base64String ->
                CommonUtils.saveBase64File(
                    fragment.requireActivity().findViewById(android.R.id.content),
                    base64String,
                    fragment.pdfFilePath!!,
                    fragment.getString(R.string.txt_file_download_failed),
                    NoOpStringCallback.INSTANCE
                )
                (fragment.activity as VirtualCardActivity).replaceFragment(
                    VCStatementViewFragment().apply {
                        arguments = Bundle().apply {
                            // `selectedMonth!!` throws if no month is set when the response
                            // arrives.
                            putParcelable("monthInfo", fragment.selectedMonth!!)
                            putString("filePath", fragment.pdfFilePath)
                        }
                    })
            }
        }
    }
}
