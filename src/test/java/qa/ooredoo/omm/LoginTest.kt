package qa.ooredoo.omm

import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** The login jobs (issue 4), each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    @Test
    fun aCustomerLogsInWithMsisdnAndMpinAndOtpAndReachesHome() {
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val home = LoginFlow.logIn(AppDriver(), backend.backend(), "55123456", "1357")
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals("/login -> 0", backend.state().calls.last())
    }
}
