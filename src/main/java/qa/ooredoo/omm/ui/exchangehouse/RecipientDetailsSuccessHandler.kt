/*
 * Success callback for recipient details. On status "0" it copies the stored beneficiaryId into
 * CommonUtils.secondaryKey, saves the benfAuthenticated flag, and then publishes the response to
 * errorStateHolder. Any other status is shown as a red-bar API error.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import app.util.CommonUtils

class RecipientDetailsSuccessHandler(
    private val viewModel: ExchangeHouseViewModel3
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        // A result of any other type only hides the progress bar.
        if (it is RecipientDetailsResponse) {
            if (it.status.code == "0") {
                // Runs before errorStateHolder is updated, so observers notified by that update
                // already see the key and the saved flag.
                CommonUtils.secondaryKey = viewModel.sharedPref.preferences.getString("beneficiaryId", "")!!
                viewModel.sharedPref.setBoolean("benfAuthenticated", it.benfAuthenticated)
                viewModel.errorStateHolder.value = it
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
