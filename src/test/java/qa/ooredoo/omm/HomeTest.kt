/*
 * Drives the app's home screen under Robolectric against the backend's in-memory state, one
 * customer per test. Each test seeds that state through the rule, signs in with LoginFlow, waits
 * for the balance text, then taps views through AppDriver. It checks either the activity the tap
 * started or the backend's state and call log. The recorded started activities are cleared before
 * a tap, so LoginFlow.nextStarted reads only the one that tap opened. The private helpers chain:
 * home() signs in, sendToASavedWalletRecipient builds on it, and
 * sendHundredToASavedWalletRecipient builds on that.
 */
package qa.ooredoo.omm

import android.os.Looper
import android.widget.GridView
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
import org.robolectric.shadows.ShadowDialog
import qa.ooredoo.omm.AppDriver.views

/** The home screen after login and the jobs started from it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * JUnit rule holding the backend; each test seeds its state() before creating the AppDriver,
     * so the data is there when login runs.
     */
    @get:Rule
    val backend = WalletBackend.Rule()

    @Test
    fun homeShowsTheWalletBalanceTheBackendHolds() {
        // The number and code seeded here are the ones passed to login next; the balance string is
        // the wallet's starting amount.
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "1250.50")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        // Login returns before the balance request answers, so the test polls until the balance
        // text is non-empty before reading it.
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        // 1250.50 is split across two views: the whole part with a thousands separator gives
        // "1,250", and the fraction goes to the second view as ".50".
        assertEquals("1,250", app.current().findViewById<TextView>(R.id.tv_wallet_balance).text.toString())
        assertEquals(".50", app.current().findViewById<TextView>(R.id.tv_wallet_balance_decimal).text.toString())
    }

    @Test
    fun theFxWidgetShowsTheBackendsRateAndOpensTheFxScreen() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        // Empties the record of started activities so the nextStarted call below sees only what
        // the FX tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.rlay_fx_rate_home)
        val next = LoginFlow.nextStarted(app, 15)
        assertEquals("qa.ooredoo.omm.ui.fxrate.FxRateActivity", next.component?.className)
        // The home FX line is built from the rate the backend returns; it is read after the tap,
        // from the home activity that is still current.
        assertEquals("1 QAR = 22.8 INR  Wallet remit", app.current().findViewById<TextView>(R.id.txt_fx_rate_home).text.toString())
    }

    /** Taps a service of the home menu (a cell of its grid) as a finger would. */
    private fun tapService(app: AppDriver, label: String) {
        val grid = app.current().findViewById<GridView>(R.id.grid_view)
        val cell = app.findText(label) ?: throw AssertionError("no service \"$label\" on " + app.screen())
        // The grid's adapter position of the cell is needed for the click callback, which takes
        // the view, its position and its item id.
        val position = grid.getPositionForView(cell)
        // Fires the grid's item-click listener as a finger tap would; a plain performClick on the
        // cell would not reach it.
        grid.performItemClick(cell, position, grid.adapter.getItemId(position))
        // Runs the main-thread work the click posted, so any activity start is recorded before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachServiceOfTheHomeMenuOpensItsScreen() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        // Prefix joined to each map value below to form the full activity class name.
        val ui = "qa.ooredoo.omm.ui."
        val screens = linkedMapOf("Send money" to "sendmoneyinternational.SendMoneyActivity", "Payments" to "payments.PaymentsActivity",
            "Ooredoo services" to "topuprevamp.TopUpRevampHomeActivity", "Gift vouchers" to "giftvouchers.activity.GiftVouchersActivity",
            "Travel" to "common.WebviewActivity", "International payments" to "internationalpayments.activity.IntlPaymentsActivity",
            "Urban Point" to "urbanpoint.activity.UrbanPointActivity", "International top-up" to "internationaltopup.activity.InternationalTopUpActivity")
        // linkedMapOf keeps the listed order, so services are tapped in that order, and the
        // assertion message names the service that failed.
        for ((service, screen) in screens) {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            tapService(app, service)
            assertEquals(service, ui + screen, LoginFlow.nextStarted(app, 15).component?.className)
        }
        // Pay salaries without a domestic worker offers to add one first.
        tapService(app, "Pay salaries")
        // The label comes from resources, so it matches whatever the app shows in the test locale.
        val addWorker = app.current().getString(R.string.pay_salary_add_domestic_worker_label)
        app.waitUntil({ app.findText(addWorker) != null }, 100, 15)
        app.tap(addWorker)
        assertEquals(ui + "paysalary.PaySalaryActivity", LoginFlow.nextStarted(app, 15).component?.className)
    }

    /** Signs the seeded customer in and waits for the home screen's balance and the end of its requests. */
    private fun home(): AppDriver {
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        // The balance alone does not mean the home screen is idle; later tests tap tabs and sheets
        // that need the remaining requests to have ended.
        LoginFlow.homeSettled(app, backend.backend())
        return app
    }

    /** Taps the button of the sheet on top that shows the text. */
    private fun tapOnSheet(app: AppDriver, text: String) {
        // findViewsWithText matches any text containing the string, ignoring case, so the exact
        // match is picked out below.
        val found = ArrayList<android.view.View>()
        // Searches only the most recently shown dialog; the non-null assertion fails if no dialog
        // has a window.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        // first throws if no found view has exactly this text.
        var view = found.first { (it as TextView).text.toString() == text }
        // The label itself is often not clickable; the click listener sits on a parent, so the
        // loop climbs until it finds a clickable view.
        while (!view.isClickable) view = view.parent as android.view.View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMoreTabOpensTheProfileAndLogsOut() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        app.click(R.id.menuProfile)
        app.waitUntil({ app.findText("View profile") != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("View profile")
        assertEquals("qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity", LoginFlow.nextStarted(app, 15).component?.className)
        app.tap(app.current().getString(R.string.logout))
        // The first tap only opens a confirmation sheet; logging out happens from the sheet's own
        // button of the same label.
        tapOnSheet(app, app.current().getString(R.string.logout))
        assertEquals("qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity", LoginFlow.nextStarted(app, 15).component?.className)
        // The call log holds entries of the form "path -> code"; this checks that the logout
        // request reached the backend and got code 0.
        assertTrue(backend.state().calls.toString(), backend.state().calls.contains("/logout -> 0"))
    }

    @Test
    fun theNotificationsTabListsTheCustomersNotifications() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        backend.state().addNotification("55123456", "CARD", "Card replacement", "Your card replacement request was received")
        val app = home()
        app.click(R.id.menuNotification)
        app.waitUntil({ app.findText("Card replacement") != null }, 100, 15)
        assertTrue(app.screen(), app.findText("Your card replacement request was received") != null)
    }

    @Test
    fun theNotificationsTabListsANotificationThatCameWithoutAType() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        // The type is null here, so the list must render a notification whose type field is
        // absent.
        backend.state().addNotification("55123456", null, "Card delivered", "Your new card was delivered")
        val app = home()
        app.click(R.id.menuNotification)
        // waitUntil's result is asserted directly, so the test fails if the text never appears in
        // the wait.
        assertTrue(app.screen(), app.waitUntil({ app.findText("Your new card was delivered") != null }, 100, 15))
    }

    @Test
    fun theNotificationsTabListsTheTransferHistoryAndATapOpensATransfersStatus() {
        val st = backend.state()
        val me = st.addCustomer("55123456", "1234", "ACTIVE", "500")
        // Books a transfer and names its beneficiary on the returned record; the notifications tab
        // lists this history by that name.
        st.book("IR", me, "123456789012", java.math.BigDecimal("200.00"), java.math.BigDecimal("15.00")).benfName = "Ravi Kumar"
        val app = home()
        app.click(R.id.menuNotification)
        app.waitUntil({ app.findText("Ravi Kumar") != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Ravi Kumar")
        assertEquals(app.screen(), "qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity", LoginFlow.nextStarted(app, 15).component?.className)
    }

    @Test
    fun theRecipientsTabListsSavedRecipientsAndATapStartsASendToThem() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        backend.state().addRecipient("55123456", "IR", "Ravi", "Kumar", "IND", "BANK_DEPOSIT", "123456789012")
        // A wallet recipient has no account details; its phone number is set on the returned
        // record instead.
        backend.state().addRecipient("55123456", "P2P", "Huda", "Saeed", "QAT", "", "").msisdn = "66555444"
        val app = home()
        app.click(R.id.menuGroup)
        app.waitUntil({ app.findText("Ravi Kumar") != null && app.findText("Huda Saeed") != null }, 100, 15)
        // Each under its kind's heading, with no status badge (neither is held).
        val shown = app.screen().lines().map { it.trim() }
        // The screen dump has one "[text] ..." line per text view, so the wallet heading's index
        // plus one must be Huda Saeed's index, placing her directly under that heading.
        assertTrue(app.screen(), shown.indexOf("[text] " + app.current().getString(R.string.ooredoo_wallet)) + 1 == shown.indexOf("[text] Huda Saeed")
            && app.findText(app.current().getString(R.string.transfer_rejected_status)) == null)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Ravi Kumar")
        val next = LoginFlow.nextStarted(app, 15)
        assertEquals("qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity", next.component?.className)
    }

    /** Signs in a customer with 500 and a saved wallet recipient, and submits the amount to send the recipient from the send-money service. */
    private fun sendToASavedWalletRecipient(amount: String): AppDriver {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addCustomer("55998877", "1234", "ACTIVE", "10")
        // The recipient's number is the second customer's, so a transfer to Amal credits that
        // customer.
        st.addRecipient("55123456", "P2P", "Amal", "Saleh", "QAT", "", "").msisdn = "55998877"
        val app = home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tapService(app, "Send money")
        // Moves the driver onto the activity the tap started, before looking for the recipient on
        // it.
        app.follow(15)
        app.waitUntil({ app.findText("Amal Saleh") != null }, 100, 15)
        app.tap("Amal Saleh")
        app.follow(15)
        app.type(R.id.et_send_amount, amount)
        app.click(R.id.btn_submit_amount)
        return app
    }

    /**
     * Adds the confirm step to the amount screen and waits for the sent message, leaving the
     * driver on the receipt.
     */
    private fun sendHundredToASavedWalletRecipient(): AppDriver = sendToASavedWalletRecipient("100").also { app ->
        app.click(R.id.btn_make_transfer)
        app.waitUntil({ app.screen().contains(app.current().getString(R.string.money_has_sent)) }, 100, 15)
    }

    @Test
    fun anAmountOverTheBalanceIsRefusedWithItsMessageAndMovesNoMoney() {
        // 600 exceeds the seeded 500, so the backend refuses the transfer.
        val app = sendToASavedWalletRecipient("600")
        val refused = app.current().getString(R.string.err_msg_10156)
        app.waitUntil({ app.screen().contains(refused) }, 100, 15)
        assertTrue(app.screen(), app.screen().contains(refused))
        // The balance reads "500.00", two decimals, with nothing debited.
        assertEquals("500.00", backend.state().customer("55123456").balance.toPlainString())
    }

    @Test
    fun sendsMoneyToASavedWalletRecipientFromTheSendMoneyService() {
        val st = backend.state()
        val app = sendHundredToASavedWalletRecipient()
        // 100 moves from sender to receiver: 500 − 100 = 400.00 and 10 + 100 = 110.00.
        assertEquals("400.00" to "110.00", st.customer("55123456").balance.toPlainString() to st.customer("55998877").balance.toPlainString())
        assertTrue(app.screen(), app.screen().contains(app.current().getString(R.string.money_has_sent)))
        // Back from the receipt leads home.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        (app.current() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back from the receipt must start the dashboard activity instead of returning to the send
        // flow.
        assertEquals("qa.ooredoo.omm.ui.dashboard.MainActivity", LoginFlow.nextStarted(app, 15).component?.className)
    }

    @Test
    fun theWalletCardOpensTheWalletWithItsBalanceAndHistory() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "1250.50")
        st.addCustomer("55998877", "1234", "ACTIVE", "10")
        // A 40.00 wallet payment with zero fee, booked before login so it shows in the history and
        // is taken off the balance.
        val paid = st.book("P2P", st.customer("55123456"), "55998877", java.math.BigDecimal("40.00"), java.math.BigDecimal.ZERO)
        val app = home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.wallet_balance_card)
        app.follow(15)
        // The balance card shows what the wallet's balance answer holds (1250.50 less the 40 paid): until it comes,
        // the card shows the last balance the app kept.
        app.waitUntil({ app.findText("Wallet transfer") != null && app.findText("1,210") != null }, 100, 15)
        // 1250.50 − 40.00 = 1210.50, shown as "1,210" plus ".50"; the call log is added to the
        // message for diagnosis.
        assertTrue(app.screen() + st.calls, app.findText("1,210") != null && app.findText(".50") != null)
        assertTrue(app.screen(), app.findText("- 40.00") != null)
        // The row's date reads as a date and time, not milliseconds.
        assertTrue(app.screen(), app.findText(java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.US).format(java.util.Date(paid.time))) != null)
        // The history asks window by window back to a year ago, then stops.
        app.waitUntil({ false }, 100, 5)
        // A bound on successful history calls, showing the paging stops instead of looping.
        assertTrue(st.calls.toString(), st.calls.count { it == "/getTxnHistory -> 0" } < 10)
    }

    @Test
    fun afterATransferTheHomeScreenAsksForARatingAndTakesRemarks() {
        val st = backend.state()
        // A non-zero rating configuration on the backend is what makes the home screen offer the
        // rating sheet after a transfer.
        st.ratingConfigId = 3
        // ratingStatus is static and outlives a test, so it is reset here for this test.
        app.util.CommonUtils.ratingStatus = "" // as a new process starts; an earlier test may have rated
        val app = sendHundredToASavedWalletRecipient()
        // Back on the home screen (as the receipt's close opens it) the transfer's rating configuration brings the rating sheet.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // Counts unread-count requests while holding the call list's monitor as the lock.
        val unread = { synchronized(st.calls) { st.calls.count { it.startsWith("/getUnreadTxnUpdateCount") } } }
        // Snapshot taken before reopening home, so a later rise shows this visit's request chain
        // has finished.
        val before = unread()
        app.open(android.content.Intent(app.current(), qa.ooredoo.omm.ui.dashboard.MainActivity::class.java))
        app.waitUntil({ app.findText("Could be better") != null }, 100, 15)
        // The sheet comes with the cards, mid-way in the home's request chain; the rating is sent once that chain has
        // ended (its last request is the unread count), as the app builds every request in one shared map.
        assertTrue(st.calls.toString(), app.waitUntil({ unread() > before }, 100, 15))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Could be better")
        // follow returns the activity now in front; its class must be the rating screen.
        assertEquals("qa.ooredoo.omm.ui.apprating.AppRatingActivity", app.follow(15).javaClass.name)
        // The remarks screen: typed remarks and its next button send the rating with them.
        val all = { views(app.current().window.decorView) }
        app.waitUntil({ all().any { it is android.widget.EditText } }, 100, 15)
        (all().firstOrNull { it is android.widget.EditText } as? android.widget.EditText ?: throw AssertionError(app.screen())).setText("Faster transfers please")
        // The floating action button is the screen's next button; clicking it sends the rating
        // with the typed remarks.
        all().first { it is com.google.android.material.floatingactionbutton.FloatingActionButton }.performClick()
        // The rating lands in the customer's kyc map on the backend; waiting on the remarks key
        // covers the asynchronous send.
        app.waitUntil({ st.customer("55123456").kyc["appRatingRemarks"] == "Faster transfers please" }, 100, 15)
        // "Could be better" is stored as BETTER, and the remarks are stored as typed.
        assertEquals("BETTER" to "Faster transfers please", st.customer("55123456").kyc["appRating"] to st.customer("55123456").kyc["appRatingRemarks"])
    }
}
