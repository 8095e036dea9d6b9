package qa.ooredoo.omm

import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qa.ooredoo.omm.ui.login.LoginActivity
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity

/**
 * The program's start (`./run start`): the manifest's Application, then its launcher activity, which
 * asks the backend stand-in for the app version and the eKYC setting and opens the login screen.
 * Prints what the launcher shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    @Test
    fun theLauncherChecksTheVersionThenOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() is OoredooApplication)
        val app = AppDriver()
        app.start(SplashScreenActivity::class.java)
        println(app.screen())
        val next = LoginFlow.nextStarted(app, 15)
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(listOf("/getAppVersion -> 0", "/getConfigValue -> 0"), backend.state().calls.toList())
    }
}
