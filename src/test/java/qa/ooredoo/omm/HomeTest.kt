package qa.ooredoo.omm

import android.widget.TextView
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen after login and the jobs started from it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    @Test
    fun homeShowsTheWalletBalanceTheBackendHolds() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "1250.50")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        println(app.screen())
        println(backend.state().calls)
        assertEquals("1,250", app.current().findViewById<TextView>(R.id.tv_wallet_balance).text.toString())
        assertEquals(".50", app.current().findViewById<TextView>(R.id.tv_wallet_balance_decimal).text.toString())
    }
}
