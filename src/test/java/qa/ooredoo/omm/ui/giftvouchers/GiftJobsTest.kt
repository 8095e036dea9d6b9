package qa.ooredoo.omm.ui.giftvouchers

import android.widget.GridView
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity

/** Issue 12's jobs (gift vouchers, discount offers, virtual cards), each from a login, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val msisdn = "55123456"

    /** Signs in and opens the home screen (the home menu's entries are its grid's positions). */
    private fun home(): AppDriver {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        return app
    }

    @Test
    fun buysAGiftCardForMyselfFromTheHomeMenu() {
        val app = home()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 4, 4L)
        val gifts = app.follow(10) as GiftVouchersActivity
        assertTrue(app.screen(), app.waitUntil({ app.findText("India Gift card") != null }, 100, 10))
        app.click(R.id.tv_view_all)
        app.tap("India Gift card")
        assertTrue(app.screen(), app.waitUntil({ app.findText("Myself") != null }, 100, 10))
        app.tap("Myself")
        app.click(R.id.btn_buy_voucher)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Confirm") != null }, 100, 10))
        app.tap("Confirm")
        // the app asks the purchase's status 5 s after the payment
        assertTrue(app.screen(), app.waitUntil({ gifts.currentFragmentId == R.id.giftVouchersConfirmationFragment }, 100, 20))
        assertTrue(app.screen(), app.waitUntil({ app.findText("4.39 QAR") != null }, 100, 5))
        assertEquals(1, backend.state().history(msisdn).size)
    }
}
