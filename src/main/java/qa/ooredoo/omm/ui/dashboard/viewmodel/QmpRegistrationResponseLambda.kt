/*
 * Success callback for QMP customer registration: it calls fetchUnreadTxnCount first for every
 * result, even one of another type, and does not change the progress bar.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.QmpCustomerRegistrationResponse

internal class QmpRegistrationResponseLambda(
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        viewModel.fetchUnreadTxnCount()
        if (it is QmpCustomerRegistrationResponse) {
            if (!it.status.code.equals("0")) {
                // A failing code shows a red error only when showQMPRegFailureMsg is true; null
                // counts as false.
                if (it.showQMPRegFailureMsg == true) {
                    viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                }
            } else if (it.newlyRegisteredForQmp == true && it.showQMPRegSuccessMsg == true) {
                viewModel.handleUiError(UiErrorModel(viewModel.application.getString(R.string.txt_qmp_registration_success), SnackbarType.GREEN_BAR))
            }
        }
    }
}
