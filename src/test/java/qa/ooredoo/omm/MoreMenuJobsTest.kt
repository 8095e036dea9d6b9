/*
 * Walks each job of the More menu, from a login through the app's own screens, and checks its
 * effect both on screen and in the customer record and call log that the WalletBackend rule keeps.
 * signIn adds the customer and logs in; fromMore continues to the home screen and homeMore taps
 * the More tab and an entry and follows the screen that entry starts. more opens an entry's screen
 * directly by class name, without the home screen. settle must run before any tap from the home
 * screen, and shows, firstOf and the waitUntil polls let assertions wait for screens that load
 * asynchronously.
 */
package qa.ooredoo.omm

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import app.databinding.CollapsingToolbarBinding2
import app.util.CommonUtils
import app.util.DateFormatType
import app.databinding.ContentLayoutBinding
import app.databinding.WebViewBinding
import backend.WalletBackend
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinActivity
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsMobileNumberFragment
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsOTPFragment

/** The More menu's jobs, each from a login through the program's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * Every test uses this one number for the signed-in customer; the self-invite test also enters
     * it as the friend's number.
     */
    private val msisdn = "55123456"

    /** Signs the customer in through the login screens (up to the home screen's intent). */
    private fun signIn(): AppDriver {
        // 1234 is the MPIN that the change-MPIN tests type as the old one.
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.logIn(app, backend.backend(), msisdn, "1234")
        return app
    }

    /**
     * Opens a More menu entry's screen with the intent the home screen's More tab starts for it
     * (ProfileClickHandler); the home screen itself does not open yet (its view model factory).
     */
    private fun more(app: AppDriver, screen: String): Activity =
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), screen))

    /**
     * Signs in, opens the home screen, taps its More tab and then the entry [entry] of the More menu
     * (ProfileFragment, ProfileClickHandler); returns the screen the entry opens.
     */
    private fun fromMore(app: AppDriver, entry: Int): Activity {
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        return homeMore(app, entry)
    }

    /** From the home screen: taps its More tab and then the entry [entry]; returns the screen the entry opens. */
    private fun homeMore(app: AppDriver, entry: Int): Activity {
        settle(app)
        // Starts recorded during login and on the home screen are dropped, so the screen that is
        // followed is the one the entry opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.menuProfile)
        app.click(entry)
        return app.follow(15)
    }

    /**
     * Lets the home screen's own start-up requests end first (quiet for a second and a half): the
     * request builders fill one shared map, so a request of the next screen built while a home
     * request waits to be sent can go out with the other's fields.
     */
    private fun settle(app: AppDriver) {
        // Starting from -1 means the first poll always sees a change and sets since to the current
        // time, so the quiet period is measured from that first poll.
        var count = -1
        var since = 0L
        app.waitUntil({
            val now = System.currentTimeMillis()
            // Any new backend call resets the clock. For example, if the log grows from 3 to 4
            // entries at 2.0 s and then stays at 4, the wait ends after 3.5 s.
            if (backend.state().calls.size != count) { count = backend.state().calls.size; since = now }
            // The waitUntil result is ignored, so if the home screen never falls quiet the test
            // carries on after the wait instead of failing here.
            now - since > 1500
        }, 100, 15)
    }

    /** Waits for the text on the current screen (or its dialog), with the screen and backend calls as the message. */
    private fun shows(app: AppDriver, text: String) =
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ app.findText(text) != null }, 100, 15))

    /** Types the MPIN of a change-MPIN step and submits it. */
    private fun step(app: AppDriver, pin: String) {
        // Each step reuses the same input and button; typing a new pin replaces the previous
        // step's value.
        app.type(R.id.otp_input, pin)
        app.click(R.id.btn_submit_mpin)
    }

    /** Opens change MPIN from the settings and types the old, the new and the confirmed MPIN; returns its screen. */
    private fun changeMpin(app: AppDriver, old: String, new: String, confirmed: String): Activity {
        // Settings is opened directly, so these tests do not depend on the home screen's requests.
        more(app, "qa.ooredoo.omm.ui.more.settings.SettingsActivity")
        app.click(R.id.tv_change_mpin)
        val screen = app.follow(15)
        // The steps run in order: the current MPIN, the new one, then the confirmation.
        step(app, old); step(app, new); step(app, confirmed)
        return screen
    }

    @Test
    fun changeMpinReplacesTheStoredMpinAndRefusesTheOldOne() {
        val app = signIn()
        val screen = changeMpin(app, "1234", "4321", "4321")
        // The change screen finishing marks success, and only then is the stored MPIN checked.
        assertTrue(app.screen(), app.waitUntil({ screen.isFinishing }, 100, 15))
        assertEquals("4321", backend.state().customer(msisdn).mpin)

        // The screen is reopened, and the old MPIN is now refused with the stored 4321 left as it
        // was.
        app.open(Intent(screen, ChangeMPinActivity::class.java))
        step(app, "1234"); step(app, "5678"); step(app, "5678")
        assertTrue(app.screen(), app.waitUntil({ app.findText("The current MPIN is not correct") != null }, 100, 15))
        assertEquals("4321", backend.state().customer(msisdn).mpin)
    }

    @Test
    fun aConfirmationThatDiffersFromTheNewMpinIsRefusedAndSendsNothing() {
        val app = signIn()
        // The confirmation differs from the new MPIN in its last digit only, which is enough for
        // the screen to refuse it.
        val screen = changeMpin(app, "1234", "4321", "4322")
        shows(app, screen.getString(R.string.match_mpin_error))
        // No /changePin call is made, which shows the mismatch is caught in the app before any
        // request.
        assertTrue(backend.state().calls.toString(), backend.state().calls.none { it.startsWith("/changePin") })
        assertEquals("1234", backend.state().customer(msisdn).mpin)
    }

    @Test
    fun settingsSwitchTheExchangeRateAndOffersFlags() {
        val app = signIn()
        more(app, "qa.ooredoo.omm.ui.more.settings.SettingsActivity")
        app.click(R.id.sw_de_rate)
        // Each switch writes its own opt-out flag on the customer; the waits poll the backend
        // record, not the switch.
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ backend.state().customer(msisdn).exchangeRateOptOut }, 100, 15))
        app.click(R.id.sw_of_n_prom)
        assertTrue(app.screen(), app.waitUntil({ backend.state().customer(msisdn).offersPromoOptOut }, 100, 15))
        // A second tap on the same switch clears its opt-out flag again, which shows the switch
        // toggles rather than only sets.
        app.click(R.id.sw_de_rate)
        assertTrue(app.screen(), app.waitUntil({ !backend.state().customer(msisdn).exchangeRateOptOut }, 100, 15))
        assertTrue(app.screen(), app.waitUntil({ app.findText("Done successfully") != null }, 100, 15))
    }

    @Test
    fun settingsChangeTheLanguageToArabic() {
        val app = signIn()
        more(app, "qa.ooredoo.omm.ui.more.settings.SettingsActivity")
        app.click(R.id.tv_change_language)
        val screen = app.follow(15) as BaseActivity
        (screen.binding as ContentLayoutBinding).rlaySetArabic.performClick()
        // Running the main looper's queued work lets the language change and recreation happen
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("ar", OoredooApplication.getSelectedLanguage(screen))
        // The language is checked both in the app's stored choice and in the application's active
        // configuration locale.
        assertEquals("ar", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
    }

    @Test
    fun settingsSwitchBiometricLoginOffAndOnAgain() {
        val cu = backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.enrollBiometrics(app, backend.backend(), msisdn, "1234")
        // The intent started after enrolment is opened, so the home screen is current before
        // homeMore taps More.
        app.open(LoginFlow.nextStarted(app, 15))
        val switch = homeMore(app, R.id.cl_settings).findViewById<android.widget.CompoundButton>(R.id.sw_finger_print)
        // Enrolment registered a device, so the settings switch starts out checked.
        assertTrue(switch.isChecked)
        switch.performClick()
        // Switching off removes every registered touch-ID device for the customer.
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ cu.touchIdDevices.isEmpty() }, 100, 15))
        shows(app, "Done successfully")
        assertFalse(switch.isChecked)
        // On again: the fingerprint, then the OTP the enrolment screen asks for.
        switch.performClick()
        // The prompt the switch raises is answered as a successful fingerprint; idling lets its
        // callback open the enrolment screen.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        app.follow(15)
        app.type(R.id.et_bioenroll_otp, "0000") // a wrong code (the backend's run from 1000) shows its message
        app.click(R.id.btn_next)
        shows(app, "Invalid OTP")
        // The submit button accepts one tap per 2 s, so the clock is advanced before the second
        // attempt.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // one tap per 2 s
        app.type(R.id.et_bioenroll_otp, backend.state().otpFor(msisdn))
        app.click(R.id.btn_next)
        // Exactly one device is registered again, so the earlier wrong OTP did not add one.
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ cu.touchIdDevices.size == 1 }, 100, 15))
        assertTrue(switch.isChecked)
    }

    @Test
    fun transactionLimitsShowWhatIsLeftOfTheDailyLimit() {
        // The new customer has made no payments, so what is left of the daily limit is the whole
        // 1500, which the screen formats as 1,500.00.
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500").dailyLimit = java.math.BigDecimal("1500")
        val app = AppDriver()
        fromMore(app, R.id.cl_transaction_limit)
        shows(app, "Payments")
        app.tap("Payments")
        shows(app, "1,500.00")
    }

    @Test
    fun transactionLimitsMonthlyTabTurnsToTheMonthlyPage() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        val tabs = fromMore(app, R.id.cl_transaction_limit) as qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity
        shows(app, "Payments")
        val binding = tabs.binding as app.databinding.TabbedPagerBinding
        // Selecting tab index 1, the monthly one, must move the pager to page 1.
        binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(1, binding.viewPager.currentItem)
    }

    @Test
    fun transactionLimitsSayWhenTheLimitsCannotBeLoaded() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        settle(app)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.menuProfile)
        // The More tab's entries load after the tap, so the test waits for this entry before
        // stopping the server.
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.cl_transaction_limit) != null }, 100, 15)
        // The server is stopped only after the tab is shown, so only the limits request fails and
        // the home screen is unaffected.
        backend.backend().stop() // the limits request meets no server
        app.click(R.id.cl_transaction_limit)
        app.follow(15)
        shows(app, "Unable to process request, please try again later.")
    }

    @Test
    fun recurringPaymentsListTheSchedulesAndStopOne() {
        val cu = backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        // The schedule's paymentDate and dateCreation are epoch milliseconds, and a duration of 1
        // makes it monthly.
        cu.items("SCHEDULE").add(linkedMapOf("id" to "77", "group" to "shahryPayments", "identification" to "55123456",
            "billerId" to "SHAHRY", "payType" to "FIXED", "amount" to "12550", "paymentDay" to "5",
            "paymentDate" to "1700000000000", "dateCreation" to "1700000000000", "duration" to "1"))
        val app = AppDriver()
        fromMore(app, R.id.cl_recurr_payments)
        shows(app, "Fixed amount")
        app.tap("Fixed amount")
        // the next payment dates, a month apart for a monthly duration: the second one's month
        val next = java.util.Calendar.getInstance().apply { timeInMillis = 1700000000000; add(java.util.Calendar.MONTH, 1) }
        shows(app, CommonUtils.formatMillis(next.timeInMillis.toString(), DateFormatType.SHORT_MONTH_YEAR))
        app.click(R.id.mb_stop_payment)
        // The stop confirmation is the latest dialog shown; its decor view is searched for the
        // button.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        firstOf(sheet, android.widget.Button::class.java) { it.text.toString() == "Stop" }!!.performClick()
        // The schedule is removed from the backend once the stop is confirmed.
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ cu.items("SCHEDULE").isEmpty() }, 100, 15))
    }

    /** Opens Help and support from the More menu, taps the entry and waits for the answer it leads to. */
    private fun help(entry: String, answer: String) {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        fromMore(app, R.id.cl_hands)
        // Waiting for the entry first makes sure the help content has loaded before it is tapped.
        shows(app, entry)
        app.tap(entry)
        shows(app, answer)
    }

    @Test
    fun helpAndSupportOpensATopicFromItsTitle() = help("How do I top up my wallet?", "Cash in at any outlet or with a debit card.")

    @Test
    fun helpAndSupportOpensACategoryAtItsTopic() = help("Transfers", "Most transfers arrive within minutes.")

    @Test
    fun helpAndSupportsContactUsLinkDialsTheNumber() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        fromMore(app, R.id.cl_hands)
        shows(app, "Call us on 111")
        val contact = firstOf(app.current().window.decorView, android.widget.TextView::class.java) { it.text.toString() == "Call us on 111" }!!
        val text = contact.text as android.text.Spanned
        // single() requires exactly one clickable span in the text; calling onClick stands for the
        // tap on the link.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(contact)
        val dial = LoginFlow.nextStarted(app, 5)
        // Action and data are compared as one string, so a failure shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:111", dial.action + " " + dial.data)
    }

    @Test
    fun myQrCodeHoldsTheBackendsQrData() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        val screen = fromMore(app, R.id.cl_qr) as BaseActivity
        val image = (screen.binding as CollapsingToolbarBinding2).coverImage
        // The image holds a placeholder until the QR bitmap arrives, so the wait is for a
        // BitmapDrawable.
        assertTrue(app.screen(), app.waitUntil({ image.drawable is BitmapDrawable }, 100, 15))
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // The pixels are copied row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        // The decoded QR text must equal the wallet QR the backend holds for this number.
        assertEquals(backend.state().walletQr(msisdn), read.text)
    }

    @Test
    fun termsAndPrivacyPolicyOpenInTheWebView() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.menuProfile)
        app.click(R.id.cl_privacypolice)
        // The privacy intent is only recorded here and opened later, so the home screen stays
        // current for the terms tap.
        val privacy = LoginFlow.nextStarted(app, 15)
        app.click(R.id.cl_terms_and_conditions)
        app.follow(15)
        app.click(R.id.tv_apps_tnc)
        // The terms screen's app terms link opens a web screen, and the URL its WebView last
        // loaded is compared.
        assertEquals("https://www.wallet-provider.example/web/en/mobile-wallet/terms-and-conditions/", loaded(app.follow(15)))
        // The privacy intent recorded earlier is opened only now, after the terms screen.
        assertEquals("https://www.wallet.example/portal/website-privacy-policy", loaded(app.open(privacy)))
    }

    private fun loaded(web: Activity): String? =
        shadowOf(((web as BaseActivity).binding as WebViewBinding).webView as WebView).lastLoadedUrl

    @Test
    fun savedPaymentDetailsAreListedAndDeleted() {
        val cu = backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        // The saved entry's key joins merchantId and thirdPartyId with a bar.
        cu.items("SAVED").add(linkedMapOf("key" to "DPS|4455", "merchantId" to "DPS", "thirdPartyId" to "4455"))
        val app = AppDriver()
        fromMore(app, R.id.cl_sp_details)
        assertTrue(app.screen(), app.waitUntil({ app.current().findViewById<android.view.View>(R.id.iv_delete) != null }, 100, 15))
        // a saved DPS id and no Karwa card: only the Karwa list's empty label shows
        val lists = (app.current() as BaseActivity).binding as app.databinding.KarwaDpsBinding
        // The saved entry fills the list behind tvDpsEmpty, so that label hides while tvKarwaEmpty
        // stays visible.
        assertTrue(app.waitUntil({ lists.tvDpsEmpty.visibility == android.view.View.GONE }, 100, 15))
        assertEquals(android.view.View.VISIBLE, lists.tvKarwaEmpty.visibility)
        app.click(R.id.iv_delete)
        // Delete answers the confirmation the trash icon raises; the record is then removed in the
        // backend.
        app.tap("Delete")
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ cu.items("SAVED").isEmpty() }, 100, 15))
    }

    /** Opens Invite friends from the More menu, enters the friend's number and taps Invite. */
    private fun invite(app: AppDriver, friend: String): InviteFriendsActivity {
        val screen = fromMore(app, R.id.cl_invite_friends) as InviteFriendsActivity
        // The floating button appears after the screen loads, so the test waits before tapping it.
        assertTrue(app.screen(), app.waitUntil({ firstOf(screen.window.decorView, FloatingActionButton::class.java) != null }, 100, 10))
        firstOf(screen.window.decorView, FloatingActionButton::class.java)!!.performClick()
        assertTrue(app.screen(), app.waitUntil({ screen.supportFragmentManager.fragments.lastOrNull() is InviteFriendsMobileNumberFragment }, 100, 10))
        val form = (screen.supportFragmentManager.fragments.last() as InviteFriendsMobileNumberFragment).binding
        form.inputEditText.setText(friend)
        // Invite stays disabled until the number entered is accepted, so the test waits for it to
        // turn on.
        assertTrue(app.screen(), app.waitUntil({ form.mbInvite.isEnabled }, 100, 10))
        form.mbInvite.performClick()
        return screen
    }

    @Test
    fun inviteFriendSendsTheInvitationToAnUnregisteredNumber() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        invite(app, "55998877")
        // The referral is recorded on the inviting customer under the friend's number.
        assertTrue(app.screen() + backend.state().calls,
            app.waitUntil({ backend.state().customer(msisdn).item("REFERRAL", "msisdn", "55998877") != null }, 100, 15))
    }

    @Test
    fun invitingOnesOwnNumberIsRefusedAndSendsNothing() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        val screen = invite(app, msisdn)
        shows(app, screen.getString(R.string.txt_self_refer_err))
        // Neither referral call goes out, so the self-invite is refused in the app.
        assertTrue(backend.state().calls.toString(), backend.state().calls.none { it.startsWith("/addReferral") || it.startsWith("/validateReferral") })
    }

    @Test
    fun aFriendWithAWalletIsInvitedWithTheCodeSentAgainToTheFriend() {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        // With a wallet already held by the friend's number, the invite goes on to an OTP step
        // instead of recording at once.
        backend.state().addCustomer("55998877", "4321", "ACTIVE", "20")
        val app = AppDriver()
        val screen = invite(app, "55998877")
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ screen.supportFragmentManager.fragments.lastOrNull() is InviteFriendsOTPFragment }, 100, 15))
        val otp = (screen.supportFragmentManager.fragments.last() as InviteFriendsOTPFragment).binding
        assertTrue(app.screen(), app.waitUntil({ backend.state().otpFor("55998877") != null }, 100, 10))
        // The resend button works only after its 30 s timer, so the main looper clock is moved 31
        // s forward.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31)) // the resend waits for its 30 s timer
        otp.btnResend.performClick()
        // Two /generateOTP calls, the first from the invite and the second from the resend, show
        // that the resend reached the backend.
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ backend.state().calls.count { it.startsWith("/generateOTP") } == 2 }, 100, 10))
        // otpFor returns the current code, which after the resend is the second one.
        otp.etInvitefriendOtp.setText(backend.state().otpFor("55998877"))
        otp.btnNext.performClick()
        assertTrue(app.screen() + backend.state().calls,
            app.waitUntil({ backend.state().customer(msisdn).item("REFERRAL", "msisdn", "55998877") != null }, 100, 15))
        shows(app, "Your friend has been invited")
    }

    @Test
    fun profileShowsTheCustomerAndSavesAnEditedCityAndJobTitle() {
        val cu = backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        cu.email = "sam@example.com"; cu.occupation = "1"; cu.sourceOfIncome = "1"; cu.salaryRange = "2"; cu.employerCategory = "2"
        cu.jobTitle = "Site Engineer"; cu.sponsorName = "Acme Trading"; cu.sponsorAddress = "West Bay"; cu.placeOfBirth = "Umm Salal"; cu.streetName = "Airport Road"
        // A house number that matches the form's pattern lets the form save without that field
        // blocking it.
        cu.houseNumber = "123" // a house number that matches the pattern: the form saves with it
        val app = AppDriver()
        val screen = fromMore(app, R.id.tv_view_profile) as qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity
        shows(app, "Acme Trading")
        // The backend's salary range code 2 is shown as its label, which shows the code is mapped
        // and not printed raw.
        shows(app, "5,001 to 15,000")
        for (value in listOf("Site Engineer", "Umm Salal", "Airport Road")) shows(app, value)
        // Tapping the shown city opens the choices, and Al Rayyan is picked from them.
        app.tap("Doha")
        shows(app, "Al Rayyan")
        app.tap("Al Rayyan")
        val form = screen.binding as app.databinding.ProfileEditBinding
        // isPendingUpdate turning on shows the edit was noticed and the form is ready to save.
        assertTrue(app.screen(), app.waitUntil({ screen.isPendingUpdate }, 100, 10))
        // the values with spaces stand as the backend holds them: none reads as missing
        assertFalse(app.screen(), app.screen().contains(screen.getString(R.string.is_required)))
        val save = screen.menu!!.findItem(R.id.txt_save)
        // The text typed into inputEmail is what the test expects to land in jobTitle; the stored
        // email stays as it was.
        form.inputEmail.setText("Manager!") // a job title the code's pattern refuses: its message, and no save
        shows(app, screen.getString(R.string.error_job_title))
        // The save menu item hides while the job title is refused, so the refused value cannot be
        // sent.
        assertTrue(app.screen(), app.waitUntil({ !save.isVisible }, 100, 5))
        form.inputEmail.setText("Site Manager")
        assertTrue(app.screen(), app.waitUntil({ save.isVisible }, 100, 10))
        app.tap("Save")
        assertTrue(app.screen() + backend.state().calls, app.waitUntil({ cu.jobTitle == "Site Manager" }, 100, 15))
        // After the save, city holds the chosen Al Rayyan, and every other field keeps the value
        // the backend held.
        assertEquals(listOf("Al Rayyan", "Acme Trading", "West Bay", "Umm Salal", "Airport Road", "sam@example.com"),
            listOf(cu.city, cu.sponsorName, cu.sponsorAddress, cu.placeOfBirth, cu.streetName, cu.email))
    }

    /** The first view of the type under [view] that [matches], or null. */
    private fun <T : android.view.View> firstOf(view: android.view.View, type: Class<T>, matches: (T) -> Boolean = { true }): T? {
        // The view itself is tested before its children, so the search is depth first in child
        // order and returns the outermost, earliest match.
        if (type.isInstance(view) && matches(type.cast(view))) return type.cast(view)
        // A match in an earlier child's subtree returns at once, before any later child is
        // searched.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) firstOf(view.getChildAt(i), type, matches)?.let { return it }
        return null
    }
}
