/*
 * Shares a screenshot with the model's share text from the confirm fragment's activity when that
 * text is non-empty, and otherwise posts a red-bar share error to the fragment's view model.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import app.topup2.TopupRevampModel
import app.util.CommonUtils

class ShareErrorAction(private val model: TopupRevampModel, private val fragment: TopUpRevampConfirmFragment) : () -> Unit {
    override fun invoke() {
        if (model.shareText != "") {
            CommonUtils.shareScreenshotWithText(fragment.requireActivity(), model.shareText, null)
        } else {
            fragment.viewModel.uiErrorLiveData.postValue(
                UiErrorModel(
                    fragment.getString(R.string.txt_share_error),
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
