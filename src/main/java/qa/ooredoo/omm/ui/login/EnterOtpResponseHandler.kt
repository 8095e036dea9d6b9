/*
 * Turns the status code of an OTP response into screen behaviour. Code "0" only schedules the
 * activity's delayed task. Code "00005" records the code, shows its error on the OTP field and
 * schedules the same task. Code "10426" sets a shared flag, opens LoginActivity and closes this
 * screen. Any other code goes to handleApiError as a red snackbar before the delayed task.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import app.databinding.EnterOtpBinding
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.util.CommonUtils

class EnterOtpResponseHandler(private val activity: EnterOtpActivity, private val loginViewModel: LoginViewModel) :
    (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        when (response.status.code) {
            "0" -> {
                CommonUtils.scheduleDelayedTask(activity)
            }

            "00005" -> {
                (activity.viewModel as LoginViewModel).statusCodeLiveData.setValue(response.status.code)
                (activity.binding as EnterOtpBinding).edtOtpLayout.error =
                    CommonUtils.getErrorMessage(
                        activity, response.status.code, response.status.value
                    )
                (activity.binding as EnterOtpBinding).edtOtp.postInvalidate()
                CommonUtils.scheduleDelayedTask(activity)
            }

            "10426" -> {
                // The flag is set before startActivity, so it is already true when LoginActivity
                // is created.
                CommonUtils.invalidFlow10426 = true
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
                activity.finish()
            }

            else -> {
                loginViewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
