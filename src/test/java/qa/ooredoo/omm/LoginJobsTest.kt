/*
 * Drives the app's login jobs beyond the basic ones under Robolectric. Most tests seed the
 * WalletBackend rule's state with a customer. They then start from the launcher or the splash
 * screen through AppDriver and LoginFlow, and check the intent the app starts next together with
 * what the backend state recorded. Started activities are taken from the application shadow's
 * queue, and are started only when a test opens them. Several tests advance the main looper's
 * clock by two seconds between taps, because the submit buttons accept one tap per two seconds.
 */
package qa.ooredoo.omm

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import java.time.Duration
import backend.WalletBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinEnterAmountFragment
import qa.ooredoo.omm.ui.login.EnterMpinActivity
import qa.ooredoo.omm.ui.login.VerificationCodeActivity
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity

/** The login jobs beyond LoginTest's, each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own rule; state()
     * gives the customers and call record the asserts read, and backend() is what LoginFlow's
     * helpers take.
     */
    @get:Rule
    val backend = WalletBackend.Rule()

    /** Signs in with MPIN and OTP and switches biometric login on from the offer that follows, with its OTP. */
    private fun enrollBiometrics(app: AppDriver, msisdn: String, mpin: String) {
        LoginFlow.enrollBiometrics(app, backend.backend(), msisdn, mpin)
        // LoginFlow.enrollBiometrics leaves the last tap's intent unstarted, so taking it here
        // removes it from the queue and proves the enrolment ended on MainActivity and not on a
        // screen opened first.
        assertEquals(MainActivity::class.java.name, LoginFlow.nextStarted(app, 15).component?.className)
    }

    @Test
    fun biometricLoginIsSwitchedOnWithAnOtpAfterSigningIn() {
        val customer = backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        enrollBiometrics(AppDriver(), "55123456", "1357")
        // The customer starts with no devices, so exactly one device means the enrolment was
        // stored once.
        assertEquals(1, customer.touchIdDevices.size)
        // calls holds each request as its path and recorded result, so the last entry shows the
        // enrolment was the final request and what it returned.
        assertEquals("/enrollDeEnrollTouchId -> 0", backend.state().calls.last())
    }

    @Test
    fun theNextStartLogsInWithBiometricsAlone() {
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        enrollBiometrics(app, "55123456", "1357")
        // A second start from the splash screen; the launch may pass through other screens, so
        // follow repeats until EnterMpinActivity shows.
        var shown = app.start(SplashScreenActivity::class.java)
        while (shown !is EnterMpinActivity) shown = app.follow(15)
        // The biometric prompt is answered instead of typing the MPIN; idling the main looper
        // delivers its callback, so the login request goes out.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, LoginFlow.nextStarted(app, 15).component?.className)
        // The last call being the login shows that biometrics alone signed the customer in.
        assertEquals("/login -> 0", backend.state().calls.last())
    }

    @Test
    fun biometricLoginOnAnotherDeviceMovesToThisOneWhenTheCustomerAgrees() {
        val customer = backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        // Seeding another device's id before enrolling leads the enrolment into its other-device
        // reply.
        customer.touchIdDevices.add("another-device")
        val app = AppDriver()
        // LoginFlow's helper is called, not the private wrapper, because this enrolment stops at
        // the sheet and does not reach MainActivity yet.
        LoginFlow.enrollBiometrics(app, backend.backend(), "55123456", "1357")
        // The backend answers 10391 with the other device; the sheet asks to move biometric login here.
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ app.findText("Yes, sure") != null }, 100, 15))
        app.tap("Yes, sure")
        assertEquals(MainActivity::class.java.name, LoginFlow.nextStarted(app, 15).component?.className)
        // Agreeing replaces the other device instead of adding this one: one device remains, and
        // it is not the seeded one.
        assertEquals(1, customer.touchIdDevices.size)
        assertFalse(customer.touchIdDevices.contains("another-device"))
    }

    @Test
    fun aTemporaryMpinForTheBiometricNumberSwitchesBiometricLoginOffAtTheNextStart() {
        val customer = backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        enrollBiometrics(app, "55123456", "1357")
        customer.credentialStatus = "TEMP" // a temporary MPIN issued meanwhile
        app.start(SplashScreenActivity::class.java)
        // At the next start a temporary MPIN routes to VerificationCodeActivity, and the
        // customer's biometric devices are cleared.
        assertEquals(VerificationCodeActivity::class.java.name, LoginFlow.nextStarted(app, 15).component?.className)
        assertTrue(customer.touchIdDevices.isEmpty())
    }

    @Test
    fun aNumberTheEarlierVersionKeptIsCarriedOverAndAskedForItsMpin() {
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        // The preferences file read here is expected to be emptied by the app once it has carried
        // its keys over.
        val old = RuntimeEnvironment.getApplication().getSharedPreferences("ooredoo_pref", Context.MODE_PRIVATE)
        val app = AppDriver()
        // Kept in plain text, or encrypted (the IV in front of the Base64 text).
        for ((key, value) in listOf("lastLoginMsisdn" to "55123456", "crypted_Msisdn" to rg.CryptoUtils.encryptAes("55123456"))) {
            // commit writes at once, so the splash screen started next reads the key.
            old.edit().putString(key, value).commit()
            app.start(SplashScreenActivity::class.java)
            val next = LoginFlow.nextStarted(app, 15)
            // Class and extra are joined into one string, so a failure shows both values together.
            assertEquals(EnterMpinActivity::class.java.name + " 55123456", next.component?.className + " " + next.getStringExtra("msisdn"))
            assertTrue(old.all.isEmpty()) // carried over once
        }
    }

    @Test
    fun aTemporaryMpinIsReplacedAfterTheVerificationCodeAndTheOtp() {
        val customer = backend.state().addCustomer("55123456", "8642", "TEMP", "0")
        val app = AppDriver()
        LoginFlow.toLogin(app)
        LoginFlow.enterMobileNumber(app, "55123456")
        // A TEMP customer's number leads to the verification code screen, where the seeded
        // temporary MPIN 8642 is typed; follow then starts the OTP screen.
        app.type(R.id.edt_temp_mpin, "8642")
        app.click(R.id.btn_submit_verificationcode)
        app.follow(15)
        // The OTP screen's next intent is opened, showing the MPIN setup screen.
        app.open(LoginFlow.enterOtp(app, backend.backend(), "55123456"))
        for (pin in listOf("2468", "1357")) { // a confirmation that differs is refused, and the MPIN is asked again
            app.type(R.id.edt_setup_mpin, pin)
            app.click(R.id.btn_submit_mpin)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // one tap per 2 s
        }
        // The pair 2468 then 1357 does not match, so the layout shows mPin_not_match and the MPIN
        // stays 8642.
        assertEquals(app.current().getString(R.string.mPin_not_match), app.current().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edt_setup_mpin_layout).error)
        assertEquals("8642", customer.mpin)
        // 2468 typed as the new MPIN and again as its confirmation now matches.
        for (i in 1..2) {
            app.type(R.id.edt_setup_mpin, "2468")
            app.click(R.id.btn_submit_mpin)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // one tap per 2 s
        }
        // The new MPIN may be followed by the biometric offer; pastBiometricOffer declines it when
        // it appears.
        val home = LoginFlow.pastBiometricOffer(app, LoginFlow.nextStarted(app, 15))
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals("2468", customer.mpin)
        // Replacing the temporary MPIN also turns the status from TEMP to ACTIVE.
        assertEquals("ACTIVE", customer.credentialStatus)
    }

    @Test
    fun aNumberWithoutAWalletLogsInAsAGuestWithAResentOtp() {
        val app = AppDriver()
        LoginFlow.toLogin(app)
        // 55999999 has no customer in the backend, so it goes on as a guest to the OTP screen.
        LoginFlow.enterMobileNumber(app, "55999999")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the resend waits for its 30 s timer
        app.click(R.id.btn_resend)
        // The last call must be the resend, with the recorded result the test expects, before the
        // OTP is typed.
        assertTrue(app.waitUntil({ backend.state().calls.last() == "/resendGuestLoginOtp -> 0" }, 100, 10))
        // enterOtp types whatever otpFor returns for the number at that point, after the resend.
        val home = LoginFlow.enterOtp(app, backend.backend(), "55999999")
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals("/guestLogin -> 0", backend.state().calls.last())
    }

    @Test
    fun theFirstRunWalkthroughSwitchesToArabicAndGetsStarted() {
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1357")
        // A first login's home starts the walkthrough next, which follow opens.
        assertEquals("OnBoardingActivity", app.follow(15).javaClass.simpleName)
        app.click(R.id.change_language)
        // The language button changes the application's configuration locale right away.
        assertEquals("ar", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
        app.click(R.id.mb_get_started)
        assertEquals(MainActivity::class.java.name, LoginFlow.nextStarted(app, 15).component?.className)
    }

    @Test
    fun aWrongGuestOtpOrTemporaryCodeIsRefusedWithTheBackendsMessage() {
        backend.state().addCustomer("55123456", "8642", "TEMP", "0")
        val app = AppDriver()
        LoginFlow.toLogin(app)
        LoginFlow.enterMobileNumber(app, "55999999")
        app.type(R.id.edt_otp, "0000") // the backend's OTPs run from 1000
        app.click(R.id.btn_submit_otp)
        assertTrue(app.waitUntil({ app.current().findViewById<TextInputLayout>(R.id.edt_otp_layout).error == "Invalid OTP" }, 100, 10))

        // The same driver returns to the login screen through the launcher for the second case.
        LoginFlow.toLogin(app)
        LoginFlow.enterMobileNumber(app, "55123456")
        // 1111 is not the seeded temporary MPIN 8642, so it is refused and the screen stays on
        // VerificationCodeActivity.
        app.type(R.id.edt_temp_mpin, "1111")
        app.click(R.id.btn_submit_verificationcode)
        assertTrue(app.waitUntil({ app.current().findViewById<TextInputLayout>(R.id.edt_temp_mpin_layout).error == "Invalid MPIN" }, 100, 10))
        assertEquals("VerificationCodeActivity", app.current().javaClass.simpleName)
    }

    @Test
    fun aGuestRegistersAMiniWalletWithTheQid() {
        // A resident known by QID 28463400123, whose names the new wallet takes.
        backend.state().addResident("28463400123", "Amal", "Haddad", "JOR")
        val app = AppDriver()
        LoginFlow.toLogin(app)
        LoginFlow.enterMobileNumber(app, "55999999")
        app.open(LoginFlow.enterOtp(app, backend.backend(), "55999999"))
        LoginFlow.nextStarted(app, 15) // the first-run walkthrough, left unopened
        // A guest's service that needs a wallet offers the registration sheet, whose button opens the QID entry.
        val grid = app.current().findViewById<android.widget.GridView>(R.id.grid_view)
        // The grid fills after a while, so the click waits for more than two children and taps the
        // third item.
        app.waitUntil({ grid.childCount > 2 }, 100, 5)
        grid.performItemClick(grid.getChildAt(2), 2, grid.adapter.getItemId(2))
        shadowOf(Looper.getMainLooper()).idle()
        // Searches the dialog's views depth first and returns the first AppCompatButton found; the
        // !! fails the test when no dialog or button is there.
        fun button(v: View): View? = if (v is AppCompatButton) v
            else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { button((v as ViewGroup).getChildAt(it)) }
        button(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        app.follow(15)
        app.type(R.id.et_enter_qid, "28463400999") // a QID the registry does not know
        app.click(R.id.btn_submit_qid)
        assertTrue(app.waitUntil({ app.current().findViewById<TextInputLayout>(R.id.et_enter_qid_layout).error == "No identity data found for this QID" }, 100, 10))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // one tap per 2 s
        app.type(R.id.et_enter_qid, "28463400123")
        app.click(R.id.btn_submit_qid)
        app.follow(15) // the verification code, the temporary MPIN sent by SMS
        // The temporary MPIN sent for the guest's number is read through otpFor.
        app.type(R.id.edt_temp_mpin, backend.state().otpFor("55999999"))
        app.click(R.id.btn_submit_verificationcode)
        app.follow(15)
        app.open(LoginFlow.enterOtp(app, backend.backend(), "55999999"))
        // The new MPIN is typed, then typed again as its confirmation.
        for (i in 1..2) {
            app.type(R.id.edt_setup_mpin, "2468")
            app.click(R.id.btn_submit_mpin)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        val next = LoginFlow.pastBiometricOffer(app, LoginFlow.nextStarted(app, 15))
        val customer = backend.state().customer("55999999")
        // One assert covers the wallet type, the first name taken from the resident, the MPIN and
        // the status.
        assertEquals("MINI Amal 2468 ACTIVE", "${customer.walletType} ${customer.firstName} ${customer.mpin} ${customer.credentialStatus}")
        assertEquals("RegistrationDoneActivity", app.open(next).javaClass.simpleName)
        // RegistrationDoneActivity moves on by itself; five seconds of looper time let it start
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(MainActivity::class.java.name, LoginFlow.nextStarted(app, 15).component?.className)
    }

    /** Lets the device's app for the intent (the SMS app, the store) open it. */
    private fun deviceApp(intent: Intent) {
        // A ResolveInfo under a made-up package makes the intent resolvable, so the app finds a
        // handler when it checks for one.
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "device.app"; name = "device.app.Main" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(intent, app)
    }

    @Test
    fun aBlockedMpinIsResetBySmsWithTheLastTransactionsAmount() {
        val customer = backend.state().addCustomer("55123456", "1357", "BLOCKED", "500")
        // A past wallet transfer of 125 gives the reset flow a last transaction whose amount the
        // customer can name.
        backend.state().addPastPayment("P2P", "55123456", "55111111", "125", 3)
        deviceApp(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:114")))
        val app = AppDriver()
        LoginFlow.toLogin(app)
        // A BLOCKED customer's number leads to the forgot-MPIN screen.
        assertEquals("ForgotMpinNewActivity", LoginFlow.enterMobileNumber(app, "55123456").javaClass.simpleName)
        app.type(R.id.et_forgot_mpin_enter_qid, customer.qid)
        app.click(R.id.btn_forgot_mpin_submit_qid_passport)
        app.tapRow("Wallet transfer")
        app.click(R.id.btn_forgot_mpin_submit_transaction)
        // The amount step is a fragment in forgotMpinContainer; its binding's input is filled and
        // its button clicked directly.
        val amountStep = app.step<ForgotMpinEnterAmountFragment>(R.id.forgotMpinContainer)
        amountStep.binding.amountInput.setText("125")
        amountStep.binding.submitButton.performClick()
        val sms = LoginFlow.nextStarted(app, 10)
        // The SMS intent's data and body are joined, so one assert checks the recipient together
        // with the QID and amount in the body.
        assertEquals("smsto:114 MPIN ${customer.qid} 125 1", "${sms.data} ${sms.getStringExtra("sms_body")}")
        app.leaveAndReturn() // back from the SMS app: the done step, whose tap leads to the MPIN entry
        app.waitUntil({ app.step<Any>(R.id.forgotMpinContainer)?.javaClass?.simpleName == "ForgotMpinDoneFragment" }, 100, 5)
        // Tapping the done step's title moves on to the MPIN entry.
        app.step<qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneFragment>(R.id.forgotMpinContainer).binding.titleText.performClick()
        assertEquals(EnterMpinActivity::class.java.name, LoginFlow.nextStarted(app, 10).component?.className)
    }

    @Test
    fun aRootedDeviceIsStoppedAtTheStartWithTheCodesMessage() {
        // Build tags that include test-keys are how this test presents a rooted device.
        org.robolectric.shadows.ShadowBuild.setTags("release-keys,test-keys")
        val app = AppDriver()
        val splash = app.start(SplashScreenActivity::class.java)
        assertTrue(app.screen(), app.waitUntil({ app.findText(splash.getString(R.string.txt_device_is_rooted)) != null }, 100, 15))
        // An empty queue shows the start stopped at the message.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aRecommendedUpdateOpensTheStoreOrIsSkippedAndAForcedOneCannotBeSkipped() {
        val state = backend.state()
        // A latest version above the installed one offers a recommended update.
        state.latestVersion = "99.0.0"
        deviceApp(Intent(Intent.ACTION_VIEW, Uri.parse(state.storeUrl)))
        val app = AppDriver()
        app.start(SplashScreenActivity::class.java)
        assertEquals("InAppUpdateActivity", app.followForResult(15).javaClass.simpleName)
        app.click(R.id.mb_update)
        // The update button starts the store link, which deviceApp made resolvable.
        assertEquals(state.storeUrl, LoginFlow.nextStarted(app, 5).dataString)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.tv_skip)
        // Skipping returns a result to the splash screen, which goes on to LoginActivity.
        app.returnResult()
        assertEquals("LoginActivity", app.follow(15).javaClass.simpleName)

        // A minimum version above the installed one makes the update forced.
        state.minimumVersion = "99.0.0"
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.start(SplashScreenActivity::class.java)
        val update = app.followForResult(15)
        // The update screen's own start is cleared, so any later start would show on its own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        assertEquals(View.GONE, update.findViewById<View>(R.id.tv_skip).visibility)
        (update as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(update.isFinishing) // the task ends, and the start goes no further
        // The condition never holds, so this only lets two seconds pass for any delayed start.
        app.waitUntil({ false }, 100, 2)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
