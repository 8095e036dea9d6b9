/*
 * Checks the basic login path and how the mobile number screen routes numbers by credential status
 * and wallet status, under Robolectric, with a new WalletBackend for each test. The identify
 * helper goes back through the launcher each time, submits a number and returns the simple class
 * name of the next started activity. It returns null when nothing starts within the wait, and then
 * the tests read the error text left on the login screen. LoginFlow drives the MPIN and OTP
 * screens, and the asserts check the backend's recorded calls and the customer's changed fields.
 */
package qa.ooredoo.omm

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** The login jobs, each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets its own backend rule.
     */
    @get:Rule
    val backend = WalletBackend.Rule()

    @Test
    fun aCustomerLogsInWithMsisdnAndMpinAndOtpAndReachesHome() {
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        // LoginFlow.logIn declines the biometric offer if it appears, so the intent returned is
        // the screen after the login.
        val home = LoginFlow.logIn(AppDriver(), backend.backend(), "55123456", "1357")
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // The login request being the last call shows nothing else was sent after it.
        assertEquals("/login -> 0", backend.state().calls.last())
    }

    /** Enters the number on the login screen; the screen the program opens then, or null. */
    private fun identify(app: AppDriver, msisdn: String, register: Boolean = false): String? {
        LoginFlow.toLogin(app)
        // tv_login_option switches the screen into registration mode before the number is typed.
        if (register) app.click(R.id.tv_login_option)
        app.type(R.id.edt_mobile_no, msisdn)
        app.click(R.id.btn_submit_login)
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // Polls every 100 ms for up to 4 s; waitUntil's result is ignored, since no start at all
        // is an outcome the tests expect.
        app.waitUntil({ next = shadow.nextStartedActivity; next != null }, 100, 4)
        // A full class name such as qa.ooredoo.omm.ui.login.EnterMpinActivity becomes
        // EnterMpinActivity, matching the asserts.
        return next?.component?.className?.substringAfterLast('.')
    }

    @Test
    fun theMobileNumberIsRoutedByItsCredentialStatus() {
        val state = backend.state()
        state.addCustomer("55000001", "1357", "ACTIVE", "0")
        state.addCustomer("55000002", "1357", "TEMP", "0")
        state.addCustomer("55000003", "1357", "TWICEWRONG", "0")
        state.addCustomer("55000004", "1357", "BLOCKED", "0")
        state.addCustomer("55000005", "1357", "NOTSET", "0")
        val app = AppDriver()
        LoginFlow.toLogin(app)
        app.type(R.id.edt_mobile_no, "5500000") // seven digits: too short to submit
        assertFalse(app.current().findViewById<View>(R.id.btn_submit_login).isEnabled)
        assertEquals("EnterMpinActivity", identify(app, "55000001"))
        assertEquals("VerificationCodeActivity", identify(app, "55000002"))
        assertEquals("EnterQidActivity", identify(app, "55000003"))
        assertEquals("ForgotMpinNewActivity", identify(app, "55000004"))
        // NOTSET starts no screen; its error is written on the login screen.
        assertEquals(null, identify(app, "55000005"))
        assertEquals(app.current().getString(R.string.err_msg_credentialstatus_notset), app.textOf(R.id.tv_msisdn_error))
        // A number with no customer goes on to the OTP screen.
        assertEquals("EnterOtpActivity", identify(app, "55999999"))
        // Registration mode with a number that already has a customer starts nothing and shows
        // txt_already_registered_wallet.
        assertEquals(null, identify(app, "55000001", register = true))
        assertEquals(app.current().getString(R.string.txt_already_registered_wallet), app.textOf(R.id.tv_msisdn_error))
        app.click(R.id.tv_login_option) // back to login mode: the mode stays in AppState for the next start
    }

    @Test
    fun theCountryPickedOnTheLoginScreenGoesWithTheNumber() {
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.toLogin(app)
        app.click(R.id.country_flag)
        // The country picker is started for a result, then a row is tapped and the result
        // returned.
        app.followForResult(15)
        app.tapRow("Philippines")
        app.returnResult()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the picker's own start
        app.type(R.id.edt_mobile_no, "55123456")
        app.click(R.id.btn_submit_login)
        // The chosen country's isdCode extra goes with the MPIN screen's intent.
        assertEquals("EnterMpinActivity +63", LoginFlow.nextStarted(app, 15).run { component?.className?.substringAfterLast('.') + " " + getStringExtra("isdCode") })
    }

    @Test
    fun aWalletThatIsNotActiveIsRefusedWithItsStatusAndAnInactiveOneIsOfferedTheIdentityCheck() {
        val state = backend.state()
        state.addCustomer("55000011", "1357", "ACTIVE", "0").apply { statusId = "3"; reasonId = "34" }
        state.addCustomer("55000012", "1357", "ACTIVE", "0").statusId = "5"
        state.addCustomer("55000013", "1357", "ACTIVE", "0").apply { statusId = "1"; reasonId = "1" }
        val app = AppDriver()
        assertEquals(null, identify(app, "55000011"))
        assertEquals(app.current().getString(R.string.cust_suspended_qid_expired), app.textOf(R.id.tv_msisdn_error))
        assertEquals(null, identify(app, "55000012"))
        assertEquals(app.current().getString(R.string.cust_closed), app.textOf(R.id.tv_msisdn_error))
        assertEquals(View.GONE, app.current().findViewById<View>(R.id.btn_activate_wallet).visibility)
        // btn_activate_wallet was GONE in the cases before; the inactive case is checked with
        // ekycEnabled set, under which the button shows.
        state.config["ekycEnabled"] = arrayOf("true")
        assertEquals(null, identify(app, "55000013"))
        assertEquals(app.current().getString(R.string.cust_inactive), app.textOf(R.id.tv_msisdn_error))
        assertEquals(View.VISIBLE, app.current().findViewById<View>(R.id.btn_activate_wallet).visibility)
    }

    @Test
    fun aWrongMpinIsRefusedAndAfterTwoTheQidUnblocksTheLogin() {
        val customer = backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.toLogin(app)
        LoginFlow.enterMobileNumber(app, "55123456")
        app.type(R.id.edt_setup_mpin, "2468")
        app.click(R.id.btn_submit_mpin)
        app.waitUntil({ app.findText("Invalid MPIN") != null }, 100, 10)
        // The refused MPIN is recorded with the backend's result code, and the MPIN screen stays.
        assertEquals("/checkLoginCredential -> 00002", backend.state().calls.last())
        assertEquals("EnterMpinActivity", app.current().javaClass.simpleName)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the submit button takes one tap per 2 s
        // A second wrong MPIN leads to EnterQidActivity and sets TWICEWRONG.
        assertEquals("EnterQidActivity", LoginFlow.enterMpin(app, "2468").javaClass.simpleName)
        assertEquals("TWICEWRONG", customer.credentialStatus)
        // The customer's QID, then the OTP, lead back to the MPIN screen, where the right MPIN
        // completes the login.
        app.type(R.id.et_enter_qid, customer.qid)
        app.click(R.id.btn_submit_qid)
        app.follow(15)
        val mpin = app.open(LoginFlow.enterOtp(app, backend.backend(), "55123456"))
        assertEquals("EnterMpinActivity", mpin.javaClass.simpleName)
        app.type(R.id.edt_setup_mpin, "1357")
        app.click(R.id.btn_submit_mpin)
        val home = LoginFlow.pastBiometricOffer(app, LoginFlow.nextStarted(app, 15))
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // Logging in with the right MPIN after the QID check turns TWICEWRONG back to ACTIVE.
        assertEquals("ACTIVE", customer.credentialStatus)
    }
}
