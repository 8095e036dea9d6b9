/*
 * Share button handler for the status screen. When shareText is non-empty it shares a screenshot
 * with that text from the current activity. Otherwise it posts a red-bar share error through the
 * base view model's uiErrorLiveData.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils

internal class ShareClickAction(private val fragment: StarzPlayVoucherStatusFragment):
    Lambda<Unit>(0), Function0<Unit>{
    override fun invoke(): Unit {
        if (fragment.shareText.isNotEmpty()) {
            CommonUtils.shareScreenshotWithText(fragment.requireActivity(), fragment.shareText, null)
        } else {
            val viewModel: BaseViewModel = fragment.viewModel
            viewModel.uiErrorLiveData.setValue(UiErrorModel(fragment.getString(R.string.txt_share_error), SnackbarType.RED_BAR))
        }
        return Unit
    }
}
