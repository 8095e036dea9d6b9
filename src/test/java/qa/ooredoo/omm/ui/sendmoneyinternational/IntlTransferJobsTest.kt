package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import app.util.CommonUtils
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R

/** International money transfer jobs, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntlTransferJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val app = AppDriver()

    private fun <T> step(): T = app.step<T>(R.id.myFragment)

    /** The transfer-method step's row of a delivery option (its rows' holders keep their bindings). */
    private fun methodRow(option: String): app.databinding.CurrencyExchangeBinding6? {
        val list = step<TransferMethodFragment>().binding.rvTransferMethods
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .mapNotNull { holder -> holder.javaClass.methods.firstOrNull { it.name == "getBinding" }?.invoke(holder) }
            .filterIsInstance<app.databinding.CurrencyExchangeBinding6>().firstOrNull { it.mViewModel?.deliveryOption == option }
    }

    /** Types into the recipient form's input labelled [label] (the provider's fields are built in rows 1 and 4). */
    private fun fill(form: IRWhoIsRecipientFragmentNew, label: String, text: String) {
        val inputs = listOf(form.binding.row1, form.binding.row4).flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        val input = inputs.filterIsInstance<TextInputLayout>().firstOrNull { it.hint?.toString() == label || it.editText?.hint?.toString() == label }?.editText
            ?: throw AssertionError("no input $label on\n" + app.screen())
        input.requestFocus()
        input.setText(text)
        app.waitUntil({ false }, 100, 1)
    }

    /**
     * Types into [input] and leaves it. Robolectric gives the form's fields (made in code) no focus, so the
     * field's own focus listener is told of the focus coming and going, as a tap into it and out of it does.
     */
    private fun typeAndLeave(input: android.widget.EditText, text: String) {
        input.onFocusChangeListener.onFocusChange(input, true)
        input.setText(text)
        input.onFocusChangeListener.onFocusChange(input, false)
        app.waitUntil({ false }, 100, 1)
    }

    /** Taps a picker's dropdown, which opens the search list once its items have come, and picks [answer] there. */
    private fun pickFromSearch(dropdown: View, answer: String) {
        // Robolectric lists every start, the plain ones before (code -1) too: only a start for a result counts here
        while (shadowOf(app.current()).peekNextStartedActivityForResult() != null) shadowOf(app.current()).nextStartedActivityForResult
        check(app.waitUntil({ dropdown.performClick(); shadowOf(app.current()).peekNextStartedActivityForResult() != null }, 500, 15)) { "no list for $answer on\n" + app.screen() }
        app.followForResult(5)
        check(app.waitUntil({ app.findText(answer) != null }, 100, 10)) { "no $answer on\n" + app.screen() }
        app.tap(answer)
        app.returnResult()
    }

    @Test
    fun sendsMoneyAbroadToASavedBankRecipientWithFxFeeAndOtp() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500").loginFlags["otpIRRequired4All"] = true
        st.addRecipient("55123456", "IR", "Ravi", "Kumar", "IND", "BANK_DEPOSIT", "123456789012")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.findText("Ravi Kumar") != null }, 100, 15)
        app.tap("Ravi Kumar")
        // the provider the recipient was saved with, in the currency of the recipient's country
        app.waitUntil({ step<Any>() is SelectExchangeHouseFragment && step<SelectExchangeHouseFragment>().binding.recentlyUsedRecyclerView.childCount > 0 }, 100, 15)
        step<SelectExchangeHouseFragment>().binding.recentlyUsedRecyclerView.getChildAt(0).performClick()
        app.waitUntil({ app.findText("1 QAR = 22.80 INR") != null }, 100, 15)
        app.enter(R.id.edt_send_amount, "100")
        assertEquals("2,280.00", app.textOf(R.id.edt_receive_amount))
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ step<Any>() is AdditionalInformationFragment }, 100, 15)
        val info = step<AdditionalInformationFragment>().binding
        app.pick(info.noteInput, "Salary")
        app.pick(info.receiverInput, "Family support")
        app.pick(info.amountInput, "Personal transfers")
        info.submitFab.performClick()
        app.waitUntil({ app.findText("(100.00 QAR +15.00 QAR fees)") != null }, 100, 15)
        app.click(R.id.btn_send_transfer)
        app.follow(15)
        app.waitUntil({ st.otpFor("55123456") != null }, 100, 15)
        // a wrong code is refused with the backend's message; the step stays for the right one
        app.enter(R.id.edt_otp, st.otpFor("55123456")!!.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        app.click(R.id.btn_submit_otp)
        check(app.waitUntil({ app.findText("Invalid OTP") != null }, 100, 15)) { app.screen() + st.calls.takeLast(3) }
        app.enter(R.id.edt_otp, st.otpFor("55123456")!!)
        app.waitUntil({ false }, 500, 1) // the submit takes one tap in two seconds
        app.click(R.id.btn_submit_otp)
        app.follow(15)
        app.waitUntil({ app.findText("Transfer submitted") != null }, 100, 15)
        assertNotNull(app.screen(), app.findText("Transfer submitted"))
        assertEquals("385.00", st.customer("55123456").balance.toPlainString())
        val txn = st.history("55123456")[0]
        assertEquals(listOf("IR", "2280.00", "INR"), listOf(txn.useCase, txn.destAmount.toPlainString(), txn.destCurrency))
        // share: once the transfer's status came, share hands its share text to the share sheet
        val result = app.current() as TransferSubmittedActivity
        check(app.waitUntil({ runCatching { result.txnStatus }.getOrNull() == "SUBMITTED" }, 100, 15)) { app.screen() }
        generateSequence { shadowOf(result).nextStartedActivity }.toList()
        (result.binding as app.databinding.TransferStatusBaseBinding).btnShare.performClick()
        var chooser: android.content.Intent? = null
        check(app.waitUntil({ chooser = shadowOf(result).nextStartedActivity ?: chooser; chooser != null }, 100, 5)) { app.screen() }
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser!!.action)
        val shared = chooser!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(true, shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.matches(Regex("I sent 100(\\.0+)? QAR to Ravi Kumar")))
    }

    /** Taps the saved cash-pickup recipient Maria Santos on the send-money list: the amount step, once its rate shows. */
    private fun openCashPickupAmount() {
        backend.state().addRecipient("55123456", "IR", "Maria", "Santos", "PHL", "WILL_CALL", "")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.findText("Maria Santos") != null }, 100, 15)
        app.tap("Maria Santos")
        app.waitUntil({ step<Any>() is IrEnterAmountFragment && app.findText("1 QAR = 15.40 PHP") != null }, 100, 15)
    }

    @Test
    fun aCashPickupRecipientGoesStraightToTheAmountStep() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        openCashPickupAmount()
        assertNotNull(app.screen() + st.calls, app.findText("1 QAR = 15.40 PHP"))
    }

    /**
     * Sends 100 QAR to the saved cash-pickup recipient Maria Santos, from the amount step ([onAmount] runs once
     * the amount is typed) through the purposes and the review: the result screen.
     */
    private fun sendCashPickupTransfer(onAmount: () -> Unit = {}): TransferSubmittedActivity {
        openCashPickupAmount()
        app.enter(R.id.edt_send_amount, "100")
        onAmount()
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ step<Any>() is AdditionalInformationFragment }, 100, 15)
        val info = step<AdditionalInformationFragment>().binding
        app.pick(info.noteInput, "Salary")
        app.pick(info.receiverInput, "Family support")
        app.pick(info.amountInput, "Personal transfers")
        info.submitFab.performClick()
        check(app.waitUntil({ app.findText("(100.00 QAR +15.00 QAR fees)") != null }, 100, 15)) { app.screen() }
        app.click(R.id.btn_send_transfer)
        return app.follow(15) as TransferSubmittedActivity
    }

    /** A sent cash-pickup transfer's result screen tracks it, saves its receipt and shows where to collect it. */
    @Test
    fun aSentCashPickupTransferGivesItsReceiptAndTheAgentLocations() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        val result = sendCashPickupTransfer()
        // the status the result screen asks for (ir/getTxnStatus) is the booked transfer's
        val txn = st.history("55123456")[0]
        check(app.waitUntil({ runCatching { result.txnStatus }.getOrNull() == "SUBMITTED" }, 100, 15)) { app.screen() }
        val screen = result.binding as app.databinding.TransferStatusBaseBinding
        assertEquals("no Add information on a transfer not held for it", false, screen.btnAddInformation.isShown)
        // the receipt is saved under the transfer's id
        screen.txtDownloadReceipt.performClick()
        val receipt = java.io.File((result.viewModel as SendMoneyViewModel2).filePath)
        check(app.waitUntil({ receipt.exists() }, 100, 15)) { "no receipt at $receipt\n" + app.screen() }
        assertEquals(true, receipt.name.contains(txn.id.toString()) && receipt.readText().contains("Maria Santos"))
        // a cash pickup's collection points: the agent locations page for the country
        screen.btnViewCollectionPoint.performClick()
        val agents = app.follow(15) as KeyAgentLocationActivity
        assertEquals("https://agents.example/PHL/WILL_CALL", agents.intent.getStringExtra("imageUrl"))
    }

    /** A transfer the balance cannot cover offers a debit-card top-up of the difference, which opens the card gateway's page for it. */
    @Test
    fun aTransferAboveTheBalanceOffersADebitCardTopUpOfTheDifference() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "50")
        openCashPickupAmount()
        app.enter(R.id.edt_send_amount, "100")
        app.click(R.id.btn_submit_amount)
        // 100 QAR and its 15 QAR fee against a balance of 50: the sheet offers to top up the 65 QAR missing
        val amount = step<IrEnterAmountFragment>()
        check(app.waitUntil({ runCatching { amount.mBottomSheetDebitCard.isShowing }.getOrDefault(false) }, 100, 15)) { app.screen() + st.calls.takeLast(5) }
        val sheet = amount.mBottomSheetDebitCard.findViewById<android.view.ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0) as android.view.ViewGroup
        sheet.getChildAt(1).performClick()
        val web = app.follow(15)
        assertEquals("qa.ooredoo.omm.ui.common.WebviewActivity", web.javaClass.name)
        // the page it opens is the gateway's, for the pending top-up of the difference
        val page = web.intent.getStringExtra("webUrl")!!
        check(page.startsWith(backend.backend().baseUrl() + "pg/pay?payId=")) { page }
        val shown = java.net.URL(page).readText()
        check(shown.contains(Regex("Top up wallet 55123456 with 65(\\.00)? QAR"))) { shown }
    }

    /** Promo code: the amount step checks a typed code with the backend; an unknown one is refused with its message, a known one shows its offer and goes with the transfer. */
    @Test
    fun aPromoCodeIsCheckedOnTheAmountStepAndGoesWithTheTransfer() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.promotions["WELCOME5"] = arrayOf("ICB", "Five riyals back on your first transfer", "Welcome offer", "", "IR")
        sendCashPickupTransfer {
            val amount = step<IrEnterAmountFragment>().binding as app.databinding.SendMoneyAmountBinding
            amount.etPromoCode.setText("NOPE")
            amount.btnApply.performClick()
            check(app.waitUntil({ app.findText("The promo code is not valid") != null }, 100, 15)) { app.screen() + st.calls.takeLast(6) }
            app.waitUntil({ false }, 500, 1) // apply takes one tap in two seconds
            amount.etPromoCode.setText("WELCOME5")
            amount.btnApply.performClick()
            check(app.waitUntil({ app.findText("Welcome offer") != null }, 100, 15)) { app.screen() + st.calls.takeLast(6) }
        }
        check(app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)) { app.screen() }
        assertEquals("WELCOME5", st.history("55123456")[0].promoCode)
    }

    /** An applied offer shows its title and description on the amount step; the rate line keeps the rate. */
    @Test
    fun anAppliedOfferLeavesTheRateShownOnTheAmountStep() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.promotions["WELCOME5"] = arrayOf("ICB", "Five riyals back on your first transfer", "Welcome offer", "", "IR")
        openCashPickupAmount()
        app.enter(R.id.edt_send_amount, "100")
        val amount = step<IrEnterAmountFragment>().binding as app.databinding.SendMoneyAmountBinding
        amount.etPromoCode.setText("WELCOME5")
        amount.btnApply.performClick()
        check(app.waitUntil({ app.findText("Welcome offer") != null }, 100, 15)) { app.screen() + st.calls.takeLast(6) }
        assertNotNull(app.screen(), app.findText("Five riyals back on your first transfer"))
        assertEquals("1 QAR = 15.40 PHP", app.textOf(R.id.txt_rate_value))
    }

    /** E-mail: a customer without an e-mail is offered to add one on the transfer's result; the sheet refuses a malformed address with the app's message and saves a good one. */
    @Test
    fun theTransferResultAddsTheMissingEmail() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        val result = sendCashPickupTransfer()
        val yes = result.getString(R.string.txt_yes_sure)
        check(app.waitUntil({ app.findText(yes) != null }, 100, 15)) { app.screen() }
        app.tap(yes)
        check(app.waitUntil({ app.findText(result.getString(R.string.add_your_email)) != null }, 100, 10)) { app.screen() }
        // the sheet's input, its submit arrow and its error line (bottomsheet_edit_text)
        val sheet = app.findText(result.getString(R.string.add_your_email))!!.parent as android.view.ViewGroup
        val input = sheet.getChildAt(0) as android.widget.EditText
        input.setText("maria.example")
        sheet.getChildAt(1).performClick()
        assertEquals("Email is invalid", (sheet.getChildAt(2) as android.widget.TextView).text.toString())
        input.setText("maria@example.com")
        sheet.getChildAt(1).performClick()
        check(app.waitUntil({ st.customer("55123456").email == "maria@example.com" }, 100, 15)) { app.screen() }
    }

    /** Add recipient -> international -> [country] -> bank deposit: the recipient form, its names, account and (when typed) bank typed in. */
    private fun openBankRecipientForm(country: String, first: String, last: String, bank: String?): IRWhoIsRecipientFragmentNew {
        // the recipient counts (and the most allowed) come with the list: until then every method is refused as full
        app.waitUntil({ step<Any>() is SelectRecipientFragment && step<SelectRecipientFragment>().bankDetails.irBenfMax > 0 }, 100, 15)
        step<SelectRecipientFragment>().binding.btnAddRecipient.performClick()
        app.waitUntil({ app.findText("International transfer") != null }, 100, 10)
        app.tap("International transfer")
        check(app.waitUntil({ step<Any>() is SelectRecipientCountryFragment && app.findText(country) != null }, 100, 15)) { app.screen() }
        app.tapRow(country)
        check(app.waitUntil({ step<Any>() is TransferMethodFragment && methodRow("BANK_DEPOSIT") != null }, 100, 15)) { app.screen() }
        methodRow("BANK_DEPOSIT")!!.itemLayout.performClick()
        check(app.waitUntil({ step<Any>() is IRWhoIsRecipientFragmentNew && app.findText("First name") != null }, 100, 15)) { "" + step<Any>() + app.screen() }
        val form = step<IRWhoIsRecipientFragmentNew>()
        fill(form, "First name", first)
        fill(form, "Last name", last)
        fill(form, "Mobile number", "919812345678")
        if (bank != null) fill(form, "Bank", bank)
        fill(form, "Account number", "123456789012")
        (form.binding.row7.getChildAt(0) as TextInputLayout).editText!!.apply { requestFocus(); setText("123456789012") }
        return form
    }

    /** The recipient form's bank field labelled [label]. */
    private fun bankField(form: IRWhoIsRecipientFragmentNew, label: String): TextInputLayout =
        (0 until form.binding.row1.childCount).map { form.binding.row1.getChildAt(it) }.filterIsInstance<TextInputLayout>()
            .first { it.editText?.hint == label }

    /** The bank field labelled [label]'s search icon opens [T], whose bank / state or district / branch pickers hand a code back. */
    private inline fun <reified T : android.app.Activity> searchBranchCode(form: IRWhoIsRecipientFragmentNew, label: String, vararg answers: String): TextInputLayout {
        val field = bankField(form, label)
        field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val search = app.followForResult(10) as T
        val picker = (search as qa.ooredoo.omm.ui.base.BaseActivity).binding as app.databinding.ToolbarFormBinding
        val dropdowns = listOf(picker.edtTextSelectBankDropdownValue, picker.edtTextSelectStateDropdownValue, picker.edtTextSelectDistrictDropdownValue, picker.edtTextSelectBranchDropdownValue)
        answers.forEachIndexed { i, answer -> pickFromSearch(dropdowns[if (answers.size == 3 && i > 0) i + 1 else i], answer) }
        picker.btnIfscSearch.performClick()
        check(app.waitUntil({ search.isFinishing }, 100, 5)) { app.screen() }
        app.returnResult()
        return field
    }

    /** Submits the recipient form and enters the OTP the stand-in sent: the recipient is saved. */
    private fun submitWithOtp(form: IRWhoIsRecipientFragmentNew, name: String): backend.State.Recipient {
        val st = backend.state()
        form.binding.row4.getChildAt(0).requestFocus()
        check(app.waitUntil({ form.binding.submitButton.isEnabled }, 100, 5)) { app.screen() }
        form.binding.submitButton.performClick()
        check(app.waitUntil({ step<Any>() is IRAddBenfOTPFragment && st.otpFor("55123456") != null }, 100, 15)) { app.screen() }
        val otp = step<IRAddBenfOTPFragment>().binding
        otp.otpInput.setText(st.otpFor("55123456"))
        otp.btnSubmitOtp.performClick()
        check(app.waitUntil({ st.customer("55123456").recipients.any { it.name() == name } }, 100, 15)) { app.screen() }
        return st.customer("55123456").recipients.first { it.name() == name }
    }

    @Test
    fun addsAnIndianBankRecipientThroughCountryMethodFormAndOtp() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        val form = openBankRecipientForm("India", "Anil", "Sharma", "State Bank of India")
        // the IFSC field's search icon opens the bank / state / city / branch picker, which hands the branch's IFSC back
        val ifsc = searchBranchCode<IFSCSearchActivity>(form, "IFSC Code", "State Bank of India", "North", "Central", "State Bank of India City branch")
        assertEquals("SBIN0210002", ifsc.editText!!.text.toString())
        val saved = submitWithOtp(form, "Anil Sharma")
        assertEquals(listOf("IND", "BANK_DEPOSIT", "123456789012", "SBIN0210002"), listOf(saved.country, saved.deliveryOption, saved.accountNumber, saved.branchCode))
        // the new recipient goes on to the amount step, in its country's currency
        check(app.waitUntil({ step<Any>() is IrEnterAmountFragment && app.findText("1 QAR = 22.80 INR") != null }, 100, 15)) { app.screen() }
    }

    /**
     * Typed IFSC: leaving the field checks the code's form, then looks its branch up and shows it; the recipient is
     * saved with it, and with the bank typed as a keyboard's suggestion leaves it (a space after it) sent without the space.
     */
    @Test
    fun aTypedIfscShowsItsBranchAndTheRecipientIsSavedWithIt() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        val form = openBankRecipientForm("India", "Anil", "Sharma", "State Bank of India ")
        val ifsc = bankField(form, "IFSC Code")
        typeAndLeave(ifsc.editText!!, "SBIN02")
        assertEquals("InValid Data", ifsc.error?.toString())
        typeAndLeave(ifsc.editText!!, "SBIN0210002")
        check(app.waitUntil({ app.findText("SBIN0210002 - State Bank of India branch 210002") != null }, 100, 15)) { app.screen() + backend.state().calls.takeLast(4) }
        val saved = submitWithOtp(form, "Anil Sharma")
        assertEquals(listOf("SBIN0210002", "State Bank of India"), listOf(saved.branchCode, saved.fields["bankName"]))
    }

    /**
     * Bangladesh: the form asks for the country's banks first; its bank, district and branch fields pick from
     * the partner's lists (each list comes once the field before it is picked, and their ids are sent), and its
     * routing-number field searches bank, district and branch.
     */
    @Test
    fun addsABangladeshBankRecipientWithTheBranchPickersAndTheRoutingNumberSearch() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        val form = openBankRecipientForm("Bangladesh", "Rahim", "Uddin", null)
        // a district tapped before its bank asks for the bank
        bankField(form, "District").editText!!.performClick()
        check(app.waitUntil({ app.findText(form.getString(R.string.select_bank)) != null }, 100, 10)) {
            app.screen() + shadowOf(app.current()).peekNextStartedActivityForResult()?.intent + backend.state().calls.takeLast(6) }
        pickFromSearch(bankField(form, "Bank").editText!!, "Sonali Bank")
        pickFromSearch(bankField(form, "District").editText!!, "North")
        pickFromSearch(bankField(form, "Branch").editText!!, "Sonali Bank City branch")
        assertEquals(listOf("Sonali Bank", "North", "Sonali Bank City branch"), listOf("Bank", "District", "Branch").map { bankField(form, it).editText!!.text.toString() })
        val routing = searchBranchCode<RoutingNumberSearchActivity>(form, "Routing Number", "Sonali Bank", "North", "Sonali Bank City branch")
        assertEquals("200020002", routing.editText!!.text.toString())
        val saved = submitWithOtp(form, "Rahim Uddin")
        assertEquals(listOf("BGD", "BDT", "200020002", "SONALI", "2", "200020002"),
            listOf(saved.country, saved.currency, saved.fields["BANKIDENTIFIER"], saved.fields["BANKNAME"], saved.fields["BANKDISTRICT"], saved.fields["BRANCHNAME"]))
    }

    /** Typed routing number: leaving the Bangladesh routing-number field looks its branch up and shows it. */
    @Test
    fun aTypedRoutingNumberShowsItsBranch() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        val form = openBankRecipientForm("Bangladesh", "Rahim", "Uddin", null)
        typeAndLeave(bankField(form, "Routing Number").editText!!, "200020002")
        check(app.waitUntil({ app.findText("200020002 - Sonali Bank branch 0002") != null }, 100, 15)) { app.screen() + backend.state().calls.takeLast(4) }
    }

    /** Edit: a recipient the transfer partner refused shows its status sheet, whose edit opens its form with its saved values; the update makes it take money again. */
    @Test
    fun aRefusedRecipientIsEditedFromItsStatusSheetAndThenTakesMoney() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        val maria = st.addRecipient("55123456", "IR", "Maria", "Santos", "PHL", "WILL_CALL", "")
        maria.fields.putAll(mapOf("receiverFirstName" to "Maria", "receiverLastName" to "Santos", "mobileNumber" to "6391"))
        maria.partnerError = "Invalid receiver phone"
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.findText("Maria Santos") != null }, 100, 15)
        app.tap("Maria Santos")
        val refused = app.current().getString(R.string.mgErrorMsg)
        check(app.waitUntil({ app.findText(refused) != null }, 100, 15)) { app.screen() }
        app.tap(app.current().getString(R.string.edit))
        check(app.waitUntil({ step<Any>() is IRWhoIsRecipientFragmentNew && app.findText("Mobile number") != null }, 100, 15)) {
            app.screen() + st.calls.takeLast(5) + CommonUtils.enabledFlag + CommonUtils.EXISTING_RECIPIENT_KEY + CommonUtils.transferType() }
        val form = step<IRWhoIsRecipientFragmentNew>()
        assertNotNull(app.screen(), app.findText("Maria"))
        fill(form, "Mobile number", "639171234567")
        form.binding.row4.getChildAt(0).requestFocus()
        check(app.waitUntil({ form.binding.submitButton.isEnabled }, 100, 5)) { app.screen() }
        form.binding.submitButton.performClick()
        check(app.waitUntil({ maria.partnerError.isEmpty() && maria.msisdn == "639171234567" }, 100, 15)) { app.screen() }
        check(app.waitUntil({ step<Any>() is IrEnterAmountFragment && app.findText("1 QAR = 15.40 PHP") != null }, 100, 15)) { app.screen() }
        assertEquals(1, st.customer("55123456").recipients.size)
    }

    /**
     * An international recipient in recipient management (opened from home with its row's RecipientInfo, as
     * a row opens it): its saved values show read-only; Edit opens them, Done saves the changed name and number in
     * place, and the send-money list then shows the new name.
     */
    @Test
    fun editsASavedInternationalRecipientFromRecipientManagement() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        val ravi = st.addRecipient("55123456", "IR", "Ravi", "Kumar", "IND", "BANK_DEPOSIT", "123456789012")
        ravi.fields.putAll(mapOf("receiverFirstName" to "Ravi", "receiverLastName" to "Kumar", "accountNumber" to "123456789012",
            "bankName" to "State Bank of India", "mobileNumber" to "919800000001", "bankIfsc" to "SBIN0210002"))
        val home = LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        val host = app.open(android.content.Intent().setClassName(home, qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity::class.java.name)
            .putExtra("recipientData", qa.ooredoo.omm.data.model.responsemodel.RecipientInfo(pid = ravi.id.toLong(), piType = 76, fName = "Ravi", lName = "Kumar",
                alias = ravi.nickName, deliveryOption = "BANK_DEPOSIT", beneficiaryType = "INTL_TRNSF"))) as androidx.fragment.app.FragmentActivity
        fun form() = host.supportFragmentManager.findFragmentById(R.id.fragment_container_recipient_mgmt) as? IRWhoIsRecipientFragmentNew
        check(app.waitUntil({ form() != null && app.findText("919800000001") != null }, 100, 15)) { app.screen() + st.calls.takeLast(4) }
        assertEquals("read-only before Edit", false, app.findText("919800000001")!!.isFocusable)
        val menu = host.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.txt_edit, 0)
        check(app.waitUntil({ app.findText("919800000001")?.isFocusable == true }, 100, 15)) { app.screen() }
        fill(form()!!, "Last name", "Sharma")
        fill(form()!!, "Mobile number", "919811111111")
        menu.performIdentifierAction(R.id.txt_done, 0)
        check(app.waitUntil({ ravi.msisdn == "919811111111" }, 100, 15)) { app.screen() + st.calls.takeLast(4) }
        assertEquals(listOf("Ravi Sharma", "123456789012", 1), listOf(ravi.name(), ravi.accountNumber, st.customer("55123456").recipients.size))
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.findViewById<android.widget.GridView>(R.id.grid_view).performItemClick(null, 0, 0)
        app.follow(15)
        check(app.waitUntil({ app.findText("Ravi Sharma") != null }, 100, 15)) { app.screen() }
    }

    /** Delete: a recipient whose details AML rejected offers delete on its status sheet; deleting it takes it off the backend and the list. */
    @Test
    fun aRecipientRejectedByAmlIsDeletedFromItsStatusSheet() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addRecipient("55123456", "IR", "Ravi", "Kumar", "IND", "BANK_DEPOSIT", "123456789012")
        st.addRecipient("55123456", "IR", "Maria", "Santos", "PHL", "WILL_CALL", "").apply { amlStatus = "INFO_REJECTED"; rejectedReason = "ID expired" }
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.findText("Maria Santos") != null }, 100, 15)
        app.tap("Maria Santos")
        val delete = app.current().getString(R.string.delete)
        check(app.waitUntil({ app.findText(delete) != null }, 100, 15)) { app.screen() }
        app.tap(delete)
        check(app.waitUntil({ st.customer("55123456").recipients.none { it.name() == "Maria Santos" } }, 100, 15)) { app.screen() }
        check(app.waitUntil({ app.findText("Maria Santos") == null && app.findText("Ravi Kumar") != null }, 100, 15)) { app.screen() }
    }

    @Test
    fun searchFindsASavedRecipientByNameAndSendsToIt() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addRecipient("55123456", "IR", "Ravi", "Kumar", "IND", "BANK_DEPOSIT", "123456789012")
        st.addRecipient("55123456", "IR", "Maria", "Santos", "PHL", "WILL_CALL", "")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.findText("Maria Santos") != null }, 100, 15)
        step<SelectRecipientFragment>().binding.tvSearchSm.performClick()
        val search = app.followForResult(10) as SearchRecipientActivity
        (search.binding as app.databinding.SearchableListBinding).searchView.setQuery("Mar", false)
        app.waitUntil({ app.findText("Ravi Kumar") == null }, 100, 5)
        check(app.findText("Ravi Kumar") == null && app.findText("Maria Santos") != null) { app.screen() }
        app.tap("Maria Santos")
        app.returnResult()
        check(app.waitUntil({ step<Any>() is IrEnterAmountFragment && app.findText("1 QAR = 15.40 PHP") != null }, 100, 15)) { app.screen() }
    }

    /**
     * The backend holds a transfer above its threshold for AML information; the result screen shown right after
     * sending it offers Add information, which opens that transfer's MoneyGram AML screens (a cash pickup's sender step)
     * with what the backend holds of the sender.
     */
    @Test
    fun theResultOfAHeldTransferOpensItsAmlInformation() {
        val st = backend.state()
        val customer = st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.holdForInfoAbove = java.math.BigDecimal("50")
        val result = sendCashPickupTransfer()
        val txn = st.history("55123456")[0]
        assertEquals(listOf("ONHOLD", "INFO_REQ"), listOf(txn.status, txn.addlInfo))
        check(app.waitUntil({ result.findViewById<View>(R.id.btn_add_information).isShown }, 100, 15)) { app.screen() }
        app.click(R.id.btn_add_information)
        val aml = app.follow(10) as androidx.fragment.app.FragmentActivity
        check(app.waitUntil({ aml.supportFragmentManager.findFragmentById(R.id.container) is AmlIrCashSenderFragment &&
            app.findText(customer.displayName()) != null }, 100, 15)) { app.screen() + st.calls.takeLast(8) }
        assertEquals(true, st.calls.any { it.startsWith("/getMGAdditionalInfo -> 0") })
        // the sender step: the names and place of birth typed, the purpose picked (the rest the backend holds); its Next
        // goes on to the recipient's ID steps, skipped, and the last one sends the answers: the transfer is no longer held
        val sender = (aml.supportFragmentManager.findFragmentById(R.id.container) as AmlIrCashSenderFragment).binding as app.databinding.SendMoneyFormOwner
        sender.fatherNameInput.setText("Ahmed")
        sender.grandfatherNameInput.setText("Saleh")
        sender.placeOfBirthInput.setText("Doha")
        check(app.waitUntil({ app.findText("Family support") != null || false.also { sender.selectionInput.performClick() } }, 500, 15)) { app.screen() + st.calls }
        app.tapRow("Family support")
        check(app.waitUntil({ sender.nextButton.isEnabled }, 100, 10)) { app.screen() }
        sender.nextButton.performClick()
        for (side in listOf("31", "32")) {
            check(app.waitUntil({ (aml.supportFragmentManager.findFragmentById(R.id.container) as? AmlIrDocsUploadFragment)?.let { it.viewModel.screenType == side && it.isResumed } == true }, 100, 15)) { app.screen() + st.calls }
            (aml.supportFragmentManager.findFragmentById(R.id.container) as AmlIrDocsUploadFragment).binding.btnSkipSchedule.performClick()
        }
        check(app.waitUntil({ txn.addlInfo == "SUBMITTED" }, 100, 15)) { app.screen() + st.calls.takeLast(8) }
        assertEquals("the purpose picked on the sender step, by its key", "1", customer.kyc["purposeOfTxn:" + txn.id])
    }

    /**
     * A bank picked from the partner's list: a Philippine account's Bank Code field (an enumerated bank field)
     * opens the bank search with the country's banks; the pick fills the field with the bank's name, and its code is sent.
     */
    @Test
    fun aListedBankIsPickedFromTheBankSearchAndSavedByItsCode() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        val form = openBankRecipientForm("Philippines", "Jose", "Reyes", null)
        val bankCode = bankField(form, "Bank Code").editText!!
        bankCode.performClick()
        app.followForResult(10) as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchBankBranchActivity
        app.tapRow("BDO Unibank")
        app.returnResult()
        assertEquals("BDO Unibank", bankCode.text.toString())
        val saved = submitWithOtp(form, "Jose Reyes")
        assertEquals(listOf("PHL", "BANK_DEPOSIT", "BDO"), listOf(saved.country, saved.deliveryOption, saved.bankCode))
    }
}
