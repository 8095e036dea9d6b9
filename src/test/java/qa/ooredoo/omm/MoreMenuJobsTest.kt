package qa.ooredoo.omm

import android.app.Activity
import android.content.Intent
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinActivity

/** The More menu's jobs, each from a login through the program's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val msisdn = "55123456"

    /** Signs the customer in through the login screens (up to the home screen's intent). */
    private fun signIn(): AppDriver {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.logIn(app, backend.backend(), msisdn, "1234")
        return app
    }

    /**
     * Opens a More menu entry's screen with the intent the home screen's More tab starts for it
     * (ProfileClickHandler); the home screen itself does not open yet (its view model factory).
     */
    private fun more(app: AppDriver, screen: String): Activity =
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), screen))

    /** Types the MPIN of a change-MPIN step and submits it. */
    private fun step(app: AppDriver, pin: String) {
        app.type(R.id.otp_input, pin)
        app.click(R.id.btn_submit_mpin)
    }

    @Test
    fun changeMpinReplacesTheStoredMpinAndRefusesTheOldOne() {
        val app = signIn()
        more(app, "qa.ooredoo.omm.ui.more.settings.SettingsActivity")
        app.click(R.id.tv_change_mpin)
        val screen = app.follow(15)
        step(app, "1234"); step(app, "4321"); step(app, "4321")
        assertTrue(app.screen(), app.waitUntil({ screen.isFinishing }, 100, 15))
        assertEquals("4321", backend.state().customer(msisdn).mpin)

        app.open(Intent(screen, ChangeMPinActivity::class.java))
        step(app, "1234"); step(app, "5678"); step(app, "5678")
        assertTrue(app.screen(), app.waitUntil({ app.findText("The current MPIN is not correct") != null }, 100, 15))
        assertEquals("4321", backend.state().customer(msisdn).mpin)
    }

    @Test
    fun settingsSwitchTheExchangeRateAndOffersFlags() {
        val app = signIn()
        more(app, "qa.ooredoo.omm.ui.more.settings.SettingsActivity")
        app.click(R.id.sw_de_rate)
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ backend.state().customer(msisdn).exchangeRateOptOut }, 100, 15))
        app.click(R.id.sw_of_n_prom)
        assertTrue(app.screen(), app.waitUntil({ backend.state().customer(msisdn).offersPromoOptOut }, 100, 15))
        app.click(R.id.sw_de_rate)
        assertTrue(app.screen(), app.waitUntil({ !backend.state().customer(msisdn).exchangeRateOptOut }, 100, 15))
        assertTrue(app.screen(), app.waitUntil({ app.findText("Done successfully") != null }, 100, 15))
    }
}
