/*
 * Handles the OTP reply. Code "0" schedules CommonUtils' delayed task on the activity. Code
 * "10426" sets the force-logout flag and launches MainActivity. Any other code shows a red-bar
 * error and still schedules the same delayed task, so success and failure both end that way.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.util.CommonUtils
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.ui.dashboard.MainActivity

class OtpResponseHandler2(private val fragment: IRAddBenfOTPFragment,
                          private val viewModel: IrEnterAmountViewModel) : Lambda<Unit>(1), (CommonResponse) -> Unit {
    override fun invoke(p1: CommonResponse) {
        when (p1.status.code) {
            "0" -> {
                fragment.requireActivity().let {
                    CommonUtils.scheduleDelayedTask(it)

                }
            }
            "10426" -> {
                fragment.requireActivity().let {
                    // The flag is set before MainActivity is launched.
                    CommonUtils.forceLogout = true
                    ResponseUtils.launchActivity(it, MainActivity::class.java)
                }
            }
            else -> {
                viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
                fragment.requireActivity().let {
                    CommonUtils.scheduleDelayedTask(it)

                }
            }
        }
    }

}
