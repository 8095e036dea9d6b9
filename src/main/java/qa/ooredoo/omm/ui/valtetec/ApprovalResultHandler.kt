/*
 * Handles the result of an approval request. It hides the progress bar, then acts only on a
 * CommonResponse, branching first on whether its status code is "0" and then on isApprove. Any
 * other status goes to handleApiError with a red snackbar.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import android.content.Intent
import app.util.CommonUtils
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Used as a (Any) -> Unit callback, so a result of any other type is ignored once the progress bar
 * is hidden.
 */
class ApprovalResultHandler(private val viewModel: ValteTecViewModel, private val isApprove: Boolean, private val activity: Activity) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.showProgressBar(false, false)
        if (result is CommonResponse) {
            if (ResponseUtils.hasStatusCode(result, "0")) {
                // When isApprove is false, success opens ValteTecApprovalActivity and finishes
                // this one. When it is true, the response is published to approvalLiveData.
                if (!isApprove) {
                    CommonUtils.approvalCompleted = true
                    activity.startActivity(Intent(activity, ValteTecApprovalActivity::class.java))
                    activity.finish()
                } else {
                    viewModel.approvalLiveData.setValue(result)
                }
            } else {
                viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
