/*
 * Success callback for enabling a virtual card: after it hides the progress bar, it acts only on
 * an EnableVirtualCardResponse and posts that response to enableVirtualCardLazy when the code is
 * "0".
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse

internal class EnableVirtualCardLambda(
    private val nickName: String,
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        if (it is EnableVirtualCardResponse) {
            val status = it.status
            if (status.code == "0") {
                viewModel.enableVirtualCardLazy.value.setValue(it)
            } else if (status.code == "10216") {
                viewModel.uiErrorLiveData.setValue(UiErrorModel(String.format(viewModel.application.getString(R.string.err_msg_10216), nickName), SnackbarType.RED_BAR))
            } else {
                viewModel.handleApiError(ApiErrorModel(status.value, status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
