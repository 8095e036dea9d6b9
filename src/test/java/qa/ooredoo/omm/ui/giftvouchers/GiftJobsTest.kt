/*
 * Robolectric tests that sign in to the app and then drive the gift-voucher, virtual-card and
 * discount-offer screens through AppDriver. Each test seeds the customer record in
 * backend.state(), signs in with the same number, taps through the screens, and checks both the
 * shown text and what the backend then holds: history records, stored items, wallet balance and
 * its call log. The helpers home, tapCard and shopWithOffer seed the data and sign in, so they
 * must run first. The open helper skips started activities until it finds the named one, and shown
 * reads the current destination of a navigation host.
 */
package qa.ooredoo.omm.ui.giftvouchers

import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.util.DateFormatType
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersHomeFragment
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferDetailFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferPinFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPReviewPaymentFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment

/** The gift-voucher, discount-offer and virtual-card jobs, each from a login, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftJobsTest {
    /**
     * JUnit makes a new instance of the test class for each test method, so each test gets its own
     * rule and its own backend state. Nothing seeded in one test is seen by another.
     */
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * Each helper seeds and signs in with this one number, and every balance, history and item
     * check reads it back from the backend. Other numbers appear only as a friend's number or as a
     * number that has no wallet.
     */
    private val msisdn = "55123456"

    /** Signs in and opens the home screen (the home menu's entries are its grid's positions). */
    private fun home(): AppDriver {
        // The fourth argument is the wallet balance that the later checks count from. For example,
        // 500 minus a 50 card load gives 450.00, minus 20 gives 480.00, and minus a 70.00 offer
        // gives 430.00. "1234" must match the PIN passed to toHome below.
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        val app = AppDriver()
        // The customer must be seeded before this sign-in. homeSettled then waits on the home
        // screen before any test taps its grid or carousel.
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        LoginFlow.homeSettled(app, backend.backend())
        return app
    }

    /** Opens the next screen the program starts of this class (the home may start its onboarding guide first). */
    private fun open(app: AppDriver, screen: String): android.app.Activity {
        // The loop ends only when it finds a match. Any activity started before the wanted one,
        // such as a guide, is taken from the queue and left unopened, so a test reaches the screen
        // whatever starts first.
        while (true) {
            val next = LoginFlow.nextStarted(app, 10)
            // The class name is matched by its suffix after a dot. So "GiftVouchersActivity"
            // matches that class in any package, but not a longer name that merely ends in the
            // same letters. The non-null assertion requires each started intent to name its
            // component.
            if (next.component!!.className.endsWith("." + screen)) return app.open(next)
        }
    }

    @Test
    fun buysAGiftCardForMyselfFromTheHomeMenu() {
        val app = home()
        // Grid position 4 (passed as both position and id) is the home menu entry that starts the
        // gift-voucher screen. Position 7 is used the same way for the offers shop.
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 4, 4L)
        val gifts = open(app, "GiftVouchersActivity") as GiftVouchersActivity
        // app.screen() is the failure message, so a failed wait reports what was on screen at that
        // moment.
        assertTrue(app.screen(), app.waitUntil({ app.findText("India Gift card") != null }, 100, 10))
        // The card is tapped from the full list that "view all" shows.
        app.click(R.id.tv_view_all)
        app.tap("India Gift card")
        assertTrue(app.screen(), app.waitUntil({ app.findText("Myself") != null }, 100, 10))
        app.tap("Myself")
        app.click(R.id.btn_buy_voucher)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Confirm") != null }, 100, 10))
        // the review's rows: the exchange rate row gives the 4.39 QAR price against the card's 100.00 INR
        assertTrue(app.screen(), app.findText("Exchange rate") != null && app.findText("100.00") != null)
        app.tap("Confirm")
        // the app asks the purchase's status 5 s after the payment
        assertTrue(app.screen(), app.waitUntil({ gifts.currentFragmentId == R.id.giftVouchersConfirmationFragment }, 100, 20))
        assertTrue(app.screen(), app.waitUntil({ app.findText("4.39 QAR") != null }, 100, 5))
        // The purchase must leave exactly one history record for the buyer.
        assertEquals(1, backend.state().history(msisdn).size)
    }

    /** The vouchers home's search field opens the search screen, which searches the typed words in all countries. */
    @Test
    fun searchesTheGiftVouchersOfAllCountriesFromTheVouchersHome() {
        val app = home()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 4, 4L)
        val gifts = open(app, "GiftVouchersActivity") as GiftVouchersActivity
        assertTrue(app.screen(), app.waitUntil({ app.findText("India Gift card") != null }, 100, 10))
        // The search field lives in the home fragment inside the navigation host. It is reached
        // through the host's primary navigation fragment and clicked directly.
        val sheet = (gifts.supportFragmentManager.findFragmentById(R.id.nav_gift_vouchers) as androidx.navigation.fragment.NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as GiftVouchersHomeFragment
        sheet.binding.searchInput.performClick()
        val search = open(app, "GiftVouchersSearchActivity")
        val field = search.findViewById<android.widget.EditText>(R.id.et_search)
        field.setText("india")
        // The text must be set before the editor action, which acts like the keyboard's search key
        // and starts the search.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(app.screen(), app.waitUntil({ app.findText("India Gift card") != null }, 100, 10))
    }

    /** The customer's flags ask an OTP for a top-up kind (the stand-in's gift card step): a wrong code first. */
    @Test
    fun buysAGiftCardForAFriendWithAMessage() {
        val app = home()
        // The flag is set on the stored customer after sign-in, before the purchase starts.
        backend.state().customer(msisdn).loginFlags["otpHalaTopupRequired"] = true
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 4, 4L)
        val gifts = open(app, "GiftVouchersActivity") as GiftVouchersActivity
        assertTrue(app.screen(), app.waitUntil({ app.findText("India Gift card") != null }, 100, 10))
        app.click(R.id.tv_view_all)
        app.tap("India Gift card")
        assertTrue(app.screen(), app.waitUntil({ app.findText("A friend") != null }, 100, 10))
        app.tap("A friend")
        // Each field is found by its label text and filled by assigning its text directly, without
        // typing.
        app.findText("Friend's mobile number")!!.text = "55998877"
        app.findText("Friend's name")!!.text = "Sara Ali"
        app.current().findViewById<android.widget.TextView>(R.id.edt_msg).text = "Happy birthday"
        app.click(R.id.btn_buy_voucher)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Confirm") != null }, 100, 10))
        app.tap("Confirm")
        // The wrong code is entered first, then enterOtp enters the right one, so this order
        // covers both the rejected attempt and the accepted one.
        LoginFlow.wrongOtpFirst(app, backend.backend(), msisdn)
        enterOtp(app)
        assertTrue(app.screen(), app.waitUntil({ gifts.currentFragmentId == R.id.giftVouchersConfirmationFragment }, 100, 20))
        // single() fails if the purchase left no record or more than one.
        val gift = backend.state().history(msisdn).single()
        // The friend's number and name are compared as one pair, so a failure shows both values
        // together.
        assertEquals("55998877" to "Sara Ali", gift.payee to gift.benfName)
        // the price is sent in hundredths: 4.39 QAR is charged, not 439
        assertEquals(backend.state().customer(msisdn).balance.toPlainString(), "4.39", gift.amount.toPlainString())
    }

    /** Types the OTP the backend sent into the OTP step and submits it. */
    private fun enterOtp(app: AppDriver) {
        // The code is read from the backend when this runs, so after a wrong attempt it is still
        // the code the backend now expects.
        app.type(R.id.edt_otp, backend.state().otpFor(msisdn))
        app.click(R.id.btn_submit_otp)
    }

    @Test
    fun aFriendsNumberOutsideQatarKeepsTheGiftFromBeingBought() {
        val app = home()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 4, 4L)
        open(app, "GiftVouchersActivity")
        assertTrue(app.screen(), app.waitUntil({ app.findText("India Gift card") != null }, 100, 10))
        app.click(R.id.tv_view_all)
        app.tap("India Gift card")
        assertTrue(app.screen(), app.waitUntil({ app.findText("A friend") != null }, 100, 10))
        app.tap("A friend")
        // Five digits are rejected as it is typed. The error and the disabled button are checked
        // without tapping buy, so no purchase request is made.
        app.findText("Friend's mobile number")!!.text = "12345"
        val numberLayout = app.current().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_friends_mobile)
        // The check compares the layout's error with the app's own string resource, not with
        // literal text, so it follows the resource.
        assertEquals(app.current().getString(R.string.txt_please_enter_valid_qatar_num), numberLayout.error.toString())
        assertTrue(!app.current().findViewById<android.view.View>(R.id.btn_buy_voucher).isEnabled)
    }

    /** Seeds a customer with the virtual card SHOPPING (50 QAR), signs in and taps the card in the home's carousel. */
    private fun tapCard(loaded: String? = null, status: String = "ACTIVE"): AppDriver {
        backend.state().addCustomer(msisdn, "1234", "ACTIVE", "500")
        // The seeded card has idPi "1002", which later shows as "Virtual card 1002", and a balance
        // of "50". The status parameter lets the stopped, expired and active cases share this
        // setup.
        backend.state().customer(msisdn).items("VC").add(linkedMapOf("idPi" to "1002", "nickName" to "SHOPPING", "embossingName" to "TEST",
            "status" to status, "limit" to "1000", "balance" to "50", "number" to "4000000104938458", "issued" to "1798761600000"))
        // Only tests that check the card's transactions pass loaded. It adds the card load that
        // those tests later find in history under useCase "VC".
        if (loaded != null) backend.state().loadCard(msisdn, "1002", loaded)
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), msisdn, "1234")
        LoginFlow.homeSettled(app, backend.backend())
        // The "Start" text is used as the sign that the home screen has drawn before the carousel
        // is read.
        assertTrue(app.screen(), app.waitUntil({ app.findText("Start") != null }, 100, 10))
        val cards = app.current().findViewById<RecyclerView>(R.id.rv_cards)
        // The carousel must hold two items, with the seeded card at position 1, before it is
        // scrolled.
        assertTrue(app.waitUntil({ cards.adapter?.itemCount == 2 }, 100, 10))
        // Scrolling first and then waiting for the view holder ensures position 1 is laid out, so
        // findViewHolderForAdapterPosition does not return null at the click.
        cards.scrollToPosition(1)
        assertTrue(app.waitUntil({ cards.findViewHolderForAdapterPosition(1) != null }, 100, 5))
        // The condition never holds, so the wait runs its full time and serves as a pause. Its
        // result is ignored on purpose.
        app.waitUntil({ false }, 100, 1)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return app
    }

    /** The backend asks an OTP for the card (its first step's otpRequiredForTxn): the card's OTP sheet takes it. */
    @Test
    fun createsAVirtualCardLoadedFromTheWallet() {
        val app = home()
        // With this flag, creating the card adds an OTP step, which the test completes in the
        // card's OTP sheet.
        backend.state().customer(msisdn).vcOtpRequired = true
        assertTrue(app.screen(), app.waitUntil({ app.findText("Start") != null }, 100, 10))
        // The add item is clicked through the activity's shadow options menu, not through a view.
        shadowOf(app.current()).clickMenuItem(R.id.add_menu)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Add") != null }, 100, 5))
        app.tap("Add")
        val cards = open(app, "VirtualCardActivity") as androidx.fragment.app.FragmentActivity
        app.type(R.id.edt_virtual_card_name, "SHOPPING")
        app.click(R.id.btn_submit_card_name)
        // "500.00" is the seeded wallet balance shown on the amount step. It is the mark that this
        // step has loaded.
        assertTrue(app.screen(), app.waitUntil({ app.findText("500.00") != null }, 100, 10))
        app.type(R.id.et_vc_enter_amount, "50")
        app.click(R.id.btn_submit_amount)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Create card") != null }, 100, 10))
        app.tap("Create card")
        // The fragment must be resumed before its binding is read and filled below.
        assertTrue(app.screen(), app.waitUntil({ cards.supportFragmentManager.fragments.any { it is VirtualCardOtpFragment && it.isResumed } }, 100, 10))
        val otp = cards.supportFragmentManager.fragments.first { it is VirtualCardOtpFragment } as VirtualCardOtpFragment
        otp.binding.otpInput.setText(backend.state().otpFor(msisdn))
        otp.binding.btnNext.performClick()
        // A finishing activity is taken as the end of the create flow, after which the stored card
        // and the wallet are checked.
        assertTrue(app.screen(), app.waitUntil({ cards.isFinishing }, 100, 10))
        val card = backend.state().customer(msisdn).items("VC").single()
        assertEquals("SHOPPING", card["nickName"])
        assertEquals("50", card["balance"])
        // 500 minus the 50 loaded onto the new card leaves 450.00 in the wallet.
        assertEquals("450.00", backend.state().customer(msisdn).balance.toPlainString())
    }

    @Test
    fun showsTheCardsNumberCvvAndExpiryFromItsHomeCard() {
        val app = tapCard()
        assertTrue(app.screen(), app.waitUntil({ app.findText("Card details") != null }, 100, 5))
        app.tap("Card details")
        // The number appears in groups of four digits, split from the number seeded in tapCard.
        assertTrue(app.screen(), app.waitUntil({ app.findText("4000 0001 0493 8458") != null }, 100, 10))
        assertTrue(app.findText("002") != null && app.findText("12/29") != null)
    }

    @Test
    fun loadsAnExistingVirtualCardFromTheWallet() {
        val app = tapCard()
        assertTrue(app.screen(), app.waitUntil({ app.findText("Load") != null }, 100, 5))
        // The details activity the tap started is taken from the queue here, so the open call
        // below looks only at activities started after Load.
        LoginFlow.nextStarted(app, 5) // the card's details, which the tap opened
        app.tap("Load")
        val card = open(app, "VirtualCardActivity")
        assertTrue(app.screen(), app.waitUntil({ app.findText("500.00") != null }, 100, 10))
        app.type(R.id.et_vc_enter_amount, "20")
        app.click(R.id.btn_submit_amount)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Load card") != null }, 100, 10))
        app.tap("Load card")
        assertTrue(app.screen(), app.waitUntil({ card.isFinishing }, 100, 10))
        // The seeded card balance of 50 plus the 20 loaded gives "70", and the wallet goes from
        // 500 to 480.00.
        assertEquals("70", backend.state().customer(msisdn).items("VC").single()["balance"])
        assertEquals("480.00", backend.state().customer(msisdn).balance.toPlainString())
    }

    @Test
    fun showsAVirtualCardsBalanceAndTransactionsWhenItsHomeCardIsTapped() {
        val app = tapCard(loaded = "20")
        open(app, "VirtualCardActivity")
        assertTrue(app.screen(), app.waitUntil({ app.findText("Virtual card 1002") != null }, 100, 10))
        // "- 20.00" is the load shown as a transaction row, and "70" is the card balance after
        // that load.
        assertTrue(app.screen(), app.findText("- 20.00") != null && app.findText("70") != null)
        // the load's date as the row shows it
        val loaded = backend.state().history(msisdn).first { it.useCase == "VC" }
        // The expected date is formatted here as dd/MM/yyyy HH:mm in the US locale from the
        // record's time. The test passes only when the row uses that same pattern and time zone.
        assertTrue(app.screen(), app.findText(java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.US).format(java.util.Date(loaded.time))) != null)
    }

    /** Opens the card's statement months from its options (storage access granted) on the card SHOPPING loaded with 20 QAR. */
    private fun statementMonths(): Triple<AppDriver, androidx.fragment.app.FragmentActivity, qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment> {
        val app = tapCard(loaded = "20")
        val cards = open(app, "VirtualCardActivity") as androidx.fragment.app.FragmentActivity
        assertTrue(app.screen(), app.waitUntil({ app.findText("Virtual card 1002") != null }, 100, 10))
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        app.click(R.id.tv_card_details)
        assertTrue(app.screen(), app.waitUntil({ app.findText("View statement") != null }, 100, 5))
        app.tap("View statement")
        assertTrue(app.screen(), app.waitUntil({ cards.supportFragmentManager.fragments.any { it is qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment && it.isResumed } }, 100, 10))
        // The months fragment is returned so the date-range test can reach its calendar icon. The
        // other tests ignore it.
        return Triple(app, cards, cards.supportFragmentManager.fragments.first { it is qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment } as qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment)
    }

    /** The statement the statement view shows, once the app has asked for it, saved it as a file and opened it. */
    private fun shownStatement(app: AppDriver, cards: androidx.fragment.app.FragmentActivity): String {
        assertTrue(app.screen(), app.waitUntil({ cards.supportFragmentManager.fragments.any { it is qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment } }, 100, 10))
        val view = cards.supportFragmentManager.fragments.first { it is qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment } as qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment
        // The whole call log is the failure message. The check needs the statement request to
        // appear in it with result 0.
        assertTrue(backend.state().calls.toString(), backend.state().calls.toString().contains("/vcTxnStatement -> 0"))
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decoding
        // errors and its text can be searched as a string.
        return java.io.File(view.filePath).readText(Charsets.ISO_8859_1)
    }

    @Test
    fun downloadsAVirtualCardsStatementForAMonthTappedInItsList() {
        val (app, cards, _) = statementMonths()
        app.tapRow("Current month")
        // this month's statement holds the card's load of 20 QAR
        val pdf = shownStatement(app, cards)
        // " -20 " is the card's load amount as written in the statement's text.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains(" -20 "))
    }

    /** A rotation recreates the statement view, which opens the statement file again. */
    @Test
    fun keepsAVirtualCardsStatementWhenTheScreenIsRotated() {
        val (app, cards, _) = statementMonths()
        app.tapRow("Current month")
        shownStatement(app, cards)
        // The file path is taken before recreate, because recreation replaces the fragment
        // instance that holds it.
        val file = java.io.File((cards.supportFragmentManager.fragments.first { it is qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment } as qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment).filePath)
        cards.recreate()
        // This pause gives the recreated screen time to settle before the file is checked.
        app.waitUntil({ false }, 100, 1)
        assertTrue(file.exists())
    }

    @Test
    fun downloadsAVirtualCardsStatementForAPickedDateRange() {
        val (app, cards, months) = statementMonths()
        // Tapping the calendar icon opens the Material date picker for the range.
        months.binding.ivVcWalletCalendar.performClick()
        // the range is picked in the calendar: the 1st to the 10th of last month
        assertTrue(app.screen(), app.waitUntil({ cards.supportFragmentManager.fragments.any { it is com.google.android.material.datepicker.MaterialDatePicker<*> } }, 100, 5))
        val picker = cards.supportFragmentManager.fragments.first { it is com.google.android.material.datepicker.MaterialDatePicker<*> } as androidx.fragment.app.DialogFragment
        val monthList = picker.dialog!!.findViewById<RecyclerView>(com.google.android.material.R.id.mtrl_calendar_months)
        // A first visible position above 0 shows that the month list has scrolled to the current
        // month and has earlier months above it. The next line relies on this.
        assertTrue(app.waitUntil({ (monthList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() > 0 }, 100, 5))
        // The month before the first visible one is last month. For example, if the first visible
        // position is 5, position 4 is scrolled to and used.
        val lastMonth = (monthList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() - 1
        monthList.scrollToPosition(lastMonth)
        assertTrue(app.waitUntil({ monthList.findViewHolderForAdapterPosition(lastMonth) != null }, 100, 5))
        val grid = monthList.findViewHolderForAdapterPosition(lastMonth)!!.itemView.findViewById<android.widget.GridView>(com.google.android.material.R.id.month_grid)
        for (day in listOf("1", "10")) {
            // The day cell is found among the grid's children by its text, then clicked through
            // the grid with its own position and item id.
            val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it is android.widget.TextView && it.text.toString() == day }
            val position = grid.getPositionForView(cell)
            // In a range picker, the first click sets the start day and the second sets the end,
            // so the order "1" then "10" matters.
            grid.performItemClick(cell, position, grid.getItemIdAtPosition(position))
        }
        // Confirm applies the picked range and starts the statement request that shownStatement
        // waits for.
        picker.dialog!!.findViewById<android.view.View>(com.google.android.material.R.id.confirm_button).performClick()
        val pdf = shownStatement(app, cards)
        // "(Statement for" is the opening of a text string in the PDF's content.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Statement for"))
    }

    @Test
    fun disablesThenDeletesAVirtualCardFromItsOptions() {
        val app = tapCard()
        open(app, "VirtualCardActivity")
        // The card map is read once here. The waits below then poll its status field.
        val card = backend.state().customer(msisdn).items("VC").single()
        app.click(R.id.tv_card_details)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Disable card") != null }, 100, 5))
        app.tap("Disable card")
        // "Disable card" opens a confirmation, and "Disable" confirms it.
        app.tap("Disable")
        assertTrue(app.screen(), app.waitUntil({ card["status"] == "STOPPED" }, 100, 10))
        // the reply's message is confirmed in a dialog
        assertTrue(app.screen(), app.waitUntil({ app.findText("Your card SHOPPING is stopped") != null }, 100, 5))
        app.tap("OK")
        app.click(R.id.tv_card_details)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Delete card") != null }, 100, 5))
        app.tap("Delete card")
        // the card's balance goes back to the wallet before the card is terminated
        assertTrue(app.screen(), app.waitUntil({ card["status"] == "TERMINATED" }, 100, 10))
        // Deleting the card returns its 50 to the wallet of 500, which gives 550.00.
        assertEquals("550.00", backend.state().customer(msisdn).balance.toPlainString())
    }

    @Test
    fun renewsAnExpiredVirtualCardFromItsOptions() {
        // The seeded EXPIRED status is what puts "Renew card" among the card's options.
        val app = tapCard(status = "EXPIRED")
        open(app, "VirtualCardActivity")
        val card = backend.state().customer(msisdn).items("VC").single()
        app.click(R.id.tv_card_details)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Renew card") != null }, 100, 5))
        app.tap("Renew card")
        app.tap("Renew")
        assertTrue(app.screen(), app.waitUntil({ card["status"] == "ACTIVE" }, 100, 10))
    }

    @Test
    fun enablesAStoppedVirtualCardFromItsHomeCard() {
        // With STOPPED seeded, the card details reached from the home carousel offer "Enable".
        val app = tapCard(status = "STOPPED")
        assertTrue(app.screen(), app.waitUntil({ app.findText("Card details") != null }, 100, 5))
        app.tap("Card details")
        assertTrue(app.screen(), app.waitUntil({ app.findText("Enable") != null }, 100, 5))
        app.tap("Enable")
        assertTrue(app.screen(), app.waitUntil({ backend.state().customer(msisdn).items("VC").single()["status"] == "ACTIVE" }, 100, 10))
    }

    @Test
    fun opensTheDiscountOffersFromTheHomeMenu() {
        val app = home()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 7, 7L)
        open(app, "UrbanPointActivity")
        assertTrue(app.screen(), app.waitUntil({ app.findText("Buy offers") != null && app.findText("My offers") != null }, 100, 10))
        // The call log must show the voucher-info request returning 0 after the shop opens.
        assertTrue(backend.state().calls.toString(), backend.state().calls.toString().contains("/voucher/getVoucherInfo -> 0"))
    }

    /** The offers shop's screen shown now (its steps are the destinations of its navigation host). */
    private inline fun <reified T> shown(shop: UrbanPointActivity): T =
        (shop.supportFragmentManager.findFragmentById(R.id.nav_urban_point) as androidx.navigation.fragment.NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as T

    /** Opens the offers shop from the home menu and the details of the Entertainment category's Cinema offer. */
    private fun cinemaTickets(app: AppDriver): UrbanPointActivity {
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 7, 7L)
        val shop = open(app, "UrbanPointActivity") as UrbanPointActivity
        assertTrue(app.screen(), app.waitUntil({ app.findText("Entertainment") != null }, 100, 10))
        app.tap("Entertainment")
        // The wait also needs "Coffee House" to be gone, so the list has been filtered to the
        // Entertainment category before "Cinema" is tapped.
        assertTrue(app.screen(), app.waitUntil({ app.findText("Cinema") != null && app.findText("Coffee House") == null }, 100, 10))
        app.tap("Cinema")
        // The destination and the offer's text are awaited together, so the binding used after
        // this has its data.
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPBuyOfferDetailFragment && app.findText("Two tickets") != null }, 100, 10))
        return shop
    }

    /** The Cinema offer's details, then Next. */
    private fun buyCinemaTickets(app: AppDriver): UrbanPointActivity {
        val shop = cinemaTickets(app)
        shown<UPBuyOfferDetailFragment>(shop).binding.btnNext.performClick()
        return shop
    }

    /** The page a web view was last asked to show, as text (the offers' terms pages are data: URLs). */
    private fun page(web: android.webkit.WebView) = java.net.URLDecoder.decode(shadowOf(web).lastLoadedUrl ?: "", "UTF-8")

    @Test
    fun showsAnOffersTermsFromItsDetails() {
        val app = home()
        val shop = cinemaTickets(app)
        shown<UPBuyOfferDetailFragment>(shop).binding.tvTermsAndConditions.performClick()
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.WebViewFragment }, 100, 5))
        val terms = page(shown<qa.ooredoo.omm.ui.common.WebViewFragment>(shop).binding.webView)
        assertTrue(terms, terms.contains("Cinema: Two tickets"))
    }

    @Test
    fun buysAnOfferOfACategoryForMyself() {
        val app = home()
        val shop = buyCinemaTickets(app)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Yes") != null }, 100, 5))
        app.tap("Yes")
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPReviewPaymentFragment }, 100, 10))
        // the review's rows: what is paid (the offer's 70.00 with no fee) and what is got (the brand)
        assertTrue(app.screen(), app.findText("You will pay") != null && app.findText("70.00") != null && app.findText("Cinema") != null)
        shown<UPReviewPaymentFragment>(shop).binding.btnItemMakeTransfer.performClick()
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPBuyOfferConfirmationFragment }, 100, 20))
        // The bought item has offerId "3", the Cinema offer. 500 minus its 70.00 price leaves
        // 430.00.
        assertEquals("3", backend.state().customer(msisdn).items("OFFER").single()["offerId"])
        assertEquals("430.00", backend.state().customer(msisdn).balance.toPlainString())
    }

    /** Signs in with one offer bought (used or not) and opens the offers shop from the home menu. */
    private fun shopWithOffer(offerId: String, redeemed: String): Pair<AppDriver, UrbanPointActivity> {
        val app = home()
        // "redeemed" is "0" for an offer not yet used and "1" for a used one. The callers pass one
        // or the other.
        backend.state().customer(msisdn).items("OFFER").add(linkedMapOf("orderId" to "901", "offerId" to offerId, "txnId" to "1",
            "created" to System.currentTimeMillis().toString(), "redeemed" to redeemed))
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 7, 7L)
        return app to (open(app, "UrbanPointActivity") as UrbanPointActivity)
    }

    /** An offer the customer bought is unavailable in the shop until it may be bought again, 30 days on. */
    @Test
    fun aBoughtOfferIsListedUnavailableUntilItMayBeBoughtAgain() {
        val (app, _) = shopWithOffer("3", "0")
        val bought = backend.state().customer(msisdn).items("OFFER").single()["created"]!!.toLong()
        assertTrue(app.screen(), app.waitUntil({ app.findText("Entertainment") != null }, 100, 10))
        app.tap("Entertainment")
        // 30 days is 30 × 86,400,000 ms = 2,592,000,000 ms after the purchase. It is formatted
        // with the same helper and format type that the app's label is expected to use.
        val again = CommonUtils.formatMillis((bought + 30 * 86_400_000L).toString(), DateFormatType.LANG_DATE_SHORT_YEAR_TIME)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Unavailable $again") != null }, 100, 10))
    }

    @Test
    fun showsTheUsedOffersInTheArchive() {
        // This test seeds a used offer, "2" with redeemed "1". Its brand, Burger Place, should
        // appear only in the archive.
        val (app, shop) = shopWithOffer("2", "1")
        assertTrue(app.screen(), app.waitUntil({ app.findText("My offers") != null }, 100, 10))
        app.tap("My offers")
        // the one offer bought is used: My offers has none to redeem, the archive shows it
        assertTrue(app.screen(), app.waitUntil({ app.findText("Earn Urban Point vouchers") != null }, 100, 10))
        app.tap("Earn Urban Point vouchers")
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPArchivedOfferFragment && app.findText("Burger Place") != null }, 100, 10))
    }

    /** The customer's flags ask an OTP for vouchers (the stand-in's offer purchase): a wrong code first. */
    @Test
    fun buysAnOfferAsAGiftForAnotherWallet() {
        // The friend's number is seeded with its own wallet before sign-in, so the backend's
        // number check accepts it.
        backend.state().addCustomer("55998877", "1234", "ACTIVE", "10")
        val app = home()
        backend.state().customer(msisdn).loginFlags["otpQnbVoucherRequired"] = true
        val shop = buyCinemaTickets(app)
        assertTrue(app.screen(), app.waitUntil({ app.findText("I want to buy for someone else") != null }, 100, 5))
        app.tap("I want to buy for someone else")
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UpMobileNumberFragment }, 100, 10))
        val number = shown<UpMobileNumberFragment>(shop)
        // a number without a wallet keeps the gift: the step says so and keeps Next off
        number.binding.inputField.setText("55000111")
        number.binding.btnNext.performClick()
        val noWallet = app.current().getString(R.string.txt_you_are_gifting_non_ooredoo)
        // The helper text must become the app's no-wallet string before the button's state is
        // checked.
        assertTrue(app.screen(), app.waitUntil({ number.binding.helperText.text.toString() == noWallet }, 100, 10))
        assertEquals(false, number.binding.btnNext.isEnabled)
        app.waitUntil({ false }, 100, 3) // the button takes one tap in two seconds
        number.binding.inputField.setText("55998877")
        number.binding.btnNext.performClick()
        // the number is checked with the backend, then confirmed
        assertTrue(app.screen(), app.waitUntil({ app.findText("Confirm") != null }, 100, 10))
        app.tap("Confirm")
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPReviewPaymentFragment }, 100, 10))
        shown<UPReviewPaymentFragment>(shop).binding.btnItemMakeTransfer.performClick()
        LoginFlow.wrongOtpFirst(app, backend.backend(), msisdn)
        // Before the right code is entered, the friend still has no offer, so the wrong code did
        // not complete the purchase.
        assertTrue(backend.state().customer("55998877").items("OFFER").isEmpty())
        enterOtp(app)
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPBuyOfferConfirmationFragment }, 100, 20))
        // the offer is the friend's to use; the buyer pays for it
        val gift = backend.state().customer("55998877").items("OFFER").single()
        // The offer is stored under the friend, with type "GIFT".
        assertEquals("3" to "GIFT", gift["offerId"] to gift["type"])
        assertTrue(backend.state().customer(msisdn).items("OFFER").isEmpty())
        // The buyer pays the same 70.00 as for their own purchase: 500 minus 70 leaves 430.00.
        assertEquals("430.00", backend.state().customer(msisdn).balance.toPlainString())
    }

    @Test
    fun redeemsABoughtOfferAtAnOutletWithItsMerchantPin() {
        // the phone's location is off: the brand's outlets come unsorted, none picked
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        val (app, shop) = shopWithOffer("3", "0")
        assertTrue(app.screen(), app.waitUntil({ app.findText("My offers") != null }, 100, 10))
        app.tap("My offers")
        // The purchased offers list is a child fragment of the shop's current destination, not a
        // destination itself, so it is searched in that fragment's child manager.
        val home = shop.supportFragmentManager.findFragmentById(R.id.nav_urban_point)!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(app.screen(), app.waitUntil({ home.childFragmentManager.fragments.any { it is UPPurchasedOffersFragment && it.isResumed } }, 100, 10))
        val offers = home.childFragmentManager.fragments.first { it is UPPurchasedOffersFragment } as UPPurchasedOffersFragment
        val list = offers.binding.offersRecyclerView
        assertTrue(app.screen(), app.waitUntil({ list.findViewHolderForAdapterPosition(0) != null }, 100, 10))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the offer's terms, then its brand's outlets, open its details
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPPurchasedOfferDetailFragment }, 100, 10))
        val detail = shown<UPPurchasedOfferDetailFragment>(shop)
        // The use button starts out disabled, before an outlet is picked, and is enabled only
        // after the pick below.
        assertTrue(!detail.binding.btnUseOffer.isEnabled)
        assertEquals(app.current().getString(R.string.txt_use_offer), detail.binding.btnUseOffer.text.toString())
        // the offer's terms open in the web page screen
        detail.binding.tvTermsAndConditions.performClick()
        // From a bought offer's details, the terms open in their own activity, while the shop's
        // offer details show them in a WebViewFragment.
        val web = open(app, "WebviewActivity") as qa.ooredoo.omm.ui.common.WebviewActivity
        val terms = page((web.binding as app.databinding.WebViewBinding).webView)
        assertTrue(terms, terms.contains("Cinema: Two tickets"))
        // Clicking the outlet field opens a list dialog of the brand's outlets. Item 1 of that
        // list is then picked.
        detail.binding.tietSelectOutlet.performClick()
        assertTrue(app.screen(), app.waitUntil({ app.findText("Cinema Al Rayyan") != null }, 100, 5))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1L)
        assertTrue(app.screen(), app.waitUntil({ detail.binding.btnUseOffer.isEnabled }, 100, 5))
        detail.binding.btnUseOffer.performClick()
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPPurchasedOfferPinFragment }, 100, 10))
        val pin = shown<UPPurchasedOfferPinFragment>(shop)
        // The submit button must read as the app's confirm string.
        assertEquals(app.current().getString(R.string.btn_confirm), pin.binding.btnVoucherSubmit.text.toString())
        // "1111" is a PIN the backend rejects, so this first submit tests the error path.
        pin.binding.otpInput.setText("1111")
        pin.binding.btnVoucherSubmit.performClick()
        // a wrong merchant PIN shows the backend's message and keeps the offer
        assertTrue(app.screen(), app.waitUntil({ pin.binding.timerText.text.toString() == "The merchant PIN is not correct" }, 100, 10))
        // After the rejected PIN, the offer is still stored as not redeemed.
        assertEquals("0", backend.state().customer(msisdn).items("OFFER").single()["redeemed"])
        app.waitUntil({ false }, 2100, 1) // the submit takes no second tap within 2 s
        pin.binding.otpInput.setText("2468")
        pin.binding.btnVoucherSubmit.performClick()
        assertTrue(app.screen(), app.waitUntil({ shop.currentFragmentId == R.id.UPPurchasedOfferConfirmationFragment }, 100, 10))
        val offer = backend.state().customer(msisdn).items("OFFER").single()
        // The redemption sets redeemed to "1" and records the picked outlet's id, which the test
        // expects to be "302".
        assertEquals("1" to "302", offer["redeemed"] to offer["outletId"])
    }
}
