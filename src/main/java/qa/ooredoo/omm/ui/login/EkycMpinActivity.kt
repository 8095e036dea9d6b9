package qa.ooredoo.omm.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import qa.ooredoo.omm.ui.ekyc.AppState

/**
 * Sets the MPIN at the end of the identity check: the login screen hands over the OTP, QID and transaction id the check issued.
 * Written from LoginActivity's call: the step belongs to the identity-check screens, so the number
 * and QID it is given go into AppState.ekycUiData and the eKYC screens take over.
 */
class EkycMpinActivity : AppCompatActivity() {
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
