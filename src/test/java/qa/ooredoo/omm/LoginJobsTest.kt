package qa.ooredoo.omm

import android.os.Looper
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** The login jobs of issue 4 beyond LoginTest's, each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /** Signs in with MPIN and OTP and switches biometric login on from the offer that follows, with its OTP. */
    private fun enrollBiometrics(app: AppDriver, msisdn: String, mpin: String) {
        LoginFlow.toLogin(app)
        LoginFlow.enterMobileNumber(app, msisdn)
        LoginFlow.enterMpin(app, mpin)
        app.open(LoginFlow.enterOtp(app, backend.backend(), msisdn))
        app.click(R.id.btn_turn_on_touch_id_login)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        app.follow(15)
        app.type(R.id.et_bioenroll_otp, backend.state().otpFor(msisdn))
        app.click(R.id.btn_next)
        assertEquals(MainActivity::class.java.name, LoginFlow.nextStarted(app, 15).component?.className)
    }

    @Test
    fun biometricLoginIsSwitchedOnWithAnOtpAfterSigningIn() {
        val customer = backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        enrollBiometrics(AppDriver(), "55123456", "1357")
        assertEquals(1, customer.touchIdDevices.size)
        assertEquals("/enrollDeEnrollTouchId -> 0", backend.state().calls.last())
    }
}
