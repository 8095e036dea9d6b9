package qa.ooredoo.omm

import android.widget.TextView
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared jobs every part rests on (issue 3), run from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    @Test
    fun anEndedSessionLogsOutToTheStartWhichAsksForTheMpinAgain() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        backend.state().expireSessions()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.menuNotification)
        val restart = LoginFlow.nextStarted(app, 15)
        assertEquals("qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity", restart.component?.className)
        assertEquals("55123456", restart.getStringExtra("msisdn"))
        app.open(restart)
        var shown = app.follow(15)
        while (shown.javaClass.simpleName != "EnterMpinActivity") shown = app.follow(15)
        val expired = shown.getString(R.string.err_msg_10001)
        app.waitUntil({ app.findText(expired) != null }, 100, 5)
        assertTrue(app.screen(), app.findText(expired) != null)
    }
}
