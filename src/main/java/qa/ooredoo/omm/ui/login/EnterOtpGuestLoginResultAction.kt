/*
 * Handles the guest-login answer on the OTP screen while that screen is resumed. Status "0" clears
 * the field error, resets AppState, and seeds its eKYC data as a registration flow at step 2 for
 * the verified number. It then opens eKYC when registration was chosen, or the main screen
 * otherwise. Other codes clear the typed code, show the server message under the field, set the
 * error flag and call scheduleDelayedTask.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.EnterOtpBinding

import android.content.Intent
import androidx.lifecycle.Lifecycle

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import qa.ooredoo.omm.data.model.responsemodel.GuestLoginResponse
import app.util.CommonUtils

class EnterOtpGuestLoginResultAction(
    private val activity: EnterOtpActivity,
    private val isRegisterSelected: Boolean,
    private val mobNo: String
) : (GuestLoginResponse) -> Unit {
    override fun invoke(response: GuestLoginResponse) {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (response.status.code == "0") {
                CommonUtils.hasError = false
                (activity.binding as EnterOtpBinding).edtOtpLayout.error = null
                (activity.binding as EnterOtpBinding).edtOtp.postInvalidate()
                // AppState.clear runs before the fields are set, so the values below are written
                // after the reset and are not wiped by it.
                AppState.clear()
                AppState.ekycUiData.apply {
                    flowType = EkycFlowType.REGISTRATION
                    // The number this screen verified (inside apply, a bare mobNo is the flow data's own, still empty).
                    this.mobNo = this@EnterOtpGuestLoginResultAction.mobNo
                    step = 2
                    // For example, isRegisterSelected true records "registrationPreLogin", and the
                    // same flag then sends the user to eKYC instead of the main screen.
                    source = if (isRegisterSelected) "registrationPreLogin" else "registrationGuestLogin"
                }
                if (isRegisterSelected)
                    LoginNavigation.openEkyc(activity)
                else {
                    activity.apply {
                        startActivity(LoginNavigation.intentFor(activity, LoginNavigation.MAIN))
                        // finishAffinity closes this screen and the activities below it in the
                        // task with the same affinity.
                        finishAffinity()
                    }
                }
            } else {
                // The typed code is cleared so that the user must enter it again.
                CommonUtils.hasError = true
                (activity.binding as EnterOtpBinding).edtOtp.text?.clear()
                (activity.binding as EnterOtpBinding).edtOtpLayout.error = response.status.value
                (activity.binding as EnterOtpBinding).edtOtp.postInvalidate()
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
