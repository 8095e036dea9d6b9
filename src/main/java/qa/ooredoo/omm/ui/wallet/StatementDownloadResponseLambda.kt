/*
 * Handles the attachment response for a statement download from the months screen. The progress
 * bar is hidden whatever the lifecycle state. Only when the view is resumed and the response has
 * file content, the Base64 content is saved to pdfFilePath. A statement view fragment is then
 * shown with the selected month, that path, and isDownloadReceipt set to false.
 */
package qa.ooredoo.omm.ui.wallet

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import app.util.NoOpStringCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class StatementDownloadResponseLambda(private val fragment: WalletStatementMonthsFragment) :
    Function1<GetAttachmentResponse, Unit> {
    override fun invoke(response: GetAttachmentResponse) {
        (fragment.viewModel as WalletViewModel).showProgressBar(false, false)
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null fileContent leaves the screen as it is, with no message.
            response.fileContent?.let { content ->
                CommonUtils.saveBase64File(
                    fragment.requireActivity().findViewById(android.R.id.content),
                    content,
                    fragment.pdfFilePath.orEmpty(),
                    fragment.getString(R.string.txt_file_download_failed),
                    NoOpStringCallback.INSTANCE
                )
                (fragment.activity as WalletActivity).showFragment(
                    WalletStatementViewFragment().apply {
                        arguments = Bundle().apply {
                            // selectedMonth must be set before the response arrives, or this
                            // assertion throws.
                            putParcelable("monthInfo", fragment.selectedMonth!!)
                            putString(
                                "filePath",
                                fragment.pdfFilePath.orEmpty()
                            )
                            putBoolean("isDownloadReceipt", false)
                        }
                    }
                )
            }
        }
    }

}
