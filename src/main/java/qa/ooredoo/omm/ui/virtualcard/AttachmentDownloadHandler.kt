/*
 * Saves a downloaded statement attachment, given as Base64 text, to the fragment's filePath, but
 * only while the fragment's view is resumed.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.view.View
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import app.util.CommonUtils
import app.util.NoOpStringCallback

class AttachmentDownloadHandler(private val statementFragment: VCStatementViewFragment) :
    Lambda<Unit>(1),
    (GetAttachmentResponse) -> Unit {
    override fun invoke(statements: GetAttachmentResponse) {
        // A response that arrives in any other lifecycle state, or that has a null fileContent, is
        // dropped and no message is shown.
        if (statementFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            statements.fileContent?.let {
                // The activity's root content view is passed together with the failure text and a
                // callback that does nothing.
                CommonUtils.saveBase64File(
                    statementFragment.requireActivity().findViewById<View>(
                        android.R.id.content
                    ), it, statementFragment.filePath, statementFragment.getString(R.string.txt_file_download_failed), NoOpStringCallback.INSTANCE
                )
            }
        }
    }
}
