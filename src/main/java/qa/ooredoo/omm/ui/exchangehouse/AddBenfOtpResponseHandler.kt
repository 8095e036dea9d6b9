/*
 * Handles the result of the beneficiary-add OTP step by branching on the status code. "0" does
 * nothing here, and "10426" flags the session as expired and relaunches the main activity. Any
 * other code becomes a red-bar error passed to the view model. Afterwards, whatever the code, a
 * delayed task is scheduled on the activity if the fragment is still visible.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.response.launchActivity
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity

class AddBenfOtpResponseHandler(private val fragment: EHAddBenfOTPFragment, private val viewModel: ExchangeHouseViewModel2) : (CommonResponse) -> Unit {
    override fun invoke(it: CommonResponse) {
        when (it.status.code) {
            "0" -> {

            }

            "10426" -> {
                val activity = fragment.requireActivity()
                CommonUtils.isSessionExpired = true
                activity.launchActivity(MainActivity::class.java)
            }

            else -> {
                val model = ApiErrorModel(
                    message = it.status.value,
                    code = it.status.code,
                    snackbarType = SnackbarType.RED_BAR
                )
                viewModel.handleApiError(model)
            }
        }
        if (fragment.isVisible)
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
    }
}
