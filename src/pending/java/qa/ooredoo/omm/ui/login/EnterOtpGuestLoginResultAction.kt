package qa.ooredoo.omm.ui.login

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.PZj0cndW7H
import ekyc.AppState
import ekyc.EkycFlowType
import qa.ooredoo.omm.data.model.responsemodel.GuestLoginResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class EnterOtpGuestLoginResultAction(
    private val activity: EnterOtpActivity,
    private val isRegisterSelected: Boolean,
    private val mobNo: String
) : (GuestLoginResponse) -> Unit {
    override fun invoke(response: GuestLoginResponse) {
        // A result that arrives while the screen is not resumed is dropped with no UI change.
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Code "0" is success. Any other code shows the server text on the OTP field.
            if (response.status.code == "0") {
                CommonUtils.errorState = false
                activity.binding.otpLayout.error = null
                activity.binding.otpInput.postInvalidate()
                // AppState is cleared before the eKYC registration data is filled, so nothing from
                // an earlier flow carries over.
                AppState.clear()
                AppState.ekycUiData.apply {
                    flowType = EkycFlowType.REGISTRATION
                    msisdn = mobNo
                    step = 2
                    // The source records whether the user chose to register or came through guest
                    // login.
                    source = if (isRegisterSelected) "registrationPreLogin" else "registrationGuestLogin"
                }
                if (isRegisterSelected)
                    PZj0cndW7H.H(activity)
                else {
                    activity.apply {
                        startActivity(Intent(activity, MainActivity::class.java))
                        // finishAffinity also closes the login screens beneath, so Back does not
                        // return to OTP entry.
                        finishAffinity()
                    }
                }
            } else {
                CommonUtils.errorState = true
                // The rejected OTP is cleared so the user types it again from empty.
                activity.binding.otpInput.text?.clear()
                activity.binding.otpLayout.error = response.status.value
                activity.binding.otpInput.postInvalidate()
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
