/*
 * Robolectric tests that drive the wallet app from sign-in through the jobs many screens share:
 * session expiry, the home badge, the send-money limit and status polling, document requests for
 * held customers, pushes that open screens, contact picking and maintenance notices. Each test
 * seeds customers, recipients, bookings, notifications or config in the rule's backend state, then
 * drives screens through AppDriver and LoginFlow. Each asserts on text found on screen, on intents
 * the application started, or on the request paths the backend recorded in calls. The helpers
 * stack: home signs in, settledHome also waits for the home's requests, and pushOpens builds on
 * settledHome and tapPush. Before a start they mean to check, tests clear the application's queue
 * of started activities, so only later starts count.
 */
package qa.ooredoo.omm

import android.Manifest
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.GridView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.startup.InitializationProvider
import app.databinding.TopUpBinding2
import app.ekyc.model.CashOutVoucherData
import backend.WalletBackend
import com.google.firebase.messaging.FirebaseMessagingService
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity
import qa.ooredoo.omm.ui.cashout.VoucherStatusFragment
import qa.ooredoo.omm.ui.common.EnterOtpFragment
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity

/** The shared jobs every part rests on, run from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    /**
     * JUnit builds a new instance of this class, and so a new rule, for every test method. The get
     * target puts the annotation on the public getter, where JUnit accepts it, rather than on the
     * private backing field.
     */
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * Tapping the notification menu after the sessions expire must bring the app back to the
     * splash screen, carrying the signed-in number. The test then follows the screens until the
     * MPIN entry shows the session-expired message.
     */
    @Test
    fun anEndedSessionLogsOutToTheStartWhichAsksForTheMpinAgain() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = AppDriver()
        // the session ends once the home's own requests are answered: one of them ending it too would restart the app again
        settledHome(app)
        backend.state().expireSessions()
        // After this clear, nextStarted sees only the restart the tap causes, not the activities
        // started during sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.menuNotification)
        val restart = LoginFlow.nextStarted(app, 15)
        assertEquals("qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity", restart.component?.className)
        assertEquals("55123456", restart.getStringExtra("msisdn"))
        app.open(restart)
        var shown = app.follow(15)
        // Screens between the splash and the MPIN entry are followed without checks; only the
        // shown screen's class name ends the loop.
        while (shown.javaClass.simpleName != "EnterMpinActivity") shown = app.follow(15)
        val expired = shown.getString(R.string.err_msg_10001)
        // The wait's result is ignored. The assertTrue that follows fails with the current
        // screen's text as its message, a pattern most tests here use.
        app.waitUntil({ app.findText(expired) != null }, 100, 5)
        assertTrue(app.screen(), app.findText(expired) != null)
    }

    /** Signs the seeded customer in and waits for the home screen's balance. */
    private fun home(app: AppDriver) {
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        // A non-empty balance text marks the home screen as having its wallet data. The ?. chain
        // counts a missing view or null text as not ready yet.
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
    }

    /** Signs in and waits until the home screen has asked for all it shows (its last request is the unread count). */
    private fun settledHome(app: AppDriver) {
        home(app)
        LoginFlow.homeSettled(app, backend.backend())
    }

    /**
     * Two notifications seeded for the customer must give a badge number of 2 once the badge is
     * visible. The recorded request paths are the failure message, so a missing unread-count
     * request shows up in it.
     */
    @Test
    fun homeBadgesTheNotificationsTabWithTheUnreadCount() {
        val app = AppDriver()
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "100")
        st.addNotification("55123456", "CARD", "Card replacement", "Your card replacement request was received")
        st.addNotification("55123456", "CARD", "Card delivered", "Your new card was delivered")
        home(app)
        val main = app.current() as MainActivity
        app.waitUntil({ main.badgeDrawable?.isVisible == true }, 100, 15)
        assertEquals(st.calls.toString(), 2, main.badgeDrawable?.number)
    }

    /**
     * The customer's daily limit is 1500 and one P2P booking of 200.00 with zero fee is already
     * recorded. The amount step must therefore show 1500 minus 200, that is 1300, formatted
     * without decimals into txt_send_limit.
     */
    @Test
    fun theAmountStepShowsWhatIsLeftOfTheDailyLimit() {
        val st = backend.state()
        val me = st.addCustomer("55123456", "1234", "ACTIVE", "500").apply { dailyLimit = BigDecimal("1500") }
        st.addCustomer("55998877", "1234", "ACTIVE", "10")
        // Setting the recipient's msisdn links it to the second customer, so tapping its name
        // starts a transfer to 55998877.
        st.addRecipient("55123456", "P2P", "Amal", "Saleh", "QAT", "", "").msisdn = "55998877"
        st.book("P2P", me, "55998877", BigDecimal("200.00"), BigDecimal.ZERO)
        val app = AppDriver()
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.findText("Amal Saleh") != null }, 100, 15)
        app.tap("Amal Saleh")
        // follow moves the driver onto the screen the tap started, the amount step read below.
        app.follow(15)
        val limit = String.format(app.current().getString(R.string.txt_send_limit), "1300")
        assertTrue(app.screen(), app.waitUntil({ app.findText(limit) != null }, 100, 15))
    }

    /**
     * With otpP2PRequired set, confirming the transfer opens an OTP sheet, and the app then asks
     * for the transaction status. The test makes the first status request see "Inprocess" and the
     * next one the real status. It expects exactly two status requests before the sent heading and
     * the recipient line show, then checks the shared text.
     */
    @Test
    fun aTransferStillInProcessIsAskedAgainUntilItsResultShows() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500").loginFlags["otpP2PRequired"] = true
        st.addCustomer("55998877", "1234", "ACTIVE", "10").apply { firstName = "Amal"; lastName = "Saleh" }
        st.addRecipient("55123456", "P2P", "Amal", "Saleh", "QAT", "", "").msisdn = "55998877"
        val app = AppDriver()
        settledHome(app)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // In these tests, grid position 0 is the entry that starts sending money. performItemClick
        // with a null view and id 0 fires the grid's item listener directly.
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 0, 0)
        app.follow(15)
        app.waitUntil({ app.findText("Amal Saleh") != null }, 100, 15)
        app.tap("Amal Saleh")
        app.follow(15)
        app.type(R.id.et_send_amount, "100")
        app.click(R.id.btn_submit_amount)
        app.click(R.id.btn_make_transfer)
        // The sheet is looked up afresh on every call, because the current activity and its
        // fragments change while waiting. It is null until an EnterOtpFragment is attached.
        val sheet = { (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<EnterOtpFragment>().firstOrNull() }
        // check throws IllegalStateException with the lazily built screen text if no OTP was
        // issued or the sheet never appeared.
        check(app.waitUntil({ st.otpFor("55123456") != null && sheet() != null }, 100, 15)) { app.screen() }
        // The OTP typed is the one the backend state issued for this customer, read again when
        // used.
        sheet()!!.binding.otpInput.setText(st.otpFor("55123456"))
        sheet()!!.binding.btnSubmitOtp.performClick()
        // the booked transfer is still in process when the app first asks, and done by the next time
        check(app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)) { st.calls.toString() }
        // The booked status is saved so it can be put back after the in-process window.
        val booked = st.history("55123456")[0].status
        st.history("55123456")[0].status = "Inprocess"
        // The status goes back only once a /getTxnStatus path has been recorded. That request is
        // the one meant to see the in-process state, and a later one the finished result.
        check(app.waitUntil({ st.calls.any { it.startsWith("/getTxnStatus") } }, 100, 15)) { st.calls.toString() }
        st.history("55123456")[0].status = booked
        // what only the finished result shows: its heading and the line that names the recipient
        val done = app.current().getString(R.string.transfer_status_header_sent)
        val sentTo = app.current().getString(R.string.transfer_status_header_sent_desc_wallet, "Amal Saleh")
        val shown = app.waitUntil({ app.findText(done) != null && app.findText(sentTo) != null }, 100, 20)
        assertTrue(st.calls.toString() + app.screen(), shown)
        // Two status requests are expected: one while in process, and one after the status is
        // restored.
        assertEquals(2, st.calls.count { it.startsWith("/getTxnStatus") })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.iv_btn_share)
        // Sharing starts a chooser whose wrapped EXTRA_INTENT carries the text; the typed amount
        // 100 appears there as 100.00 QAR. The !! fails the test with NullPointerException when no
        // wrapped intent is present.
        assertEquals("I sent 100.00 QAR to Amal Saleh", LoginFlow.nextStarted(app, 15).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * An AML status of INFO_REQ makes the send-money entry show the additional-information sheet.
     * The null next started activity shows that no screen opened, which holds only because the
     * queue was cleared just before the tap.
     */
    @Test
    fun aHeldCustomersSendMoneyAsksForTheAdditionalInformation() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500").amlStatus = "INFO_REQ"
        val app = AppDriver()
        settledHome(app)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 0, 0)
        // the AML sheet (its layout shows no title): what is asked, with the later option
        val asked = app.current().getString(R.string.additional_info_desc)
        assertTrue(app.screen(), app.waitUntil({ app.findText(asked) != null && app.findText(app.current().getString(R.string.no_maybe_later)) != null }, 100, 15))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** A held customer's Recipients tab: its Okay got it opens the documents' upload. */
    private fun heldCustomersUpload(app: AppDriver): androidx.fragment.app.FragmentActivity {
        settledHome(app)
        app.click(R.id.menuGroup)
        check(app.waitUntil({ app.findText(app.current().getString(R.string.okay_gotit)) != null }, 100, 15)) { app.screen() }
        // The queue is cleared only once the tab's prompt shows, so starts made before Okay got it
        // is tapped are dropped.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap(app.current().getString(R.string.okay_gotit))
        // The cast to FragmentActivity fails the test if the opened screen is not one, since the
        // pages below are read from its fragment manager.
        return app.follow(15) as androidx.fragment.app.FragmentActivity
    }

    /**
     * A held customer's Recipients tab asks for its own documents; Okay got it opens their upload, a titled page for each
     * type the backend lists; once both are sent, the customer's information is under review, which the tab then says.
     */
    @Test
    fun aHeldCustomerSendsItsDocumentsAndIsThenUnderReview() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500").amlStatus = "INFO_REQ"
        val app = AppDriver()
        val upload = heldCustomersUpload(app)
        for (side in listOf("QID front", "QID back")) {
            // The page is looked up on every call because each document type gets its own fragment
            // in fv_container. This way the second pass sees the back side's page, not the first
            // one.
            val page = { upload.supportFragmentManager.findFragmentById(R.id.fv_container) as? qa.ooredoo.omm.ui.amlflow.DocumentUploadFragment }
            // A page counts as ready only when it is resumed and titled with upload_your_
            // formatted with the side: "QID front" on the first pass, "QID back" on the second.
            check(app.waitUntil({ page()?.isResumed == true && app.findText(upload.getString(R.string.upload_your_, side)) != null }, 100, 10)) { app.screen() }
            val binding = page()!!.binding as app.databinding.QidUploadBinding
            app.pickAPictureFromTheGallery(upload, binding.tvFromMobile)
            // Waiting for the action button to enable ties the click to the picked picture having
            // been taken in.
            check(app.waitUntil({ binding.actionButton.isEnabled }, 100, 10)) { app.screen() }
            binding.actionButton.performClick()
        }
        // Once both pages are done, a recorded /updateCustomerAddnlInfo request shows that the
        // documents were sent.
        check(app.waitUntil({ backend.state().calls.any { it.startsWith("/updateCustomerAddnlInfo") } }, 100, 15)) { app.screen() }
        // back from the submitted flow leads home (the gallery's picks were starts too)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        upload.onBackPressedDispatcher.onBackPressed()
        app.follow(15)
        // The unread count is the home's last request. A count of two, one from the first settle
        // and one after coming back, shows the home has asked again before the tab is opened.
        check(app.waitUntil({ backend.state().calls.count { it.startsWith("/getUnreadTxnUpdateCount") } == 2 }, 100, 15)) { app.screen() } // the home's requests again
        app.click(R.id.menuGroup)
        val review = app.current().getString(R.string.aml_submitted_desc)
        assertTrue(app.screen(), app.waitUntil({ app.findText(review) != null }, 100, 15))
    }

    /** A held customer's document chosen as a PDF: once the notice's Accept and the phone's permission allow it, the phone's PDF picker opens. */
    @Test
    fun aHeldCustomersPdfChoiceOpensThePdfPickerOnceAllowed() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500").amlStatus = "INFO_REQ"
        val app = AppDriver()
        val upload = heldCustomersUpload(app)
        val page = { upload.supportFragmentManager.findFragmentById(R.id.fv_container) as? qa.ooredoo.omm.ui.amlflow.DocumentUploadFragment }
        check(app.waitUntil({ page()?.isResumed == true }, 100, 10)) { app.screen() }
        (page()!!.binding as app.databinding.QidUploadBinding).tvFromMobile.performClick()
        check(app.waitUntil({ app.findText(upload.getString(R.string.file_choose_pdf)) != null }, 100, 5)) { app.screen() }
        app.tap(upload.getString(R.string.file_choose_pdf))
        check(app.waitUntil({ app.findText(upload.getString(R.string.accept)) != null }, 100, 5)) { app.screen() }
        app.tap(upload.getString(R.string.accept))
        // lastRequestedPermission is set only if Accept led to a runtime permission request;
        // otherwise the !! fails the test.
        val asked = shadowOf(upload).lastRequestedPermission!!
        // Robolectric shows no system dialog here. The permissions are therefore granted on the
        // shadow application and the result is handed in directly, where an IntArray of zeros
        // means each permission was granted, because PERMISSION_GRANTED is 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        upload.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        var picker: Intent? = null
        // The picker intent is captured inside the wait's lambda. The wait's result is ignored,
        // and when nothing starts, picker stays null and the action assertion fails.
        app.waitUntil({ picker = shadowOf(upload).nextStartedActivityForResult?.intent; picker != null }, 100, 5)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker?.action)
    }

    /** A customer whose documents the backend asks for (walletInfo's flag), not held, is asked for them on the Recipients tab. */
    @Test
    fun aCustomerAskedForItsDocumentsIsAskedOnTheRecipientsTab() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500").senderAdditionalInfoReq = true
        val app = AppDriver()
        settledHome(app)
        app.click(R.id.menuGroup)
        val asked = app.current().getString(R.string.additional_info_desc)
        assertTrue(app.screen(), app.waitUntil({ app.findText(asked) != null && app.findText(app.current().getString(R.string.no_maybe_later)) != null }, 100, 15))
    }

    /** The device hands the app's messaging service a push while the app is open; the dialog it shows is answered. */
    private fun tapPush(app: AppDriver, vararg data: Pair<String, String>) {
        val context = RuntimeEnvironment.getApplication()
        // The intent carries the messaging event action and the app's own package, so resolving it
        // finds the service this app declares for that action. The given pairs become the push's
        // extras.
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName).putExtras(bundleOf(*data))
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(context.packageManager.resolveService(push, 0).serviceInfo.name) as Class<FirebaseService>
        // startCommand with flags 0 and start id 1 hands the push intent to the newly created
        // service.
        Robolectric.buildService(service, push).create().startCommand(0, 1)
        // The app answers the push with an alert dialog, and its positive button is pressed to go
        // on to the screen the push names.
        check(app.waitUntil({ ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }, 100, 10)) { app.screen() }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Signs in, taps the push and checks the screen it starts, which [then] looks at once open. */
    private fun pushOpens(app: AppDriver, screen: Class<*>, vararg data: Pair<String, String>, then: (android.app.Activity) -> Unit) {
        settledHome(app)
        // Cleared so that the first start after the push is the screen it opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        try {
            tapPush(app, *data)
            val opened = LoginFlow.nextStarted(app, 5)
            assertEquals(screen.name, opened.component?.className)
            then(app.open(opened))
        } finally {
            // This runs even when an assertion inside fails, so the application-wide topActivity
            // set during this test does not stay set for later tests.
            OoredooApplication.topActivity = null
        }
    }

    /**
     * An IR booking of 100.00 with a 5.00 fee is given a recipient name, a country and status
     * SUBMITTED. The push's spare1 carries the booking id, and the opened transfer screen must
     * show the recipient's name.
     */
    @Test
    fun aPushAboutAnInternationalTransferOpensTheTransfersStatus() {
        // the process lifecycle the Application observes (the manifest's startup provider, which Robolectric does not create)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        val st = backend.state()
        val me = st.addCustomer("55123456", "1234", "ACTIVE", "500")
        val sent = st.book("IR", me, "7001", BigDecimal("100.00"), BigDecimal("5.00")).apply { benfName = "Ravi Kumar"; country = "IND"; status = "SUBMITTED" }
        val app = AppDriver()
        pushOpens(app, TransferSubmittedActivity::class.java, "text" to "Your transfer to Ravi Kumar was sent", "notifyType" to "IR_TXN", "spare1" to sent.id.toString()) {
            assertTrue(app.screen(), app.waitUntil({ app.screen().contains("Ravi Kumar") }, 100, 15))
        }
    }

    /** A cash-out voucher as the backend keeps it once made (GetVoucherAuth), not yet withdrawn; the push that tells of it. */
    private fun voucherPush(): Array<Pair<String, String>> {
        // The startup provider is set up inside the helper, so each voucher test has it before
        // building its AppDriver.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        val st = backend.state()
        val me = st.addCustomer("55123456", "1234", "ACTIVE", "500")
        // The cash-out is booked to the customer's own number with a fee of 1.00. Its id links the
        // voucher item below and the push's spare1.
        val cashOut = st.book("CASH_OUT", me, "55123456", BigDecimal("100.00"), BigDecimal("1.00"))
        // The voucher's txnId is the cash-out's id as text, and its serial 9001 is what
        // voucherShown waits for.
        me.items("VOUCHER").add(linkedMapOf("serial" to "9001", "code" to "12345678", "amount" to "100",
            "txnId" to cashOut.id.toString(), "status" to "1", "created" to System.currentTimeMillis().toString()))
        return arrayOf("text" to "Your cash-out voucher is ready", "notifyType" to "ATM_CASHOUT", "spare1" to cashOut.id.toString())
    }

    /** Waits for the voucher status step of a cash-out screen to show the voucher the backend keeps. */
    private fun voucherShown(app: AppDriver, screen: android.app.Activity) {
        val fragments = (screen as CashOutIntermediaryActivity).supportFragmentManager
        // The status step counts as shown once VoucherStatusFragment is the last fragment the
        // cash-out activity's manager lists.
        check(app.waitUntil({ fragments.fragments.lastOrNull() is VoucherStatusFragment }, 100, 15)) { app.screen() }
        val status = fragments.fragments.last() as VoucherStatusFragment
        // resendLiveData must hold a CashOutVoucherData with serial 9001. Any other value type
        // becomes null through as?, and the wait goes on.
        assertTrue(backend.state().calls.toString(), app.waitUntil({ (status.viewModel.resendLiveData.value as? CashOutVoucherData)?.serialNumber == "9001" }, 100, 15))
    }

    @Test
    fun aPushAboutACashOutVoucherOpensTheVouchersStatus() {
        val push = voucherPush()
        val app = AppDriver()
        pushOpens(app, CashOutIntermediaryActivity::class.java, *push) { voucherShown(app, it) }
    }

    /**
     * The first push opens the voucher's status, and the same push answered over it opens a second
     * status screen. Pressing back there must start MainActivity.
     */
    @Test
    fun backFromAVoucherPushedOverItsOwnStatusScreenLeadsHome() {
        val push = voucherPush()
        val app = AppDriver()
        pushOpens(app, CashOutIntermediaryActivity::class.java, *push) {
            voucherShown(app, it)
            // the same push again, while the voucher's status screen shows
            tapPush(app, *push)
            voucherShown(app, app.open(LoginFlow.nextStarted(app, 5)))
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            (app.current() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            assertEquals(MainActivity::class.java.name, LoginFlow.nextStarted(app, 5).component?.className)
        }
    }

    /**
     * The voucher push is answered twice, then a transfer push for the same customer. The
     * transfer's TransferSubmittedActivity is only checked, not opened, so the voucher's screen
     * stays current. The activity turn returns must still be the cash-out screen with voucher
     * status as its last fragment.
     */
    @Test
    fun aVouchersStatusPushedOverItsOwnStatusScreenStaysWhenTheDeviceTurnsAfterAnotherPush() {
        val push = voucherPush()
        val sent = backend.state().book("IR", backend.state().customer("55123456"), "7001", BigDecimal("100.00"), BigDecimal("5.00"))
        val app = AppDriver()
        pushOpens(app, CashOutIntermediaryActivity::class.java, *push) {
            tapPush(app, *push)
            voucherShown(app, app.open(LoginFlow.nextStarted(app, 5)))
            // another push, about a transfer, answered over the voucher's status screen
            tapPush(app, "text" to "Your transfer was sent", "notifyType" to "IR_TXN", "spare1" to sent.id.toString())
            assertEquals(TransferSubmittedActivity::class.java.name, LoginFlow.nextStarted(app, 5).component?.className)
            val fragments = (app.turn() as CashOutIntermediaryActivity).supportFragmentManager
            assertTrue(app.screen(), app.waitUntil({ fragments.fragments.lastOrNull() is VoucherStatusFragment }, 100, 5))
        }
    }

    /** A merchant payment the customer made (a QR payment at a till), and the push that tells of it. */
    private fun merchantPaymentPush(payment: String? = null): Array<Pair<String, String>> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        val st = backend.state()
        val me = st.addCustomer("55123456", "1234", "ACTIVE", "500")
        val paid = st.book("MERCHANT", me, "City Supermarket", BigDecimal("25.00"), BigDecimal.ZERO)
        // A given payment replaces the booked payment's id in spare1, as with "999999" in the
        // unknown-payment test. The customer and booking are made either way.
        return arrayOf("text" to "You paid City Supermarket 25 QAR", "notifyType" to "QR_PAYMENT", "spare1" to (payment ?: paid.id.toString()))
    }

    @Test
    fun aPushAboutAMerchantPaymentOpensItsConfirmation() {
        val push = merchantPaymentPush()
        val app = AppDriver()
        pushOpens(app, OtherMerchantsActivity::class.java, *push) {
            // the confirmation asks the payment's status by the id the push names
            val done = app.current().getString(R.string.txt_payment_done)
            assertTrue(app.screen(), app.waitUntil({ app.findText(done) != null }, 100, 15))
        }
    }

    /**
     * Same sequence as the voucher case: the payment's push twice, then a transfer push whose
     * screen is checked but not opened. After turn, the confirmation fragment must still be last.
     */
    @Test
    fun aPaymentsConfirmationPushedOverItsOwnScreenStaysWhenTheDeviceTurnsAfterAnotherPush() {
        val push = merchantPaymentPush()
        val sent = backend.state().book("IR", backend.state().customer("55123456"), "7001", BigDecimal("100.00"), BigDecimal("5.00"))
        val app = AppDriver()
        pushOpens(app, OtherMerchantsActivity::class.java, *push) {
            tapPush(app, *push)
            app.open(LoginFlow.nextStarted(app, 5))
            // another push, about a transfer, answered over the payment's confirmation
            tapPush(app, "text" to "Your transfer was sent", "notifyType" to "IR_TXN", "spare1" to sent.id.toString())
            assertEquals(TransferSubmittedActivity::class.java.name, LoginFlow.nextStarted(app, 5).component?.className)
            val fragments = (app.turn() as OtherMerchantsActivity).supportFragmentManager
            assertTrue(app.screen(), app.waitUntil({ fragments.fragments.lastOrNull() is qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment }, 100, 5))
        }
    }

    /**
     * spare1 names an id other than the booked payment's, and the opened confirmation must finish
     * itself. Here it is the activity that app.open returned.
     */
    @Test
    fun aPushAboutAPaymentTheBackendDoesNotKnowClosesTheConfirmation() {
        val push = merchantPaymentPush("999999")
        val app = AppDriver()
        pushOpens(app, OtherMerchantsActivity::class.java, *push) {
            assertTrue(app.screen(), app.waitUntil({ it.isFinishing }, 100, 15))
        }
    }

    /** The phone's address book as its contacts provider answers: one contact with a Qatari mobile number. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query answers one row, whatever its projection, selection or sort. Phone content
         * URIs get the contact_id and data1 columns, the names behind Phone.CONTACT_ID and
         * Phone.NUMBER, holding contact 1 and its number. Any other URI gets contact 1 with its
         * display name.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString()))
                MatrixCursor(arrayOf("contact_id", "data1")).apply { addRow(arrayOf("1", "+974 5599 8877")) }
            else MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("1", "Amal Saleh")) }
        /**
         * getType and insert return null, while delete and update report 0 rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Registering DeviceContacts under ContactsContract.AUTHORITY sends the app's contact queries
     * to it, and READ_CONTACTS is granted beforehand. Grid position 2 opens top-up. The contact's
     * "+974 5599 8877" must reach the number field as 55998877, without the prefix and spaces.
     */
    @Test
    fun theTopUpNumberIsPickedFromThePhonesContacts() {
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        val app = AppDriver()
        settledHome(app)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 2, 0)
        val topUp = app.follow(15)
        val form = (topUp as BaseActivity).binding as TopUpBinding2
        // the screen fills in the customer's own number when its amounts arrive; a number picked before then is overwritten
        check(app.waitUntil({ form.etEnterNumber.text.toString() == "55123456" }, 100, 15)) { app.screen() }
        form.ivPhonebook.performClick()
        // followForResult moves onto the contact picker that the phonebook icon started.
        app.followForResult(10)
        app.waitUntil({ app.findText("Amal Saleh") != null }, 100, 15)
        app.tap("Amal Saleh")
        check(app.waitUntil({ app.current().isFinishing }, 100, 5)) { app.screen() }
        // The picker has finished once a name was tapped. returnResult then hands its result back
        // to the top-up screen, whose field is read directly through the binding.
        app.returnResult()
        assertEquals("55998877", form.etEnterNumber.text.toString())
    }

    /**
     * The config entry keyed "systemDownTime:" plus the service name holds the notice text.
     * Tapping grid position 2 must show that text and start no activity.
     */
    @Test
    fun aServiceDownForMaintenanceShowsTheNoticeInsteadOfOpening() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.config["systemDownTime:OOREDOO_SERVICES"] = arrayOf("Ooredoo services are down for maintenance until 2 AM")
        val app = AppDriver()
        settledHome(app)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 2, 0)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Ooredoo services are down for maintenance until 2 AM") != null }, 100, 15))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * Without otpP2PRequired, the test enters no OTP: after make transfer it waits for the
     * money-sent text. Sharing must then start an ACTION_CHOOSER whose wrapped intent's text is
     * checked.
     */
    @Test
    fun theTransferReceiptIsSharedWithTheTextTheBackendSent() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addCustomer("55998877", "1234", "ACTIVE", "10").apply { firstName = "Amal"; lastName = "Saleh" }
        st.addRecipient("55123456", "P2P", "Amal", "Saleh", "QAT", "", "").msisdn = "55998877"
        val app = AppDriver()
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        check(app.waitUntil({ app.findText("Amal Saleh") != null }, 100, 15)) { app.screen() }
        app.tap("Amal Saleh")
        app.follow(15)
        app.type(R.id.et_send_amount, "100")
        app.click(R.id.btn_submit_amount)
        app.click(R.id.btn_make_transfer)
        check(app.waitUntil({ app.screen().contains(app.current().getString(R.string.money_has_sent)) }, 100, 15)) { app.screen() }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.iv_btn_share)
        val chooser = LoginFlow.nextStarted(app, 15)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("I sent 100.00 QAR to Amal Saleh", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
