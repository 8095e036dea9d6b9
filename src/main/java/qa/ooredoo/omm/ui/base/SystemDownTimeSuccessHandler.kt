package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Success callback of the system downtime check. Code "0" means the system is up: the response
 * goes to baseLiveData when the base screen asked (isFromBase), else to the default LiveData. Any
 * other code is the downtime notice, shown as a red bar with the server's message.
 */
class SystemDownTimeSuccessHandler(
    private val viewModel: BaseViewModel,
    private val isFromBase: Boolean
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if (response !is CommonResponse) return
        viewModel.showProgressBar(false, false)
        if (response.status.code == "0") {
            if (isFromBase) viewModel.baseLiveData.value = response
            else viewModel.getDefaultLiveData().value = response
        } else {
            viewModel.handleApiError(
                ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
