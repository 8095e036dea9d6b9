/*
 * Runs when the OTP resend timer ends. It first stops the resend timer views, then picks the next
 * screen. The checks run in order: a last status code of "00005" wins over everything. An empty
 * credential is then routed by credentialStatus. A non-empty credential is routed only for ACTIVE,
 * TEMP or REG_MINI_WALLET.
 */
package qa.ooredoo.omm.ui.login

import android.widget.ImageButton

import app.databinding.EnterOtpBinding

import android.content.Intent

import app.util.CommonUtils

class EnterOtpTimerFinishedAction(
        private val activity: EnterOtpActivity,
        private val mobNo: String,
        private val isdCode: String,
        private val credential: String,
        private val credentialStatus: String,
        private val qid: String): () -> Unit
{
    override fun invoke()
    {
        // The binding and imgResend casts throw if the screen's layout types differ; "timerStop"
        // with 30000L goes to setResendTimerState.
        CommonUtils.setResendTimerState(activity, (activity.binding as EnterOtpBinding).tvResendTimer, ((activity.binding as EnterOtpBinding).imgResend as ImageButton), (activity.binding as EnterOtpBinding).tvResend, "timerStop", 30000L)

        // statusCodeLiveData holds LoginViewModel's last failed status code. "00005" reopens MPIN
        // entry as "OTP_EXHAUSTED" through the application context.
        if ((activity.viewModel as LoginViewModel).statusCodeLiveData.value == "00005")
        {
            LoginNavigation.openEnterMpin(activity.applicationContext, mobNo, isdCode, "OTP_EXHAUSTED", (activity.viewModel as LoginViewModel).customerName)
        }
        else if (credential == "" && credentialStatus == "")
        {
            // With both credential and status empty, the flow returns to the login screen.
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
        else if ((credential == "") && credentialStatus == "TEMP")
        {
            // A TEMP status with no credential opens SetMpinActivity with an empty errorCode.
            val intent = Intent(activity, SetMpinActivity::class.java)
            intent.putExtra("msisdn", mobNo)
            intent.putExtra("isdCode", isdCode)
            intent.putExtra("credentialStatus", "TEMP")
            intent.putExtra("errorCode", "")
            activity.startActivity(intent)
            activity.finish()
        }
        else if (credential == "" && credentialStatus == "TWICEWRONG")
        {
            // Opens QID entry without finishing this screen.
            val intent = Intent(activity, EnterQidActivity::class.java)
            intent.putExtra("credentialStatus", "TWICEWRONG")
            activity.startActivity(intent)
        }
        else if (credential == "")
        {
            // Any other status with an empty credential returns to login.
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
        else
        {
            // ACTIVE reopens MPIN entry with the qid; any status other than the three listed does
            // nothing beyond the timer reset.
            when (credentialStatus)
            {
                "ACTIVE" ->
                {
                    LoginNavigation.openEnterMpin(activity, mobNo, isdCode, credentialStatus, "", qid, (activity.viewModel as LoginViewModel).customerName)
                }
                "TEMP", "REG_MINI_WALLET" ->
                {
                    CommonUtils.isRedirectToLogin = true
                    val loginIntent = Intent(activity, LoginActivity::class.java)
                    loginIntent.putExtra("msisdn", mobNo)
                    loginIntent.putExtra("isdCode", isdCode)
                    // NEW_TASK with CLEAR_TASK drops the existing task's activities, this one
                    // included, so no finish() call is needed.
                    loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(loginIntent)
                }
            }
        }
    }
}
