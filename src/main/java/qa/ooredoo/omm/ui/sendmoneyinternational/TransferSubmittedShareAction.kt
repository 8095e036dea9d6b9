/*
 * Shares the submitted transfer. For the listed beneficiary PI types it passes beneficiaryId to
 * shareScreenshotWithText, or posts a red-bar share error when that is null. For any other type it
 * requests storage access with a TransferSubmittedLoader.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseActivity

class TransferSubmittedShareAction(
    private val activity: TransferSubmittedActivity
) : () -> Unit {
    override fun invoke() {
        val benfPiType = activity.benfPiType

        // Type 76 takes the screenshot branch unless the delivery option is WILL_CALL.
        if (benfPiType in listOf("80", "86", "88", "94", "89", "87") ||
            (benfPiType == "76" && activity.deliveryOption != "WILL_CALL")
        ) {
            val capturedImagePath = activity.beneficiaryId
            if (capturedImagePath != null) {
                CommonUtils.shareScreenshotWithText(activity, capturedImagePath, null)
            } else {
                activity.viewModel.uiErrorLiveData.value = UiErrorModel(
                    activity.getString(R.string.txt_share_error),
                    SnackbarType.RED_BAR
                )
            }
        } else {
            BaseActivity.permissionHelper?.requestStorageAccess(TransferSubmittedLoader(activity))
        }
    }
}
