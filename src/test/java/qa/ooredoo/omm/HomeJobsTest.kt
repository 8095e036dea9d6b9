package qa.ooredoo.omm

import android.widget.TextView
import app.util.CommonUtils
import app.util.FeedbackHelper
import backend.WalletBackend
import karwa.KarwaTripDataHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.AppDriver.views

/** Home jobs started from the home screen's widgets, tabs and prompts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * Signs the seeded customer in and waits for the home screen's balance and its last requests
     * (LoginFlow.homeSettled): the app builds every request in one shared map, so a tap waits until they are out.
     */
    private fun home(): AppDriver {
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        LoginFlow.homeSettled(app, backend.backend())
        return app
    }

    /** Amal Saleh's wallet, beside the seeded customer's. */
    private fun amal(balance: String) = backend.state().addCustomer("55998877", "1234", "ACTIVE", balance).apply { firstName = "Amal"; lastName = "Saleh" }

    /** Opens the wallet from the home screen's balance card and taps the option of its options sheet. */
    private fun walletOption(app: AppDriver, option: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.wallet_balance_card)
        app.follow(15)
        app.click(R.id.tv_wallet_details)
        app.tap(app.current().getString(option))
    }

    /** The seeded customer, with 500 before paying another wallet 40. */
    private fun paidAnotherWalletForty() = backend.state().addCustomer("55123456", "1234", "ACTIVE", "500").also {
        backend.state().addCustomer("55998877", "1234", "ACTIVE", "10")
        backend.state().book("P2P", it, "55998877", java.math.BigDecimal("40.00"), java.math.BigDecimal.ZERO)
    }

    /** Opens the QR tab from the bottom bar and, once the scanner runs, shows its camera the text. */
    private fun scan(app: AppDriver, text: String) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menuScanner
        val host = (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        app.waitUntil({ host.fragments.any { it is qa.ooredoo.omm.ui.dashboard.QrScannerFragment && it.isResumed } }, 100, 15)
        assertTrue(com.google.android.gms.vision.CameraSource.showToCamera(text))
    }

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
        assertTrue(app.screen(), app.findText(app.current().getString(R.string.txt_send_money)) != null)
        views(app.current().window.decorView).first { it is com.google.android.material.floatingactionbutton.FloatingActionButton }.performClick()
        val host = (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        app.waitUntil({ host.findFragmentById(R.id.fx_rate_fragment) is qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment }, 100, 15)
        assertTrue(app.screen(), host.findFragmentById(R.id.fx_rate_fragment) is qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment)
    }

    @Test
    fun aCountryPickedOnTheFxScreenShowsItsRates() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.rlay_fx_rate_home)
        app.follow(15)
        app.waitUntil({ app.findText("Cash pickup") != null }, 100, 15)
        // The country opens the recipient-country picker; a picked country's rates replace India's.
        views(app.current().window.decorView).first { it is com.haipq.android.flagkit.FlagImageView }.performClick()
        app.tapRow("Philippines")
        app.follow(15)
        app.waitUntil({ app.screen().contains("1 = 15.40 PHP") }, 100, 15)
        assertTrue(app.screen(), app.screen().contains("1 = 15.40 PHP") && !app.screen().contains("INR"))
    }

    @Test
    fun aTappedBannerOpensItsWebPageOrTheServiceItsAppLinkNames() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "100")
        st.promotions.clear()
        st.promotions["7"] = arrayOf("PROMO", "Travel deals", "Travel", "", "", "https://offers.test/travel", "")
        st.promotions["8"] = arrayOf("PROMO", "Top up abroad", "Top up", "", "", "https://offers.test/topup", "app://home/INTL_TOPUP")
        val app = home()
        val pager = app.current().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerBanners)
        val tapBanner = { page: Int ->
            pager.setCurrentItem(page, false)
            val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
            app.waitUntil({ list.findViewHolderForAdapterPosition(page) != null }, 100, 15)
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            list.findViewHolderForAdapterPosition(page)!!.itemView.performClick()
            LoginFlow.nextStarted(app, 15)
        }
        app.waitUntil({ pager.adapter?.itemCount == 2 }, 100, 15)
        // A banner with only a web page opens it; one with an app link opens the service it names, as a link does.
        assertEquals("https://offers.test/travel", tapBanner(0).getStringExtra("webUrl"))
        val service = tapBanner(1)
        assertEquals("qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity" to true,
            service.component?.className to service.getBooleanExtra("navigatedViaDeeplink", false))
    }

    @Test
    fun theAppGuidesButtonOpensTheGuidesWebPage() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "100")
        st.appGuideAction = arrayOf("WEBLINK", "https://guide.test/send-money")
        val app = home()
        app.waitUntil({ app.findText("Send money, pay bills and top up from your wallet") != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Start")
        val page = LoginFlow.nextStarted(app, 15)
        assertEquals("https://guide.test/send-money" to "app_guide", page.getStringExtra("webUrl") to page.getStringExtra("navigatedFrom"))
        // home again after another tab shows the guide of its new reply once, not the one answered before: Start leaves none open
        app.click(R.id.menuNotification)
        app.click(R.id.menuHome)
        val guide = "Send money, pay bills and top up from your wallet"
        check(app.waitUntil({ st.calls.count { it.startsWith("/getAppGuide") } == 2 && app.findText(guide) != null }, 100, 15)) { app.screen() }
        app.tap("Start")
        assertTrue(app.screen(), app.findText(guide) == null)
    }

    @Test
    fun theAppGuidesButtonWithoutALinkClosesTheGuideAndLeavesNoSpinner() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        check(app.waitUntil({ app.findText("Send money, pay bills and top up from your wallet") != null }, 100, 15)) { app.screen() }
        app.tap("Start")
        app.waitUntil({ false }, 100, 1)
        assertTrue(app.screen(), FeedbackHelper.progressDialog?.isShowing != true)
    }

    @Test
    fun theStoreLocatorListsTheStoresOfTheAreaPicked() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        app.click(R.id.menuProfile)
        app.waitUntil({ app.findText("Store locator") != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Store locator")
        app.follow(15)
        // The area field opens the picker with the stand-in's store areas; a picked area lists its stores.
        app.waitUntil({ app.findText("Al Rayyan") != null || run { app.click(R.id.edt_text_area_dropdown_value); false } }, 500, 15)
        app.tapRow("Al Rayyan")
        app.waitUntil({ app.findText("Ezdan Mall") != null }, 100, 15)
        assertTrue(app.screen(), app.findText("Villaggio") != null && app.findText("City Center") == null)
    }

    @Test
    fun aReferralInviteShownOnTheHomeScreenIsAccepted() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "100")
        val friend = amal("100")
        friend.items("REFERRAL").add(mutableMapOf("msisdn" to "55123456", "status" to "INVITED", "id" to "77"))
        app.util.CommonUtils.showReferralDialog = true // as a new process starts; an earlier test's home screen used it up
        val app = home()
        app.waitUntil({ app.findText("Amal Saleh referred you") != null }, 100, 15)
        app.tap(app.current().getString(R.string.accept))
        app.waitUntil({ friend.items("REFERRAL")[0]["status"] == "accept" }, 100, 15)
        assertEquals(app.screen(), "accept", friend.items("REFERRAL")[0]["status"])
    }

    @Test
    fun theSheetsRejectButtonRejectsTheInvite() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val friend = amal("100")
        friend.items("REFERRAL").add(mutableMapOf("msisdn" to "55123456", "status" to "INVITED", "id" to "77"))
        app.util.CommonUtils.showReferralDialog = true
        val app = home()
        app.waitUntil({ app.findText("Amal Saleh referred you") != null }, 100, 15)
        app.tap(app.current().getString(R.string.reject))
        app.waitUntil({ friend.items("REFERRAL")[0]["status"] == "reject" }, 100, 15)
        assertEquals(app.screen(), "reject", friend.items("REFERRAL")[0]["status"])
    }

    @Test
    fun requestsAnAtmCardReplacementFromTheWalletsOptions() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "100")
        st.fees["CARD_REPLACEMENT"] = arrayOf(java.math.BigDecimal("25.00"), java.math.BigDecimal.ZERO)
        val app = home()
        walletOption(app, R.string.txt_request_atm_card_replacement)
        // The steps show the fee the login reply named; their next button leads to the review, whose confirm asks for the card.
        app.waitUntil({ app.screen().contains("25") }, 100, 15)
        views(app.current().window.decorView).first { it is com.google.android.material.floatingactionbutton.FloatingActionButton && it.isShown }.performClick()
        app.waitUntil({ app.findText(app.current().getString(R.string.btn_confirm)) != null }, 100, 15)
        app.tap(app.current().getString(R.string.btn_confirm))
        app.waitUntil({ st.customer("55123456").balance.compareTo(java.math.BigDecimal("75.00")) == 0 }, 100, 15)
        assertEquals(app.screen(), "75.00", st.customer("55123456").balance.toPlainString())
    }

    @Test
    fun requestsTheCardPinBySmsFromTheWalletsOptions() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        // the device's messaging app
        val messages = android.content.ComponentName("device.sms", "device.sms.Compose")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(messages)
            addIntentFilterForActivity(messages, android.content.IntentFilter(android.content.Intent.ACTION_SENDTO).apply {
                addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
        }
        val app = home()
        walletOption(app, R.string.txt_request_pin)
        // The sheet's button writes the PIN request to the card centre in the messaging app.
        val send = app.current().getString(R.string.send_sms_label)
        app.waitUntil({ app.findText(send) != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap(send)
        val sms = LoginFlow.nextStarted(app, 15)
        assertEquals("smsto:55500 P", "${sms.dataString} ${sms.getStringExtra("sms_body")}")
    }

    @Test
    fun switchesAtmCardCashWithdrawalOnWithAnOtp() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.btn_withdrawal)
        app.tap(app.current().getString(R.string.enable))
        app.follow(15)
        // The wallet asks for the OTP the backend sent; its next button switches withdrawal on.
        app.waitUntil({ st.otpFor("55123456") != null && views(app.current().window.decorView).any { it is qa.ooredoo.omm.ui.util.OtpEditText } }, 100, 15)
        (views(app.current().window.decorView).first { it is qa.ooredoo.omm.ui.util.OtpEditText } as android.widget.EditText).setText(st.otpFor("55123456"))
        views(app.current().window.decorView).last { it is com.google.android.material.floatingactionbutton.FloatingActionButton }.performClick()
        app.waitUntil({ st.customer("55123456").cardWithdrawalFlag }, 100, 15)
        assertTrue(app.screen(), st.customer("55123456").cardWithdrawalFlag)
    }

    @Test
    fun theWalletHistoryFilterKeepsOnlyThePickedUseCase() {
        val st = backend.state()
        val me = paidAnotherWalletForty()
        st.book("BILL", me, "44001122", java.math.BigDecimal("15.00"), java.math.BigDecimal.ZERO)
        val app = home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.wallet_balance_card)
        app.follow(15)
        // The history shows before the use cases come (asked for after the wallet's balance); a filter tap before them shows an empty sheet.
        val wallet = { (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<qa.ooredoo.omm.ui.wallet.WalletFragment>().firstOrNull() }
        app.waitUntil({ wallet()?.useCases?.isNotEmpty() == true && app.findText("Wallet transfer") != null && app.findText("Bill payment") != null }, 100, 15)
        // The filter sheet lists the backend's use cases; picking one and applying asks the history for it alone.
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        val billRow = { sheet()?.let { root -> views(root).firstOrNull { it is android.widget.CheckBox && it.text.toString() == "Bill payment" } } }
        app.click(R.id.filter_button)
        app.waitUntil({ billRow() != null }, 100, 15)
        billRow()!!.performClick()
        views(sheet()!!).first { it is com.google.android.material.button.MaterialButton }.performClick()
        app.waitUntil({ app.findText("Wallet transfer") == null && app.findText("Bill payment") != null }, 100, 15)
        assertTrue(app.screen(), app.findText("Wallet transfer") == null && app.findText("- 15.00") != null)
    }

    @Test
    fun scansAnotherWalletsQrCodeAndPaysIt() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        amal("10")
        val app = home()
        // The login's status (2) reads as held until the additional-info reply: the scanner closes to the home screen,
        // which shows the bar and toolbar again and asks it; the reply stores 1 (not held) and nothing opens.
        scan(app, st.walletQr("55998877"))
        val host = (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        app.waitUntil({ host.fragments.any { it is qa.ooredoo.omm.ui.dashboard.HomeFragment && it.isResumed } }, 100, 15)
        app.waitUntil({ st.calls.count { it.startsWith("/getUnreadTxnUpdateCount") } == 2 }, 100, 15)
        assertTrue(app.screen(), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity == null && host.fragments.none { it is qa.ooredoo.omm.ui.dashboard.QrScannerFragment })
        assertTrue(st.calls.toString(), st.calls.any { it.startsWith("/isAdditionalInfoRequired") }
            && listOf(R.id.bottomNavigationView, R.id.toolbar).all { app.current().findViewById<android.view.View>(it).isShown })
        // The camera sees the code Amal's My QR shows (encrypted); the app decrypts it and the backend names her wallet.
        scan(app, st.walletQr("55998877"))
        assertEquals(app.screen(), "qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity", app.follow(15).javaClass.name)
        app.type(R.id.et_send_amount, "100")
        app.click(R.id.btn_submit_amount)
        app.click(R.id.btn_make_transfer)
        app.waitUntil({ st.customer("55998877").balance.compareTo(java.math.BigDecimal("110.00")) == 0 }, 100, 15)
        assertEquals("400.00" to "110.00", st.customer("55123456").balance.toPlainString() to st.customer("55998877").balance.toPlainString())
    }

    /** A taxi fare paid by its QR stays in process: the notifications tab lists it as an active transfer, and a tap checks its status and shows its receipt. */
    @Test
    fun aTaxiFareInProcessIsAnActiveTransferWhoseTapShowsItsStatus() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addBill("T7003", "37.5")
        val app = home()
        scan(app, "https://app.karwatechnologies.com/trip/T7003")
        app.follow(15)
        app.waitUntil({ app.screen().contains("500.00") }, 100, 15)
        app.click(R.id.btnNext)
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.btnKarwaQrMakeTransfer)?.isShown == true }, 100, 15)
        app.click(R.id.btnKarwaQrMakeTransfer)
        val inProgress = app.current().getString(R.string.txt_payment_is_in_progress)
        app.waitUntil({ app.findText(inProgress) != null }, 100, 15)
        // The receipt's back goes home, whose notifications tab lists the fare among the active transfers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().onBackPressed()
        app.follow(15)
        LoginFlow.homeSettled(app, backend.backend())
        app.click(R.id.menuNotification)
        app.waitUntil({ app.findText("Karwa taxi fare") != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        with(KarwaTripDataHolder.state) { status = ""; tripId = "" } // what the receipt shows comes from the tap's status check
        app.tap("Karwa taxi fare")
        assertEquals(app.screen(), "qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity", app.follow(15).javaClass.name)
        app.waitUntil({ app.findText(inProgress) != null }, 100, 15)
        assertTrue(app.screen(), app.findText(inProgress) != null && KarwaTripDataHolder.state.tripId == "T7003")
    }

    @Test
    fun deletesASavedWalletRecipientFromRecipientManagement() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "100")
        amal("10")
        st.addRecipient("55123456", "P2P", "Amal", "Saleh", "QAT", "", "").msisdn = "55998877"
        val app = home()
        // Opened as a saved recipient's row opens it (RecipientManagementActivity with the row's RecipientInfo).
        val host = app.open(android.content.Intent().setClassName(RuntimeEnvironment.getApplication(), qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity::class.java.name)
            .putExtra("recipientData", qa.ooredoo.omm.data.model.responsemodel.RecipientInfo(fName = "Amal", lName = "Saleh", mobileNumber = "55998877", beneficiaryType = "OOREDOO_WALLET")))
        app.waitUntil({ app.findText("Amal Saleh") != null }, 100, 15)
        app.click(R.id.btn_delete)
        app.waitUntil({ app.findText(host.getString(R.string.you_won)) != null }, 100, 5)
        assertEquals("deleted before the confirmation", 1, st.customer("55123456").recipients.size)
        app.tap(host.getString(R.string.delete))
        app.waitUntil({ host.isFinishing }, 100, 15)
        assertTrue(app.screen(), st.customer("55123456").recipients.isEmpty() && host.isFinishing)
    }

    @Test
    fun aCodeThatIsNeitherAWalletNorAMerchantCodeIsRefusedAsInvalid() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        scan(app, "Table 12, Cafe Doha menu")
        val invalid = app.current().getString(R.string.txt_invalid_qr_code)
        app.waitUntil({ app.findText(invalid) != null }, 100, 5)
        assertTrue(app.screen(), app.findText(invalid) != null && backend.state().calls.none { it.contains("QRData") })
    }

    @Test
    fun downloadsAMonthsStatementAndSharesIt() {
        paidAnotherWalletForty()
        val app = home()
        walletOption(app, R.string.txt_view_statement)
        // A month picked, the date-range label asks for its statement, which is saved and shown.
        app.tapRow(app.current().getString(R.string.current_month))
        (app.step<qa.ooredoo.omm.ui.wallet.WalletStatementMonthsFragment>(R.id.container_wallet).binding as app.databinding.IconRecyclerBinding).titleText.performClick()
        app.waitUntil({ app.step<Any>(R.id.container_wallet) is qa.ooredoo.omm.ui.wallet.WalletStatementViewFragment }, 100, 15)
        val file = java.io.File(app.step<qa.ooredoo.omm.ui.wallet.WalletStatementViewFragment>(R.id.container_wallet).filePath)
        val pdf = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("-40.00 QAR") && pdf.contains("Balance 460.00 QAR"))
        // Share hands the saved file to the app the customer picks.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap(app.current().getString(R.string.txt_share))
        val chooser = LoginFlow.nextStarted(app, 15)
        val share = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(file.name, share.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!.lastPathSegment)
    }
    @Test
    fun theRecipientsTabsAddButtonOpensTheWalletRecipientStep() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "100")
        val app = home()
        // The tab opens once the additional-info reply says the customer is not held; its add button then offers the kinds.
        app.click(R.id.menuGroup)
        val host = (app.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        app.waitUntil({ host.fragments.any { it is qa.ooredoo.omm.ui.dashboard.RecipientGroupFragment && it.isResumed } }, 100, 15)
        shadowOf(app.current()).clickMenuItem(R.id.add_menu)
        // The tab's own strip shows the same word: the row is looked up on the sheet.
        val sheet = { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? com.google.android.material.bottomsheet.BottomSheetDialog)?.takeIf { it.isShowing } }
        app.waitUntil({ sheet() != null }, 100, 15)
        val title = app.current().getString(R.string.add_new_recipient)
        assertTrue("the sheet's title", views(sheet()!!.window!!.decorView).any { it is TextView && it.text.toString() == title })
        // International transfer is offered (enabled) to a customer who is not held.
        val options = views(sheet()!!.window!!.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first().adapter as qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
        assertTrue("international transfer enabled", (options.items.first() as qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue).value5)
        val wallet = app.current().getString(R.string.ooredoo_wallet)
        var row = views(sheet()!!.window!!.decorView).first { it is TextView && it.text.toString() == wallet }
        while (!row.isClickable) row = row.parent as android.view.View
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        row.performClick()
        val next = LoginFlow.nextStarted(app, 15)
        val recipient = next.getParcelableExtra<qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo>("recipientData")
        assertEquals(app.screen(), "qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity OOREDOO_WALLET", "${next.component?.className} ${recipient?.walletType}")
        // International transfer adds an international recipient: the send-money screen's country step.
        shadowOf(app.current()).clickMenuItem(R.id.add_menu)
        app.waitUntil({ sheet() != null }, 100, 15)
        row = views(sheet()!!.window!!.decorView).first { it is TextView && it.text.toString() == app.current().getString(R.string.internatinal_transfer) }
        while (!row.isClickable) row = row.parent as android.view.View
        row.performClick()
        app.follow(15)
        app.follow(15)
        assertTrue(app.screen(), app.waitUntil({ app.step<Any>(R.id.myFragment) is qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientCountryFragment }, 100, 15))
    }

    /** From send money's add-recipient options, Ooredoo wallet: types the number and names and taps Next (the wallet lookup). */
    private fun newWalletRecipient(number: String): AppDriver {
        val app = AppDriver()
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        val wallet = app.current().getString(R.string.ooredoo_wallet)
        app.waitUntil({ app.findText(wallet) != null || run { runCatching { app.click(R.id.btn_add_recipient) }; false } }, 500, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap(wallet)
        app.follow(15)
        // A customer types all three (a guest's names are locked: its Next opens the register dialog).
        val fields = listOf(R.id.et_text_layout_wallet_number, R.id.et_text_layout_first_name, R.id.et_text_layout_last_name)
        assertTrue(app.screen(), fields.all { app.current().findViewById<android.view.View>(it).run { isShown && isEnabled } })
        app.type(R.id.et_text_layout_wallet_number, number)
        app.type(R.id.et_text_layout_first_name, "Amal")
        app.type(R.id.et_text_layout_last_name, "Saleh")
        assertEquals(app.current().getString(R.string.btn_continue), app.textOf(R.id.btn_wallet_details_next))
        app.click(R.id.btn_wallet_details_next)
        return app
    }

    @Test
    fun sendsMoneyToANewWalletNumber() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        amal("10")
        val app = newWalletRecipient("55998877")
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.et_send_amount) != null }, 100, 15)
        app.type(R.id.et_send_amount, "100")
        assertEquals(app.current().getString(R.string.btn_continue), app.textOf(R.id.btn_submit_amount))
        app.click(R.id.btn_submit_amount)
        // The review's header subtitle, beside the bank form's "Make sure the details match the <bank> Information".
        app.waitUntil({ app.findText(app.current().getString(R.string.review_transfer_detail)) != null }, 100, 15)
        assertTrue(app.screen(), app.findText("Make sure the details match the recipient's wallet") != null)
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.btn_make_transfer) != null }, 100, 15)
        assertEquals(app.current().getString(R.string.btn_confirm), app.textOf(R.id.btn_make_transfer))
        // The amount rows read with their words: "You will pay" the total, the amount, "Add" the fee "QAR"; and the edit links read "Edit".
        val shown = app.screen().lines().joinToString("|") { it.trim().substringAfter("] ") }
        val rows = listOf(app.current().getString(R.string.you_will_pay), "100.00", "100.00", app.current().getString(R.string.txt_add), "0.00", app.current().getString(R.string.qar))
        assertTrue(app.screen(), shown.contains(rows.joinToString("|")) && app.findText(app.current().getString(R.string.edit)) != null)
        app.click(R.id.btn_make_transfer)
        app.waitUntil({ st.customer("55998877").balance.compareTo(java.math.BigDecimal("110.00")) == 0 }, 100, 15)
        assertEquals(app.screen(), "400.00" to "110.00", st.customer("55123456").balance.toPlainString() to st.customer("55998877").balance.toPlainString())
    }

    @Test
    fun aNewNumberWithoutAnOoredooWalletIsRefused() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        val app = newWalletRecipient("55000111")
        val refused = app.current().getString(R.string.err_msg_2501)
        app.waitUntil({ app.findText(refused) != null }, 100, 15)
        assertTrue(app.screen(), app.findText(refused) != null && app.current().findViewById<android.view.View>(R.id.et_send_amount) == null)
    }
}
