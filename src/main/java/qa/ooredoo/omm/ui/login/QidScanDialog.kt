package qa.ooredoo.omm.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType

/**
 * Activates an inactive or suspended wallet, or moves a passport wallet to a QID, with the identity check: opened by the login screen's activate button after ValidateMsisdnHandler set up the flow in AppState.
 * Written from LoginActivity's call: the step belongs to the identity-check screens, so the number
 * and QID it is given go into AppState.ekycUiData and the eKYC screens take over.
 */
class QidScanDialog : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppState.ekycUiData.apply {
            intent.getStringExtra(Constants.msisdn)?.let { mobNo = it }
            intent.getStringExtra("QID")?.let { qid = it }
        }
        // The flow's video step reads the QID the enrolment is for: without one given, the user enters it here
        // (the login's QID layout), as the flows that start on the ID-number step do; a passport wallet's move to a
        // QID starts on that step itself.
        if (AppState.ekycUiData.qid.isNotEmpty() || AppState.ekycUiData.flowType == EkycFlowType.PASSPORT_TO_QID) return openEkyc()
        setContentView(qa.ooredoo.omm.R.layout.activity_enter_qid)
        findViewById<android.view.View>(qa.ooredoo.omm.R.id.btn_submit_qid).setOnClickListener {
            AppState.ekycUiData.qid = findViewById<android.widget.EditText>(qa.ooredoo.omm.R.id.et_enter_qid).text.toString()
            openEkyc()
        }
    }

    private fun openEkyc() {
        LoginNavigation.openEkyc(this)
        finish()
    }
}
