package qa.ooredoo.omm

import backend.State
import backend.WalletBackend
import android.widget.GridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.network.ApiRequestType
import app.util.CommonUtils
import app.topup.TopUpStateHolder
import app.util.DateFormatType
import kotlinx.coroutines.runBlocking
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.ui.payments.PaymentsActivity
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import qa.ooredoo.omm.ui.splashscreen.SplashViewModel

/** The payment jobs, each from the payments screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * What a login leaves, until LoginFlow.logIn reaches the home screen: the app's own login calls
     * (checkLoginCredential, login with the OTP) through the launcher's use case, so the session cookie
     * lands in the app's client, and the login state the OTP step saves.
     */
    private fun signedIn(app: AppDriver, msisdn: String, mpin: String) {
        val splash = app.start(SplashScreenActivity::class.java) as SplashScreenActivity
        LoginFlow.nextStarted(app, 15)
        val vm = splash.viewModel as SplashViewModel
        runBlocking {
            vm.loginUseCase.performRequest(LoginRequestHashMap.checkLoginCredentialRequestHashMap("QAT", "+974", msisdn, mpin, false, false, "English"),
                ApiRequestType.CHECKCREDENTIAL)
            val reply = vm.loginUseCase.performRequest(LoginRequestHashMap.loginRequestHashMap("QAT", "+974", msisdn, mpin, false,
                backend.state().otpFor(msisdn), "", "ACTIVE", "", "English"), ApiRequestType.LOGIN) as CheckLoginCredentialResponse
            assertEquals("0", reply.status.code)
            CommonUtils.saveLoginState(reply, vm.sharedPref)
        }
        vm.sharedPref.setString("g_loginMsisdn", msisdn)
        vm.sharedPref.setString("g_loginIsdCode", "+974")
    }

    @Test
    fun paysTheOwnPostpaidMobileBill() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addBill("55123456", "120")
        // the payment is booked at half past noon (the next one)
        val noon = java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, 12); set(java.util.Calendar.MINUTE, 30); set(java.util.Calendar.SECOND, 0)
            if (timeInMillis < System.currentTimeMillis()) add(java.util.Calendar.DAY_OF_MONTH, 1) }
        st.advanceClock((noon.timeInMillis - System.currentTimeMillis()) / 1000)
        val app = AppDriver()
        signedIn(app, "55123456", "1234")
        app.start(PaymentsActivity::class.java)
        app.waitUntil({ app.findText("Shahry payment") != null }, 100, 10)
        app.tap("Shahry payment")
        app.waitUntil({ app.findText("Yes") != null }, 100, 10)
        app.tap("Yes")
        app.follow(10)
        app.waitUntil({ app.findText("500.00 QAR") != null }, 100, 10)
        app.type(R.id.edt_bill_amount, "120")
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ app.findText("Confirm") != null }, 100, 10)
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("You will pay") != null }, 100, 10))
        assertEquals(listOf("You will pay", "120.00"), rowTexts(app, "You will pay"))
        app.tap("Confirm")
        app.waitUntil({ st.otpFor("55123456") != null }, 100, 10)
        app.type(R.id.edt_otp, st.otpFor("55123456"))
        app.click(R.id.btn_submit_otp)
        app.waitUntil({ st.customer("55123456").balance.toPlainString() == "380.00" }, 100, 10)
        assertEquals("380.00", st.customer("55123456").balance.toPlainString())
        assertEquals("120.00", st.history("55123456")[0].amount.toPlainString())
        shahryStatus(app, "+974 5512 3456")
        assertTrue(app.screen(), Regex("12:3\\d PM").containsMatchIn(app.screen()))
    }

    /** The status step the OTP step opens once the payment's status is asked (5 s after it is paid): paid, for the number. */
    private fun shahryStatus(app: AppDriver, number: String) {
        assertEquals(app.screen(), true, app.waitUntil({ app.findText(app.current().getString(R.string.paid)) != null }, 100, 15))
        assertEquals(true, app.findText(number) != null)
    }

    /** Another number's bill: the sheet's "No, another number" asks for the number, then the amount, review and OTP. */
    @Test
    fun paysAnotherNumbersPostpaidBill() {
        val st = backend.state().apply { addCustomer("55123456", "1234", State.ACTIVE, "500"); addBill("55999888", "75") }
        val app = AppDriver()
        anotherNumbersBillConfirmed(app)
        wrongOtpFirst(app)
        enterOtp(app, "55123456")
        assertEquals(st.calls.takeLast(5).toString(), true, app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15))
        assertEquals("75.00", st.history("55123456")[0].amount.toPlainString())
        assertEquals("0.00", st.bills["55999888"]!!.toPlainString())
        shahryStatus(app, "+974 5599 9888")
    }

    /** Another number's 75 QAR bill, typed and confirmed on its review, so that its OTP step opens. */
    private fun anotherNumbersBillConfirmed(app: AppDriver) {
        anotherNumbersAmountStep(app, "55999888", "500.00 QAR")
        app.type(R.id.edt_bill_amount, "75")
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ app.findText("Confirm") != null }, 100, 10)
        app.tap("Confirm")
    }

    /** Back on the bill's OTP step shows its review again. */
    @Test
    fun backOnAPostpaidBillsOtpStepShowsItsReviewAgain() {
        backend.state().apply { addCustomer("55123456", "1234", State.ACTIVE, "500"); addBill("55999888", "75") }
        val app = AppDriver()
        anotherNumbersBillConfirmed(app)
        backFromTheOtpStep(app)
        assertEquals(app.screen(), true, app.waitUntil({
            app.step<androidx.fragment.app.Fragment>(R.id.local_transfer_container) is qa.ooredoo.omm.ui.payments.ShahryBillReviewFragment && app.findText("Confirm") != null }, 100, 10))
    }

    /** Another number with no bill: the amount step's pre-auth gets the backend's answer, which shows there, and nothing is paid. */
    @Test
    fun anotherNumberWithNoBillShowsTheBackendsMessage() {
        val st = backend.state().apply { addCustomer("55123456", "1234", State.ACTIVE, "400") }
        val app = AppDriver()
        anotherNumbersAmountStep(app, "66731188", "400.00 QAR")
        app.type(R.id.edt_bill_amount, "50")
        app.click(R.id.btn_submit_amount)
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("No bill is due on 66731188") != null }, 100, 10))
        assertEquals(true, st.history("55123456").isEmpty())
    }

    /** The Shahry sheet's "No, another number": the number step, then the amount step, which shows the wallet's balance. */
    private fun anotherNumbersAmountStep(app: AppDriver, number: String, balance: String) {
        paymentsFromHome(app, "55123456")
        app.tap("Shahry payment")
        app.waitUntil({ app.findText("No, another number") != null }, 100, 10)
        app.tap("No, another number")
        open(app, "qa.ooredoo.omm.ui.payments.ShahryBillActivity")
        app.waitUntil({ app.step<androidx.fragment.app.Fragment>(R.id.local_transfer_container)?.view != null }, 100, 10)
        val numberStep = app.step<qa.ooredoo.omm.ui.payments.ShahryBillPayFragment>(R.id.local_transfer_container)
        numberStep.binding.edtMobileNo.setText(number)
        numberStep.binding.btnBillPay.performClick()
        app.waitUntil({ app.findText(balance) != null }, 100, 10)
    }

    /** Signs the customer in from the launcher and opens the payments screen from the home screen's menu (its second item). */
    private fun paymentsFromHome(app: AppDriver, msisdn: String) {
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        LoginFlow.homeSettled(app, backend.backend())
        app.waitUntil({ app.current().findViewById<GridView>(R.id.grid_view)?.adapter != null }, 100, 15)
        val grid = app.current().findViewById<GridView>(R.id.grid_view)
        grid.performItemClick(grid, 1, 1L)
        open(app, "qa.ooredoo.omm.ui.payments.PaymentsActivity")
        app.waitUntil({ app.findText("Shahry payment") != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** The texts a list row shows (empty ones left out), the row found by one of its texts. */
    private fun rowTexts(app: AppDriver, text: String): List<String> {
        val row = app.findText(text)!!.parent as android.view.ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.filter { it is android.widget.TextView && it.isShown }
            .map { (it as android.widget.TextView).text.toString() }.filter { it.isNotEmpty() }
    }

    /** Opens the screen the program starts next, which must be this one. */
    private fun open(app: AppDriver, screen: String) {
        val next = LoginFlow.nextStarted(app, 15)
        assertEquals(screen, next.component?.className)
        app.open(next)
    }

    /** A wrong code at the payment's OTP step shows the backend's message there and pays nothing. */
    private fun wrongOtpFirst(app: AppDriver) = LoginFlow.wrongOtpFirst(app, backend.backend(), "55123456")

    /** Types the OTP the backend sent into the OTP step and submits it. */
    private fun enterOtp(app: AppDriver, msisdn: String) {
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.edt_otp)?.isShown == true }, 100, 15)
        app.type(R.id.edt_otp, backend.state().otpFor(msisdn))
        app.click(R.id.btn_submit_otp)
    }

    @Test
    fun paysSchoolFeesByANewAdmissionNumber() {
        // The Karwa amount step leaves its name in this global, which the payment's preAuth handler reads.
        app.util.PromoConstants.screenName = ""
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addBill("20231234", "250")
        val app = AppDriver()
        paymentsFromHome(app, "55123456")
        app.tap("DPS school tuition fees")
        open(app, "qa.ooredoo.omm.ui.payments.DPSPaymentActivity")
        app.type(R.id.edt_karwa_card_number, "20231234")
        app.click(R.id.btn_submit_card_number)
        app.waitUntil({ app.findText("No, thanks") != null }, 100, 10)
        app.tap("No, thanks")
        app.waitUntil({ app.findText("Confirm") != null }, 100, 15)
        app.tap("Confirm")
        enterOtp(app, "55123456")
        // the stand-in books the payment, then settles the bill: wait for both
        app.waitUntil({ st.history("55123456").isNotEmpty() && st.bills["20231234"]!!.signum() == 0 }, 100, 15)
        assertEquals("250.00", st.history("55123456")[0].amount.toPlainString())
        assertEquals("0.00", st.bills["20231234"]!!.toPlainString())
        // the status screen's rows: title, value and currency
        app.waitUntil({ app.findText("Amount paid") != null }, 100, 15)
        assertEquals(listOf("Amount paid", "250.00", "QAR"), rowTexts(app, "Amount paid"))
    }

    /** A saved admission number, picked from the payments screen's sheet, goes straight to its bill's review. */
    /** The customer has this number saved for the merchant; the payments screen's tile offers it in a sheet (label, number), and it is picked. */
    private fun pickSaved(app: AppDriver, merchant: String, id: String, tile: String, label: Int, screen: String) {
        backend.state().addCustomer("55123456", "1234", State.ACTIVE, "500").items("SAVED")
            .add(linkedMapOf("key" to "$merchant|$id", "merchantId" to merchant, "thirdPartyId" to id))
        paymentsFromHome(app, "55123456")
        app.tap(tile)
        val row = app.current().getString(label) + " " + android.text.BidiFormatter.getInstance().unicodeWrap(CommonUtils.formatDigitsGroup(id))
        assertEquals(app.screen(), true, app.waitUntil({ app.findText(row) != null }, 100, 15))
        app.tap(row)
        open(app, screen)
    }

    @Test
    fun paysSchoolFeesForASavedAdmissionNumber() {
        app.util.PromoConstants.screenName = ""
        val st = backend.state()
        st.addBill("20231234", "250")
        val app = AppDriver()
        pickSaved(app, "DPS_DOHA_SCHOOL_FEE", "20231234", "DPS school tuition fees", R.string.student_id, "qa.ooredoo.omm.ui.payments.DPSPaymentActivity")
        app.waitUntil({ app.findText("Confirm") != null }, 100, 15)
        app.tap("Confirm")
        wrongOtpFirst(app)
        enterOtp(app, "55123456")
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        assertEquals("250.00", st.history("55123456")[0].amount.toPlainString())
        assertEquals("20231234", st.history("55123456")[0].payee)
    }

    /** Back on the school fees' OTP step shows the review again. */
    @Test
    fun backOnTheSchoolFeesOtpStepShowsItsReviewAgain() {
        app.util.PromoConstants.screenName = ""
        backend.state().addBill("20231234", "250")
        val app = AppDriver()
        pickSaved(app, "DPS_DOHA_SCHOOL_FEE", "20231234", "DPS school tuition fees", R.string.student_id, "qa.ooredoo.omm.ui.payments.DPSPaymentActivity")
        app.waitUntil({ app.findText("Confirm") != null }, 100, 15)
        app.tap("Confirm")
        backFromTheOtpStep(app)
        assertEquals(app.screen(), true, app.waitUntil({
            app.step<androidx.fragment.app.Fragment>(R.id.local_transfer_container) is qa.ooredoo.omm.ui.payments.DPSReviewFragment && app.findText("Confirm") != null }, 100, 10))
    }

    @Test
    fun anUnknownAdmissionNumberShowsTheBackendsMessage() {
        app.util.PromoConstants.screenName = ""
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        paymentsFromHome(app, "55123456")
        app.tap("DPS school tuition fees")
        open(app, "qa.ooredoo.omm.ui.payments.DPSPaymentActivity")
        app.type(R.id.edt_karwa_card_number, "99999999")
        app.click(R.id.btn_submit_card_number)
        app.waitUntil({ app.findText("No, thanks") != null }, 100, 10)
        app.tap("No, thanks")
        app.waitUntil({ app.screen().contains("No bill found for 99999999") }, 100, 10)
        assertEquals(true, app.screen().contains("No bill found for 99999999"))
        assertEquals(0, st.history("55123456").size)
    }

    /** Opens the Karwa card top-up from the payments screen and enters a new card's number (not saved): its amount step. */
    private fun karwaAmountStep(app: AppDriver) {
        paymentsFromHome(app, "55123456")
        app.tap("Karwa card top up")
        open(app, "qa.ooredoo.omm.ui.payments.KarwaCardPaymentActivity")
        app.type(R.id.edt_karwa_card_number, "1234567890")
        app.click(R.id.btn_submit_card_number)
        app.waitUntil({ app.findText("No, thanks") != null }, 100, 10)
        app.tap("No, thanks")
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.edt_bill_amount) != null }, 100, 15)
    }

    @Test
    fun topsUpANewKarwaSmartCard() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        karwaAmountStep(app)
        app.type(R.id.edt_bill_amount, "40")
        app.click(R.id.btn_submit_amount)
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("You will pay") != null }, 100, 10))
        // the card number row shows the number entered
        assertEquals(app.screen(), true, rowTexts(app, "Card number").any { it.contains("1234 5678") })
        assertEquals(app.current().getString(R.string.btn_confirm), app.textOf(R.id.btn_confirm_karwa))
        app.click(R.id.btn_confirm_karwa)
        enterOtp(app, "55123456")
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        assertEquals("40.00", st.history("55123456")[0].amount.toPlainString())
        assertEquals("1234567890", st.history("55123456")[0].payee)
    }

    /** The user presses back on a payment's OTP step. */
    private fun backFromTheOtpStep(app: AppDriver) {
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.edt_otp)?.isShown == true }, 100, 15)
        (app.current() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
    }

    /** A new card's 40 QAR top-up, as far as its review. */
    private fun karwaReview(): AppDriver {
        backend.state().addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        karwaAmountStep(app)
        app.type(R.id.edt_bill_amount, "40")
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ app.findText("You will pay") != null }, 100, 10)
        return app
    }

    /** Back on the top-up's OTP step shows its review again, for the card entered. */
    @Test
    fun backOnAKarwaTopUpsOtpStepShowsItsReviewAgain() {
        val app = karwaReview()
        app.click(R.id.btn_confirm_karwa)
        backFromTheOtpStep(app)
        assertEquals(app.screen(), true, app.waitUntil({
            app.step<androidx.fragment.app.Fragment>(R.id.local_transfer_container) is qa.ooredoo.omm.ui.payments.KarwaReviewFragment && app.findText("You will pay") != null }, 100, 10))
        assertEquals(app.screen(), true, rowTexts(app, "Card number").any { it.contains("1234 5678") })
    }

    /** Edit on a new card's review opens its number step with the number entered, ready to go on. */
    @Test
    fun editOnAKarwaTopUpsReviewKeepsTheCardNumberReadyToGoOn() {
        val app = karwaReview()
        app.click(R.id.tv_edit)
        assertEquals(app.screen(), true, app.waitUntil({
            app.step<androidx.fragment.app.Fragment>(R.id.local_transfer_container) is qa.ooredoo.omm.ui.payments.KarwaCardNumberFragment }, 100, 10))
        assertEquals("1234567890", app.textOf(R.id.edt_karwa_card_number))
        assertEquals(true, app.current().findViewById<android.view.View>(R.id.btn_submit_card_number).isEnabled)
    }

    /** A card saved earlier (under the merchant id the app saves it with) is offered by the payments screen; the picked one goes straight to its amount. */
    @Test
    fun topsUpASavedKarwaCardPickedFromThePaymentsScreen() {
        val st = backend.state()
        val app = AppDriver()
        pickSaved(app, "KARWA_TOPUP", "1234567890", "Karwa card top up", R.string.karwa_card, "qa.ooredoo.omm.ui.payments.KarwaCardPaymentActivity")
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.edt_bill_amount) != null }, 100, 15)
        app.type(R.id.edt_bill_amount, "40")
        app.click(R.id.btn_submit_amount)
        app.click(R.id.btn_confirm_karwa)
        wrongOtpFirst(app)
        enterOtp(app, "55123456")
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        assertEquals("1234567890", st.history("55123456")[0].payee)
    }

    /** An amount above the card's maximum (the merchant list's) is refused on the amount step with the code's message; nothing is held. */
    @Test
    fun aKarwaTopUpAboveTheCardsMaximumIsRefused() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.maxTxnAmount = java.math.BigDecimal("100")
        val app = AppDriver()
        karwaAmountStep(app)
        app.type(R.id.edt_bill_amount, "150")
        app.click(R.id.btn_submit_amount)
        val step = (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<qa.ooredoo.omm.ui.payments.KarwaCardEnterAmountFragment>().first()
        assertEquals(String.format(app.current().getString(R.string.karwa_error), "1.00", "100"), step.binding.tilAmount.error.toString())
        assertEquals(false, st.calls.any { it.startsWith("/payment/billPayment") })
    }

    @Test
    fun buysAStreamingSubscriptionVoucher() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        paymentsFromHome(app, "55123456")
        app.tap("STARZPLAY")
        open(app, "qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionActivity")
        assertEquals(app.current().getString(R.string.txt_buy_voucher), app.textOf(R.id.btn_buy_voucher))
        app.click(R.id.btn_buy_voucher)
        // the review's amount row: the price in QAR, then (price QAR + fee QAR Fees)
        app.waitUntil({ app.findText("You will pay") != null }, 100, 15)
        assertEquals(listOf("You will pay", "35.00", "QAR", "(", "35.00", "QAR", "+", "0.00", "QAR", "Fees", ")"), rowTexts(app, "You will pay"))
        // the number row has no amount: its bracketed part is hidden
        assertEquals(2, rowTexts(app, "Ooredoo number").size)
        assertEquals(app.current().getString(R.string.btn_confirm), app.textOf(R.id.btn_voucher_confirm))
        app.click(R.id.btn_voucher_confirm)
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        assertEquals("35.00", st.history("55123456")[0].amount.toPlainString())
        // the status step, once the voucher's status is asked: its badge and the amount paid
        assertEquals(app.screen(), true, app.waitUntil({ app.findText(app.current().getString(R.string.amount_paid)) != null }, 100, 15))
        // finished: the status reads Completed (successful, paid) and shows the voucher code the backend issued
        val code = st.customer("55123456").items("SUBSCRIPTION")[0]["code"]!!
        assertEquals(app.screen(), true, app.waitUntil({ app.findText(code) != null }, 100, 15))
        for (text in listOf(R.string.txt_transaction_successful, R.string.paid)) assertNotNull(app.screen(), app.findText(app.current().getString(text)))
        // its transaction id is the booked transaction's
        assertNotNull(app.screen(), app.findText(st.history("55123456")[0].id.toString()))
    }

    @Test
    fun opensTheTicketingAndHotelPartnerPagesInTheWebView() {
        backend.state().addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        paymentsFromHome(app, "55123456")
        val payments = app.current()
        for ((tile, url) in listOf("Qtickets" to "https://q-tickets.com/ooredoo", "Booking.com" to "https://sp.booking.com/index.html?aid=YOUR_AFFILIATE_ID")) {
            app.waitUntil({ app.findText(tile) != null }, 100, 15)
            app.tap(tile)
            open(app, "qa.ooredoo.omm.ui.common.WebviewActivity")
            val web = first(app, android.webkit.WebView::class.java)!!
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            app.open(android.content.Intent(payments, PaymentsActivity::class.java))
            app.waitUntil({ app.findText("Shahry payment") != null }, 100, 15)
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        }
    }

    /** The first visible view of this type on the current screen. */
    private fun <T : android.view.View> first(app: AppDriver, type: Class<T>): T? = first(app.current().window.decorView, type)

    /** The first visible view of this type within this view. */
    private fun <T : android.view.View> first(root: android.view.View, type: Class<T>): T? {
        if (root.visibility != android.view.View.VISIBLE) return null
        if (type.isInstance(root)) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) first(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun scansAMerchantQrCodeAndPays() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        app.waitUntil({ app.current().findViewById<GridView>(R.id.grid_view)?.adapter != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menuScanner
        val qr = "000201010211260800001001520459995303634540525.005802QA5916City Supermarket6004Doha"
        app.waitUntil({ com.google.android.gms.vision.CameraSource.showToCamera(qr) }, 100, 15)
        open(app, "qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity")
        app.waitUntil({ first(app, qa.ooredoo.omm.ui.util.EnterAmountEditText::class.java) != null }, 100, 10)
        first(app, com.google.android.material.button.MaterialButton::class.java)!!.performClick()
        app.waitUntil({ first(app, androidx.recyclerview.widget.RecyclerView::class.java) != null }, 100, 10)
        first(app, androidx.appcompat.widget.AppCompatButton::class.java)!!.performClick()
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 10)
        assertEquals("25.00", st.history("55123456")[0].amount.toPlainString())
        // The paid reply goes on to the confirmation sheet after the payment's 5 s delay.
        val host = (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val confirmed = { host.fragments.any { it is qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment } }
        app.waitUntil(confirmed, 100, 15)
        org.junit.Assert.assertTrue(host.fragments.toString(), confirmed())
    }

    /** Signs the customer in, opens the scanner from the home screen's bottom bar and shows it a taxi's trip link. */
    private fun scanTaxi(app: AppDriver, msisdn: String, link: String) {
        showTaxiCode(app, msisdn, link)
        open(app, "qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity")
    }

    /** Signs in and shows a taxi's QR to the home's scanner. */
    private fun showTaxiCode(app: AppDriver, msisdn: String, link: String) {
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        LoginFlow.homeSettled(app, backend.backend())
        app.waitUntil({ app.current().findViewById<GridView>(R.id.grid_view)?.adapter != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menuScanner
        app.waitUntil({ com.google.android.gms.vision.CameraSource.showToCamera(link) }, 100, 15)
    }

    /** A code of no unpaid trip (processQRData answers 10404) shows the code's message on the scanner, and nothing opens. */
    @Test
    fun anUnknownTaxiTripCodeShowsTheCodesMessage() {
        backend.state().addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        showTaxiCode(app, "55123456", "https://app.karwatechnologies.com/trip/T9999")
        val message = CommonUtils.getErrorMessage(app.current(), "10404", "No unpaid taxi trip for this code")
        assertTrue(app.screen(), app.waitUntil({ app.findText(message) != null }, 100, 15))
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** A taxi's QR (a link to its trip) opens the fare's payment: amount from the trip, review, pay (no OTP for this customer). */
    @Test
    fun scansATaxiQrCodeAndPaysTheFare() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addBill("T7001", "37.5")
        val app = AppDriver()
        scanTaxi(app, "55123456", "https://app.karwatechnologies.com/trip/T7001")
        app.waitUntil({ app.screen().contains("500.00") }, 100, 15)
        app.click(R.id.btnNext)
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.btnKarwaQrMakeTransfer)?.isShown == true }, 100, 15)
        assertEquals(app.current().getString(R.string.btn_confirm), app.textOf(R.id.btnKarwaQrMakeTransfer))
        app.click(R.id.btnKarwaQrMakeTransfer)
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        assertEquals("37.50", st.history("55123456")[0].amount.toPlainString())
        assertEquals("T7001", st.history("55123456")[0].payee)
    }

    /** A fare above the wallet balance is refused on the payment screen with the code's message; nothing is held or booked. */
    @Test
    fun aFareAboveTheBalanceIsRefusedBeforeThePreAuth() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "20")
        st.addBill("T7002", "37.5")
        val app = AppDriver()
        scanTaxi(app, "55123456", "https://app.karwatechnologies.com/trip/T7002")
        app.waitUntil({ app.screen().contains("20.00") }, 100, 15)
        app.click(R.id.btnNext)
        app.waitUntil({ app.screen().contains("The amount is more than your balance") }, 100, 10)
        assertEquals(true, app.screen().contains("The amount is more than your balance"))
        assertEquals(false, st.calls.any { it.startsWith("/karwa/preAuth") })
    }

    /** Opens a browsable omm:// link, as the device hands it to the manifest's link screen (DeepLinkNavigateActivity). */
    private fun followLink(app: AppDriver, link: String, sameSession: Boolean = false) {
        if (!sameSession) utils.SessionData.promoCode = "" // the link an earlier test's app session kept (a process keeps one)
        val context = RuntimeEnvironment.getApplication()
        val view = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(android.content.Intent.CATEGORY_BROWSABLE)
        val screen = context.packageManager.resolveActivity(view, 0)!!.activityInfo
        app.open(view.setClassName(screen.packageName, screen.name))
    }

    /** Follows the legacy international payment's deep link to India's electricity operator, and returns its account step's submit button. */
    private fun intlBillAccountStep(app: AppDriver): android.widget.ImageButton {
        // The process lifecycle the Application observes (the manifest's startup provider, which Robolectric does not create).
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        backend.state().addCustomer("55123456", "1234", State.ACTIVE, "500")
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        app.waitUntil({ app.current().findViewById<GridView>(R.id.grid_view)?.adapter != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        followLink(app, "omm://app/intl_payments")
        open(app, "qa.ooredoo.omm.ui.payments.InternationalPaymentActivity")
        app.waitUntil({ app.findText("India") != null }, 100, 15)
        app.tap("India")
        app.waitUntil({ app.findText("India Electricity") != null }, 100, 15)
        app.tap("India Electricity")
        app.waitUntil({ first(app.current().findViewById<android.view.View>(R.id.local_transfer_container), android.widget.EditText::class.java) != null }, 100, 15)
        return (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment>().first().binding.btnSubmit
    }

    /** The legacy international payment its deep link opens: a country's bill service, its operator, the account, a product, review, pay. */
    @Test
    fun paysAnInternationalBillFromItsDeepLink() {
        val st = backend.state()
        val app = AppDriver()
        val submit = intlBillAccountStep(app)
        val step = { app.current().findViewById<android.view.View>(R.id.local_transfer_container) }
        first(step(), android.widget.EditText::class.java)!!.setText("12345678")
        submit.performClick()
        app.waitUntil({ (first(step(), androidx.recyclerview.widget.RecyclerView::class.java)?.childCount ?: 0) > 0 }, 100, 15)
        // each product row is titled by its name
        val product = "India Electricity 100 INR"
        assertEquals(app.screen(), true, texts(step()).containsAll(listOf(product, "India Electricity 500 INR")))
        first(step(), androidx.recyclerview.widget.RecyclerView::class.java)!!.getChildAt(0).performClick()
        app.waitUntil({ app.findText("Confirm") != null }, 100, 15)
        // the review's rows: the rate (the product's amount for its price) and the product
        val review = texts(step())
        val rows = listOf(app.current().getString(R.string.txt_exchange_rate), "100.00 INR = 4.39 QAR", app.current().getString(R.string.txt_product), product)
        assertEquals(review.toString(), true, review.containsAll(rows))
        app.tap("Confirm")
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        assertEquals("4.39", st.history("55123456")[0].amount.toPlainString())
        // the status follows the transaction's status request, with its id
        val txnId = st.history("55123456")[0].id.toString()
        assertTrue(app.screen(), app.waitUntil({ app.findText(txnId) != null }, 1000, 30))
        assertTrue(app.screen(), app.screen().contains("[text] Paid"))
        // its amount paid row: the product's amount
        val status = texts(step())
        assertEquals(status.toString(), "100.00", status[status.indexOf(app.current().getString(R.string.amount_paid)) + 1])
    }

    /** Back on the legacy international payment's account step shows the operators again. */
    @Test
    fun backOnAnInternationalBillsAccountStepShowsItsOperatorsAgain() {
        val app = AppDriver()
        intlBillAccountStep(app)
        (app.current() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertEquals(app.screen(), true, app.waitUntil({
            app.step<androidx.fragment.app.Fragment>(R.id.local_transfer_container) is qa.ooredoo.omm.ui.payments.InternationalProviderListFragment && app.findText("India Electricity") != null }, 100, 10))
    }

    /** A second link in the same app session opens its own screen (the session kept the first link and opened it again). */
    @Test
    fun aSecondLinkInOneSessionOpensItsOwnScreen() {
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        backend.state().addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        app.waitUntil({ app.current().findViewById<GridView>(R.id.grid_view)?.adapter != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        followLink(app, "omm://app/intl_payments")
        open(app, "qa.ooredoo.omm.ui.payments.InternationalPaymentActivity")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        followLink(app, "omm://app/ooredoo_services", sameSession = true)
        assertEquals("qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity", LoginFlow.nextStarted(app, 15).component?.className)
    }

    /** The step the international top-up's navigation host shows now, if it is of this type. */
    private fun ituStep(app: AppDriver, type: Class<*>): androidx.fragment.app.Fragment? =
        ((app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_international_top_up)
            as? androidx.navigation.fragment.NavHostFragment)?.childFragmentManager?.fragments?.firstOrNull { type.isInstance(it) }

    /** Signs in, follows the international top-up link and picks the Philippines: the number step, once its recent top-ups are asked for. */
    private fun ituNumberStep(app: AppDriver, st: State): qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment {
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        app.waitUntil({ app.current().findViewById<GridView>(R.id.grid_view)?.adapter != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        followLink(app, "omm://app/intl_topup")
        open(app, "qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity")
        app.waitUntil({ app.findText("Philippines") != null }, 100, 15)
        app.tap("Philippines")
        val numberStep = qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment::class.java
        assertEquals(app.screen(), true, app.waitUntil({ st.calls.contains("/dtone/getRecentAirtimeBundleList -> 0") }, 100, 15))
        app.waitUntil({ false }, 100, 1)
        val step = ituStep(app, numberStep) as qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment?
        assertEquals(app.screen(), true, step?.view != null)
        return step!!
    }

    /** Picks the product, waits for its review (after the pre-auth) and confirms there, until the customer has this many transactions. */
    private fun payAtReview(app: AppDriver, st: State, product: String, booked: Int) {
        app.tap(product)
        val review = qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpReviewFragment::class.java
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ ituStep(app, review)?.view != null }, 100, 15))
        val reviewStep = ituStep(app, review) as qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpReviewFragment
        // its rows: the number, what the customer pays (32.47 QAR) and gets
        val rows = reviewStep.binding.itemsList
        app.waitUntil({ rows.childCount >= 3 }, 100, 5)
        assertEquals(texts(rows).toString(), true, texts(rows).containsAll(listOf(app.current().getString(R.string.you_will_pay), "32.47")))
        val confirm = reviewStep.binding.btnItuMakeTransfer
        app.waitUntil({ confirm.isShown }, 100, 5)
        confirm.performClick()
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ st.history("55123456").size == booked }, 100, 15))
    }

    /** The status sheet after the booking: its binding's texts from the status the reply gave, its date and the flow's type. */
    private fun ituStatusSheet(app: AppDriver, st: State, type: String) {
        val sheet = qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpConfirmationFragment::class.java
        assertEquals(true, app.waitUntil({ (ituStep(app, sheet) as? qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpConfirmationFragment)?.binding?.textView2?.text?.isNotEmpty() == true }, 100, 15))
        val binding = (ituStep(app, sheet) as qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpConfirmationFragment).binding!!
        assertEquals(listOf("Paid", "Transaction successful", type, "Balance updated"), listOf(binding.mbundleRequestTheMoney, binding.mbundleSendTheMoney, binding.textView2, binding.thisAndBundlePayTheBill).map { it.text.toString() })
        val date = CommonUtils.formatMillis(st.history("55123456")[0].time.toString(), DateFormatType.LANG_DATE_LONG_YEAR_TIME)
        assertEquals(date, binding.mbundleBuyTheGift.text.toString())
        // its rows: the amount paid and the transaction id
        app.waitUntil({ binding.recyclerView.childCount == 3 }, 100, 5)
        val rows = texts(binding.recyclerView)
        val paid = listOf(app.current().getString(R.string.amount_paid), "32.47", app.current().getString(R.string.transaction_id), st.history("55123456")[0].id.toString())
        assertEquals(rows.toString(), true, rows.containsAll(paid))
    }

    /** The texts of the text views in this view and under it. */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * International top-up, airtime: the number step starts on airtime (its radio and the flow's type); the number (after the
     * country's dialling code) finds its operator, whose airtime products list, and the picked one is paid.
     */
    @Test
    fun sendsAirtimeToAForeignNumber() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        val step = ituNumberStep(app, st)
        // the step starts as airtime, on screen and in the flow's state
        assertEquals(listOf(true, "Airtime"), listOf(step.binding.firstRadio.isChecked, TopUpStateHolder.ituModel.internationalTopUpType))
        step.binding.inputField.requestFocus()
        step.binding.inputField.setText("9171234567")
        assertEquals(app.screen(), true, app.waitUntil({ step.binding.btnNext.isEnabled }, 100, 5))
        step.binding.btnNext.performClick()
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ app.findText("500 PHP") != null }, 100, 15))
        assertEquals(true, st.calls.contains("/dtone/getAirtimeBundleProducts -> 0"))
        payAtReview(app, st, "500 PHP", 1)
        ituStatusSheet(app, st, "Airtime top up")
        assertEquals("PHL-MOB", st.history("55123456")[0].serviceProvider)
        assertEquals("32.47", st.history("55123456")[0].amount.toPlainString())
    }

    /**
     * International top-up: a data bundle to a foreign number. The number step stays while the recent top-ups
     * arrive (they fill its recharge-again row); the customer switches it to bundles; the typed number leads to the country's data-bundle
     * operator, whose products list; a picked product's pre-auth opens the review, and confirming pays it.
     */
    @Test
    fun sendsADataBundleToAForeignNumber() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        // an earlier bundle, which the number step offers to recharge again
        st.addPastPayment("INTL_TOPUP", "55123456", "639170000001", "20", 3).serviceProvider = "PHL-DATA"
        val app = AppDriver()
        val step = ituNumberStep(app, st)
        assertEquals(app.screen(), true, app.waitUntil({ app.screen().contains("639170000001") }, 100, 10))
        step.binding.secondRadio.performClick()
        step.binding.inputField.requestFocus()
        step.binding.inputField.setText("639171234567")
        assertEquals(app.screen(), true, app.waitUntil({ step.binding.btnNext.isEnabled }, 100, 5))
        step.binding.btnNext.performClick()
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("Philippines Data Bundles") != null }, 100, 15))
        // The operator row's logo takes the tap (its binding's click target).
        (app.findText("Philippines Data Bundles").parent as android.view.ViewGroup).getChildAt(1).performClick()
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("Philippines Data Bundles 500 PHP") != null }, 100, 15))
        assertEquals(true, st.calls.contains("/dtone/getAirtimeBundleProducts -> 0"))
        payAtReview(app, st, "Philippines Data Bundles 500 PHP", 2)
        ituStatusSheet(app, st, "Bundle purchase")
        assertEquals("32.47", st.history("55123456")[0].amount.toPlainString())
        assertEquals("PHL-DATA", st.history("55123456")[0].serviceProvider)
    }

    /** The account field checks the operator's pattern: a number too short shows the code's message and keeps the step's button off. */
    @Test
    fun anInternationalBillAccountOutsideTheOperatorsPatternIsRefused() {
        val app = AppDriver()
        val submit = intlBillAccountStep(app)
        first(app.current().findViewById<android.view.View>(R.id.local_transfer_container), android.widget.EditText::class.java)!!.setText("123")
        app.waitUntil({ app.screen().contains("Account number is invalid") }, 100, 5)
        assertEquals(true, app.screen().contains("Account number is invalid"))
        assertEquals(false, submit.isEnabled)
    }

    /** The step the international payments screen's navigation host shows now, if it is of this type. */
    private fun <T> intlStep(app: AppDriver, type: Class<T>): T? =
        ((app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_intl_payments)
            as? androidx.navigation.fragment.NavHostFragment)?.childFragmentManager?.fragments?.filterIsInstance(type)?.firstOrNull()

    /**
     * Signs the customer in and follows international payments from the payments screen's tile: India's bill
     * category, its operator and the account number the operator asks for; returns the price button of the
     * operator's product of 100 INR.
     */
    private fun intlProductPrice(app: AppDriver, msisdn: String): android.view.View {
        submitIntlAccount(app, msisdn, "Electricity")
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("India Electricity 100 INR") != null }, 100, 15))
        return first(app.findText("India Electricity 100 INR").parent as android.view.View, com.google.android.material.button.MaterialButton::class.java)!!
    }

    /** Signs the customer in, opens India's category of international payments, its operator, and submits account 12345678 on its details step. */
    private fun submitIntlAccount(app: AppDriver, msisdn: String, category: String) {
        tapIntlOperator(app, msisdn, category)
        val details = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment::class.java
        app.waitUntil({ intlStep(app, details)?.view != null }, 100, 15)
        val step = intlStep(app, details)!!
        first(step.binding.buttonRow, android.widget.EditText::class.java)!!.setText("12345678")
        assertEquals(app.screen(), true, app.waitUntil({ step.binding.btnSubmit.isEnabled }, 100, 5))
        step.binding.btnSubmit.performClick()
    }

    /** Signs the customer in, opens India's category of international payments and taps its operator. */
    private fun tapIntlOperator(app: AppDriver, msisdn: String, category: String) {
        paymentsFromHome(app, msisdn)
        app.tap("International payment")
        open(app, "qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity")
        app.waitUntil({ app.findText("India") != null }, 100, 15)
        app.tap("India")
        app.waitUntil({ app.findText(category) != null }, 100, 15)
        app.tap(category)
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("India $category") != null }, 100, 15))
        app.tap("India $category")
    }

    /**
     * International bill: a country's bill category, its operator and the account lead to the operator's products;
     * a product's price opens the review, and confirming it with the OTP pays the product's price.
     */
    @Test
    fun paysAnInternationalBillProductByCountryCategoryAndOperator() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        val price = intlProductPrice(app, "55123456") as android.widget.TextView
        assertEquals("4.39 QAR", price.text.toString())
        price.performClick()
        payAtIntlReview(app, st, 1)
        assertEquals("4.39", st.history("55123456")[0].amount.toPlainString())
        assertEquals("IND-BILL", st.history("55123456")[0].serviceProvider)
    }

    /** The OTP step of an international payment still takes the code from the SMS after the customer left the app to read it and came back. */
    @Test
    fun theInternationalPaymentsOtpStepReadsTheSmsAfterTheCustomerComesBack() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500").loginFlags["otpHalaTopupRequired"] = true
        val app = AppDriver()
        intlProductPrice(app, "55123456").performClick()
        val review = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentReviewFragment::class.java
        assertEquals(app.screen(), true, app.waitUntil({ intlStep(app, review)?.binding?.btnConfirm?.isShown == true }, 100, 15))
        intlStep(app, review)!!.binding.btnConfirm.performClick()
        val otpStep = { intlStep(app, qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterOtpFragment::class.java) }
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ st.otpFor("55123456") != null && otpStep()?.view != null }, 100, 15))
        app.leaveAndReturn()
        val sms = android.content.Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status.RESULT_SUCCESS)
            .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is ${st.otpFor("55123456")}.")
        app.current().sendBroadcast(sms, com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION)
        assertEquals(app.screen(), true, app.waitUntil({ otpStep()!!.binding.otpInput.text.toString() == st.otpFor("55123456") }, 100, 5))
    }

    /** India's water operator (paid by statement), account 12345678's statement due this much: submits the account on its details step. */
    private fun submitStatementAccount(st: State, due: String): AppDriver {
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addBill("12345678", due)
        return AppDriver().also { submitIntlAccount(it, "55123456", "Water") }
    }

    /**
     * International bill, a statement operator: the account submitted on the details step asks the operator's products, whose
     * one variable product asks the account's statement; its due amount fills the amount screen, and the OTP pays it.
     */
    @Test
    fun paysAnInternationalBillByItsAccountsStatementFromTheDetailsStep() {
        val st = backend.state()
        val app = submitStatementAccount(st, "228")
        payStatementAtAmountScreen(app, st, 1)
        assertEquals(listOf("10.00", "IND-WATER"), listOf(st.history("55123456")[0].amount.toPlainString(), st.history("55123456")[0].serviceProvider))
    }

    /** The details step's statement when it allows no payment (nothing due): the step's message, no amount screen. */
    @Test
    fun aStatementThatAllowsNoPaymentShowsTheDueDateMessageOnTheDetailsStep() {
        val st = backend.state()
        val app = submitStatementAccount(st, "0")
        dueDateOverShown(app, st)
    }

    /** A product above the balance: its pre-auth is refused with the backend's message, no review opens, nothing is paid. */
    @Test
    fun anInternationalProductAboveTheBalanceIsRefusedAtItsPreAuth() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "3")
        val app = AppDriver()
        intlProductPrice(app, "55123456").performClick()
        val message = CommonUtils.getErrorMessage(app.current(), "10156", "Insufficient balance")
        assertEquals(app.screen(), true, app.waitUntil({ app.screen().contains(message) }, 100, 15))
        val review = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentReviewFragment::class.java
        assertEquals(null, intlStep(app, review))
        assertEquals(0, st.history("55123456").size)
    }

    /**
     * Jobs-payments 3: a country's category screen offers the customer's earlier payments there in its pay-again strip;
     * a tapped one (DispatchingListener kind 0) is checked, pre-authorised and reviewed, and the OTP pays it again.
     */
    @Test
    fun paysAgainAPreviousInternationalPaymentFromTheCategoryScreensStrip() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addPastPayment("TOPUP", "55123456", "12345678", "4.39", 3).apply { serviceProvider = "IND-BILL"; productId = "IND-BILL-P100" }
        val app = AppDriver()
        tapPayAgainRow(app)
        payAtIntlReview(app, st, 2)
        assertEquals("4.39", st.history("55123456")[0].amount.toPlainString())
        assertEquals("IND-BILL-P100", st.history("55123456")[0].productId)
    }

    /** Signs 55123456 in, opens India's category screen of international payments and taps the first row of its pay-again strip. */
    private fun tapPayAgainRow(app: AppDriver) {
        paymentsFromHome(app, "55123456")
        app.tap("International payment")
        open(app, "qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity")
        app.waitUntil({ app.findText("India") != null }, 100, 15)
        app.tap("India")
        val category = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCategoryFragment::class.java
        // the row's card, once its binding has given it the click listener
        val card = { intlStep(app, category)?.binding?.rvPayAgain?.getChildAt(0)?.let { row -> generateSequence(listOf(row)) { l -> l.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().firstOrNull { it.hasOnClickListeners() } } }
        assertEquals(app.screen(), true, app.waitUntil({ card() != null }, 100, 15))
        card()!!.performClick()
    }

    /** An earlier payment of account 12345678's bill (a product id that names no fixed product), the account's statement due this much; taps it on the strip. */
    private fun tapStatementOnStrip(app: AppDriver, st: State, due: String) {
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addPastPayment("TOPUP", "55123456", "12345678", "4.39", 3).apply { serviceProvider = "IND-BILL"; productId = "IND-BILL" }
        st.addBill("12345678", due)
        tapPayAgainRow(app)
    }

    /**
     * Jobs-payments 3, the strip's statement branch: an earlier payment of the account's bill (a product id that names
     * no fixed product) asks for the account's statement, whose due amount fills the amount screen; its submit is
     * pre-authorised and reviewed, and the OTP pays the due amount in QAR.
     */
    @Test
    fun paysAgainAnAccountsStatementFromTheCategoryScreensStrip() {
        val st = backend.state()
        val app = AppDriver()
        tapStatementOnStrip(app, st, "228")
        payStatementAtAmountScreen(app, st, 2)
        assertEquals("10.00", st.history("55123456")[0].amount.toPlainString())
    }

    /** The statement branch when the statement allows no payment (nothing due): the screen's message, no amount screen. */
    @Test
    fun aPayAgainStatementThatAllowsNoPaymentShowsTheDueDateMessage() {
        val st = backend.state()
        val app = AppDriver()
        tapStatementOnStrip(app, st, "0")
        dueDateOverShown(app, st)
    }

    /**
     * Jobs-payments 3, the strip's multi-variable branch: an earlier payment over months (its product value carries them)
     * opens the detail screen with its account; the months picked there multiply the monthly amount, and the OTP pays it.
     */
    @Test
    fun paysAgainAPaymentOverMonthsFromTheCategoryScreensStrip() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addPastPayment("TOPUP", "55123456", "+97455123456", "10.00", 30).apply {
            serviceProvider = "IND-BILL"; productId = "IND-BILL"; productValue = "76:IND-BILL:3"
            fields.putAll(mapOf("ACCOUNT_ID" to "12345678", "FROM_DATE" to "2026-01-01", "TO_DATE" to "2026-03-31"))
        }
        val app = AppDriver()
        tapPayAgainRow(app)
        assertEquals("12345678", monthsFields(app, st)[0].text.toString())
        payThreeMonthsOnDetailsStep(app, st, 2)
    }

    /**
     * International bill, a multi-variable operator: India's social security operator offers its contribution product in
     * the products sheet; the account and the months entered on the details step lead to the amount screen, where the
     * monthly amount, priced at the product's currency's rate, is multiplied by the months, and the OTP pays it.
     */
    @Test
    fun paysAContributionOverMonthsPickedFromAnOperatorsProductsSheet() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        tapIntlOperator(app, "55123456", "Social security")
        // the operator's products sheet
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("India Social security monthly") != null }, 100, 15))
        app.tap("India Social security monthly")
        monthsFields(app, st)[0].setText("12345678")
        payThreeMonthsOnDetailsStep(app, st, 1)
        assertEquals("IND-SSS", st.history("55123456")[0].serviceProvider)
    }

    /** The details step of a payment over months, once it shows its account and month fields: those fields. */
    private fun monthsFields(app: AppDriver, st: State): List<android.widget.EditText> {
        val details = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment::class.java
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ (intlStep(app, details)?.binding?.buttonRow?.childCount ?: 0) >= 3 }, 100, 15))
        val step = intlStep(app, details)!!
        return (0 until 3).map { (step.binding.buttonRow.getChildAt(it) as com.google.android.material.textfield.TextInputLayout).editText!! }
    }

    /** Picks three months on the details step, 76 INR a month on the amount screen (10.00 QAR), and pays it until this many are booked. */
    private fun payThreeMonthsOnDetailsStep(app: AppDriver, st: State, booked: Int) {
        val step = intlStep(app, qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment::class.java)!!
        val fields = monthsFields(app, st)
        // to the second month after the first: three months
        (fields[2] as android.widget.AutoCompleteTextView).setText(step.startDateList[2], false)
        assertEquals(app.screen(), true, app.waitUntil({ step.binding.btnSubmit.isEnabled }, 100, 5))
        step.binding.btnSubmit.performClick()
        val amount = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment::class.java
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ intlStep(app, amount)?.installmentCount == 3 }, 100, 15))
        val amountStep = intlStep(app, amount)!!
        // 76 INR a month for three months
        amountStep.binding.amountInput.setText("76")
        assertEquals(app.screen(), true, app.waitUntil({ amountStep.binding.etAmountQar.text.toString() == "10.00" }, 100, 5))
        amountStep.binding.btnSubmit.performClick()
        payAtIntlReview(app, st, booked)
        assertEquals(listOf("10.00", "3"), listOf(st.history("55123456")[0].amount.toPlainString(), st.history("55123456")[0].productValue.split(":")[2]))
    }

    /** A statement of 228 INR on the amount screen: its outstanding amount, 10.00 QAR; submits it and pays it at the review. */
    private fun payStatementAtAmountScreen(app: AppDriver, st: State, booked: Int) {
        val amount = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment::class.java
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ intlStep(app, amount)?.binding?.etAmountQar?.text?.toString() == "10.00" }, 100, 15))
        val step = intlStep(app, amount)!!
        assertEquals("228.00 INR", step.binding.outstandingAmountText.text.toString())
        step.binding.btnSubmit.performClick()
        payAtIntlReview(app, st, booked)
    }

    /** A statement that allows no payment: the "due date is over" message, and no amount screen. */
    private fun dueDateOverShown(app: AppDriver, st: State) {
        val message = app.current().getString(R.string.txt_your_due_date_over_err)
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ app.screen().contains(message) }, 100, 15))
        assertEquals(null, intlStep(app, qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment::class.java))
    }

    /** Confirms the international payment's review, with the OTP when one is asked, until the customer has this many transactions. */
    private fun payAtIntlReview(app: AppDriver, st: State, booked: Int) {
        val review = qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentReviewFragment::class.java
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ intlStep(app, review)?.view != null }, 100, 15))
        app.waitUntil({ intlStep(app, review)!!.binding.btnConfirm.isShown }, 100, 5)
        intlStep(app, review)!!.binding.btnConfirm.performClick()
        app.waitUntil({ st.otpFor("55123456") != null || st.history("55123456").size >= booked }, 100, 15)
        if (st.history("55123456").size < booked) enterOtp(app, "55123456")
        assertEquals(app.screen() + st.calls.takeLast(5), true, app.waitUntil({ st.history("55123456").size >= booked }, 100, 15))
    }
}
