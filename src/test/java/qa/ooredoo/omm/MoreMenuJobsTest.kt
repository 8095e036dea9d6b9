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

    private fun signIn(): AppDriver {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        // Until the login screens reach home: the backend session a login leaves for this device.
        rg.WalletProviders.deviceId = "test-device"
        for (path in listOf("checkLoginCredential", "login")) {
            val body = """{"identification":"$msisdn","credential":"1234","otp":"${backend.state().otpFor(msisdn) ?: ""}","AuditData":{"deviceId":"test-device"}}"""
            val c = java.net.URL(backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
            c.inputStream.use { it.readBytes() }
        }
        return AppDriver()
    }

    private fun open(app: AppDriver, screen: Class<out Activity>): Activity =
        app.start(screen, Intent(RuntimeEnvironment.getApplication(), screen))

    /** Types the MPIN of a change-MPIN step and submits it. */
    private fun step(app: AppDriver, pin: String) {
        app.type(R.id.otp_input, pin)
        app.click(R.id.btn_submit_mpin)
    }

    @Test
    fun changeMpinReplacesTheStoredMpinAndRefusesTheOldOne() {
        val app = signIn()
        val screen = open(app, ChangeMPinActivity::class.java)
        step(app, "1234"); step(app, "4321"); step(app, "4321")
        assertTrue(app.screen(), app.waitUntil({ screen.isFinishing }, 100, 15))
        assertEquals("4321", backend.state().customer(msisdn).mpin)

        open(app, ChangeMPinActivity::class.java)
        step(app, "1234"); step(app, "5678"); step(app, "5678")
        assertTrue(app.screen(), app.waitUntil({ app.findText("The current MPIN is not correct") != null }, 100, 15))
        assertEquals("4321", backend.state().customer(msisdn).mpin)
    }
}
