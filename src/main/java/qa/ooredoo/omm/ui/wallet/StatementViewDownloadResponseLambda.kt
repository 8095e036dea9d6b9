/*
 * Handles the attachment response on the statement view screen, but only while its view is
 * resumed. When file content is present, the Base64 content is saved to filePath, with a
 * download-failed message for errors. The progress bar is then hidden.
 */
package qa.ooredoo.omm.ui.wallet

import app.util.CommonUtils
import app.util.NoOpStringCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import androidx.lifecycle.Lifecycle

class StatementViewDownloadResponseLambda(private val fragment: WalletStatementViewFragment) :
    Function1<GetAttachmentResponse, Unit> {
    override fun invoke(response: GetAttachmentResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            response.fileContent?.let { content ->
                CommonUtils.saveBase64File(
                    fragment.requireActivity().findViewById(android.R.id.content),
                    content,
                    fragment.filePath,
                    fragment.getString(R.string.txt_file_download_failed),
                    NoOpStringCallback.INSTANCE
                )
            }
            (fragment.viewModel as WalletViewModel).showProgressBar(false, false)
        }
    }

}
