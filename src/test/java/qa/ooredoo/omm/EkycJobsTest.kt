package qa.ooredoo.omm

import android.widget.TextView
import app.util.CommonUtils
import backend.WalletBackend
import io.talbevo.sdk.VerificationRequest
import io.talbevo.sdk.core.EnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The identity-check (eKYC) jobs of issue 13, each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EkycJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /** Job 2 (so far): the home's upgrade offer opens the identity check, whose first step opens an enrolment for the
     *  wallet's QID; with the camera allowed, the SDK's enrolment starts with its access token and asks for the QID scan. */
    @Test
    fun aMiniWalletsUpgradeOpensAnEnrolmentForItsQid() {
        backend.state().config["ekycEnabled"] = arrayOf("true")
        val cu = backend.state().addCustomer("55123456", "1357", "ACTIVE", "100")
        cu.walletType = "MINI"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1357")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Upgrade now")
        assertEquals("EKYCActivity", app.followForResult(15).javaClass.simpleName)
        app.click(R.id.cb_tnc)
        app.click(R.id.btn_submit)
        app.waitUntil({ backend.state().enrollments.isNotEmpty() }, 100, 10)
        val e = backend.state().enrollments.values.single()
        assertEquals("55123456 MIGRATE ${cu.qid}", "${e["msisdn"]} ${e["type"]} ${e["idNumber"]}")
        val enrolment = app.followForResult(15)
        val request = enrolment.intent.getParcelableExtra<VerificationRequest>("key_verification_request")!!
        assertEquals(e["accessToken"], request.authorizationToken)
        assertEquals(EnrollmentActivity.SCANNER_ACTIVITY, shadowOf(enrolment).nextStartedActivityForResult.intent.component?.className)
    }

    /** Job 4 (so far): an inactive wallet's number is refused with the offer to activate it, which opens the identity
     *  check once the QID is entered: its video step opens a reactivation enrolment for the QID, and the SDK asks for the scan. */
    @Test
    fun anInactiveWalletIsOfferedAReactivationEnrolmentForItsQid() {
        backend.state().config["ekycEnabled"] = arrayOf("true")
        val cu = backend.state().addCustomer("55000013", "1357", "ACTIVE", "0").apply { statusId = "1"; reasonId = "1" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val app = AppDriver()
        LoginFlow.toLogin(app)
        app.type(R.id.edt_mobile_no, "55000013")
        app.click(R.id.btn_submit_login)
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.btn_activate_wallet).visibility == android.view.View.VISIBLE }, 100, 10)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.btn_activate_wallet)
        app.follow(10) // the QID step
        app.type(R.id.et_enter_qid, cu.qid)
        app.click(R.id.btn_submit_qid)
        val ekyc = app.follow(10)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Proceed") // the video-verification step opens the enrolment
        app.waitUntil({ backend.state().enrollments.isNotEmpty() }, 100, 10)
        val e = backend.state().enrollments.values.single()
        assertEquals("55000013 INACTIVE ${cu.qid}", "${e["msisdn"]} ${e["type"]} ${e["idNumber"]}")
        val enrolment = app.followForResult(15)
        assertEquals(e["accessToken"], enrolment.intent.getParcelableExtra<VerificationRequest>("key_verification_request")!!.authorizationToken)
        assertEquals(EnrollmentActivity.SCANNER_ACTIVITY, shadowOf(enrolment).nextStartedActivityForResult.intent.component?.className)
    }

    /** Job 3 (so far): a full wallet's forgotten MPIN is reset by the identity check: with eKYC on, the MPIN screen's
     *  "Forgot MPIN" opens the reset sheet, whose eKYC button (and the complete-KYC sheet's Proceed) leads to the video
     *  step; that opens a reset enrolment for the number, whose ID the scan reads, and the SDK asks for the scan. */
    @Test
    fun aFullWalletsForgottenMpinOpensAResetEnrolment() {
        backend.state().config["ekycEnabled"] = arrayOf("true")
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "100")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val app = AppDriver()
        LoginFlow.toLogin(app)
        fun settings() = backend.state().calls.count { it.startsWith("getConfigValue") }
        val before = settings()
        LoginFlow.enterMobileNumber(app, "55123456")
        app.waitUntil({ settings() > before && CommonUtils.eKycEnabled }, 100, 10) // the MPIN screen's eKYC setting has arrived
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.btn_forgot_mpin)
        assertEquals("EKYCActivity", app.follow(10).javaClass.simpleName)
        app.click(R.id.btnWithEkyc)
        app.tap("Proceed") // the complete-KYC sheet of a QID full wallet
        app.click(R.id.cb_tnc)
        app.click(R.id.btn_submit)
        app.waitUntil({ backend.state().enrollments.isNotEmpty() }, 100, 10)
        val e = backend.state().enrollments.values.single()
        assertEquals("55123456 RESET_MPIN ", "${e["msisdn"]} ${e["type"]} ${e["idNumber"]}")
        val enrolment = app.followForResult(15)
        assertEquals(e["accessToken"], enrolment.intent.getParcelableExtra<VerificationRequest>("key_verification_request")!!.authorizationToken)
        assertEquals(EnrollmentActivity.SCANNER_ACTIVITY, shadowOf(enrolment).nextStartedActivityForResult.intent.component?.className)
    }
}
