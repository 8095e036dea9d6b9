/*
 * Acts on a key agent location URL response for the transfer-submitted screen, choosing by status
 * and by activity.isReviewing. On status "0" the returned imageUrl is stored in activity.flowType.
 * While reviewing, that URL is shared with a screenshot for the beneficiary; otherwise
 * KeyAgentLocationActivity opens with it. On a failed status, the reviewing path still shares the
 * screenshot but with no URL, while the non-reviewing path reports a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetKeyAgentLocationURLResponse
import app.util.CommonUtils

class KeyAgentLocationResponseHandler(
    private val activity: TransferSubmittedActivity,
    private val viewModel: SendMoneyViewModel2
) : Function1<GetKeyAgentLocationURLResponse, Unit> {
    override fun invoke(response: GetKeyAgentLocationURLResponse) {
        if (response.status.code == "0") {
            activity.flowType = response.imageUrl
            if (activity.isReviewing) {
                val bId = activity.beneficiaryId
                // Sharing needs a beneficiary id; without one, a red-bar share error is posted to
                // the view model instead.
                if (bId != null) {
                    val selectedFlowType = activity.flowType
                    CommonUtils.shareScreenshotWithText(activity, bId, selectedFlowType)
                } else {
                    viewModel.uiErrorLiveData.setValue(
                        UiErrorModel(
                            activity.getString(R.string.txt_share_error),
                            SnackbarType.RED_BAR
                        )
                    )
                }
            } else {
                val additionalInfo = activity.additionalInfo
                // additionalData goes on the intent only when additionalInfo is non-null; imageUrl
                // is put in both cases.
                if (additionalInfo != null) {
                    val selectedFlowType = activity.flowType
                    Intent(activity, KeyAgentLocationActivity::class.java).apply {
                        putExtra("additionalData", additionalInfo)
                        putExtra("imageUrl", selectedFlowType)
                        activity.startActivity(this)
                    }
                } else {
                    val selectedFlowType = activity.flowType
                    Intent(activity, KeyAgentLocationActivity::class.java).apply {
                        putExtra("imageUrl", selectedFlowType)
                        activity.startActivity(this)
                    }
                }
            }
        } else {
            // A failed lookup does not stop sharing: the screenshot is still shared, with a null
            // URL.
            if (activity.isReviewing) {
                val bId = activity.beneficiaryId
                if (bId != null) {
                    val selectedFlowType: String? = null
                    CommonUtils.shareScreenshotWithText(activity, bId, selectedFlowType)
                } else {
                    viewModel.uiErrorLiveData.setValue(
                        UiErrorModel(
                            activity.getString(R.string.txt_share_error),
                            SnackbarType.RED_BAR
                        )
                    )
                }
            } else {
                // Only the non-reviewing path shows the response's status value and code as an API
                // error.
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
