package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import app.util.CommonUtils

/**
 * SHARE RECEIPT ACTION (TRANSFER SUCCESS SCREEN)
 *
 * Two paths:
 *
 * 1. Share text is available: shareScreenshotWithText is called with the
 *    activity and the share text.
 *
 * 2. Share text is empty: posts a UiErrorModel to the ViewModel's ui error
 *    stream as a red Snackbar.
 */
class ShareReceiptAction(private val fragment: TransferSubmittedFragment) : () -> Unit {
    override fun invoke() {
        // Only the exact empty string takes the error path. Whitespace-only text is still shared.
        // The error is posted with setValue, so this must run on the main thread.
        if (fragment.shareText != "") {
            // Text available: share it
            CommonUtils.shareScreenshotWithText(fragment.requireActivity(), fragment.shareText, null
            )
        } else {
            // Fallback: no text to share; surface an error UI event via ViewModel stream
            (fragment.viewModel as TransferViewModel).uiErrorLiveData.value = UiErrorModel(
                fragment.getString(R.string.txt_share_error), SnackbarType.RED_BAR
            )
        }
    }
}
