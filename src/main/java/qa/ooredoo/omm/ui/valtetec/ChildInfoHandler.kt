/*
 * Consumes the child info response. On status "0" it publishes the child list and the relationship
 * list to the view model's live data; otherwise it reports the API error with a red snackbar.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetChildInfoListResponse

class ChildInfoHandler(private val viewModel: ValteTecViewModel, private val activity: Activity) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.showProgressBar(false, false)
        if (result is GetChildInfoListResponse) {
            if (result.status.code == "0") {
                // A null childInfoList is skipped with no message, while an empty one shows
                // err_msg_10225 as an indefinite dark snackbar.
                result.childInfoList?.let {
                    if (it.size > 0) {
                        viewModel.childInfoLiveData.setValue(it)
                    } else {
                        viewModel.uiErrorLiveData.setValue(UiErrorModel(activity.resources.getString(R.string.err_msg_10225), SnackbarType.DARK_BAR_INDEFINITE))
                    }
                }
                // Relationships are published only when present and non-empty, and no error is
                // shown otherwise.
                result.relationShipList?.let {
                    if (it.size > 0) {
                        viewModel.relationshipLiveData.setValue(it)
                    }
                }
            } else viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
        }
    }
}
