package qa.ooredoo.omm.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import qa.ooredoo.omm.ui.ekyc.AppState

/**
 * The OTP step of resetting a forgotten MPIN through the identity check (the EKYC_RESEND_OTP step of the login screen).
 * Written from LoginActivity's call: the step belongs to the identity-check screens, so the number
 * and QID it is given go into AppState.ekycUiData and the eKYC screens take over.
 */
class EnterForgotOtpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppState.ekycUiData.apply {
            intent.getStringExtra(Constants.msisdn)?.let { mobNo = it }
            intent.getStringExtra("QID")?.let { qid = it }
        }
        LoginNavigation.openEkyc(this)
        finish()
    }
}
