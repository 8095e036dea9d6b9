/*
 * Stops the OTP resend timer shown by the activity's timer text, resend button and resend label,
 * then opens MainActivity and closes the OTP screen's task.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class OtpTimerNavigateHome(
    private val enterOtpActivity: EnterOtpSendMoneyActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        CommonUtils.setResendTimerState(
            enterOtpActivity,
            enterOtpActivity.binding.tvResendTimer,
            enterOtpActivity.binding.btnResend,
            enterOtpActivity.binding.tvResend,
            "timerStop",
            30_000L
        )

        val homeIntent = Intent(enterOtpActivity, MainActivity::class.java)
        enterOtpActivity.startActivity(homeIntent)
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back cannot return to the OTP flow.
        enterOtpActivity.finishAffinity()
    }
}
