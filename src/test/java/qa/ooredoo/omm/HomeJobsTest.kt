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

/** Home jobs started from the home screen's widgets, tabs and prompts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /** Signs the seeded customer in and waits for the home screen's balance. */
    private fun home(): AppDriver {
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        return app
    }

    private fun views(v: android.view.View): List<android.view.View> =
        if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    @Test
    fun theFxScreenListsEachDeliveryOptionsRateAndStartsATransfer() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.rlay_fx_rate_home)
        app.follow(15)
        // India's rate on each delivery option the stand-in offers (two bank deposits, cash pickup, a wallet).
        app.waitUntil({ app.findText("Cash pickup") != null }, 100, 15)
        assertEquals(app.screen(), 4, Regex("1 = 22.80 INR").findAll(app.screen()).count())
        views(app.current().window.decorView).first { it is com.google.android.material.floatingactionbutton.FloatingActionButton }.performClick()
        val host = (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        app.waitUntil({ host.findFragmentById(R.id.fx_rate_fragment) is qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment }, 100, 15)
        assertTrue(app.screen(), host.findFragmentById(R.id.fx_rate_fragment) is qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment)
    }
}
