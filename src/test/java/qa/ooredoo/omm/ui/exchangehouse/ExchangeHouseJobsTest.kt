package qa.ooredoo.omm.ui.exchangehouse

import android.widget.EditText
import app.base.VoucherSources
import app.compliance.aml.SharedState
import backend.WalletBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.AppDriver.views
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment

/** Exchange-house jobs, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExchangeHouseJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val app = AppDriver()

    /** The container the transfer's steps show in: send money's, or the FX rate screen's. */
    private var container = R.id.myFragment

    private fun step(): Any? = app.step(container)

    /** A saved exchange-house recipient: amount, additional information, the exchange-house review, send; the wallet pays. */
    @Test
    fun sendsMoneyToASavedExchangeHouseRecipient() {
        val st = backend.state()
        val txn = sendToASavedRecipient()
        assertEquals(listOf("EH", "2280.00", "INR"), listOf(txn.useCase, txn.destAmount.toPlainString(), txn.destCurrency))
        assertEquals("390.00", st.customer("55123456").balance.toPlainString())
    }

    /** The same transfer started from the home's FX rate screen: its steps and the review show there, and it is sent. */
    @Test
    fun sendsMoneyToASavedExchangeHouseRecipientFromTheFxRateScreen() {
        val txn = sendToASavedRecipient(fromTheFxRateScreen = true)
        assertEquals(listOf("EH", "2280.00", "INR"), listOf(txn.useCase, txn.destAmount.toPlainString(), txn.destCurrency))
    }

    /**
     * A held transfer: the backend holds a transfer above its threshold for AML information; the push about it
     * opens its status screen, which asks for it, and the AML screens take the sender's purpose and source of funds
     * and go on to the recipient's ID steps; after both uploads the confirmation sends the answers, and the transfer is
     * no longer held for information.
     */
    @Test
    fun givesTheAmlInformationOfAHeldExchangeHouseTransfer() {
        // the process lifecycle the Application observes (the manifest's startup provider, which Robolectric does not create)
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        val st = backend.state()
        st.holdForInfoAbove = java.math.BigDecimal("50")
        val txn = sendToASavedRecipient()
        assertEquals(listOf("ONHOLD", "INFO_REQ"), listOf(txn.status, txn.addlInfo))
        // the backend's push about it, tapped: the transfer's status (as a push opens it, the screen asks the backend for the transfer)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(context).clearNextStartedActivities()
        val push = android.content.Intent(com.google.firebase.messaging.FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName)
            .putExtras(androidx.core.os.bundleOf("text" to "Your transfer to Sara Khan needs information", "notifyType" to "IR_TXN", "spare1" to txn.id.toString()))
        org.robolectric.Robolectric.buildService(Class.forName(context.packageManager.resolveService(push, 0).serviceInfo.name) as Class<android.app.Service>, push).create().startCommand(0, 1)
        check(app.waitUntil({ org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }, 100, 10)) { app.screen() }
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        val status = app.follow(15)
        // the button shows before the transfer's reply has filled the notification data the AML screen reads
        check(app.waitUntil({ status.findViewById<android.view.View>(R.id.btn_add_information).isShown &&
            runCatching { VoucherSources.notificationData.deliveryOption }.isSuccess }, 100, 15)) { app.screen() + st.calls }
        assertEquals(app.current().getString(R.string.txt_add_information), app.textOf(R.id.btn_add_information))
        app.click(R.id.btn_add_information)
        val aml = app.follow(10) as androidx.fragment.app.FragmentActivity
        answerTheSenderStep(aml)
        // then the recipient's ID, front and back, each a picture from the phone's gallery; each upload leads to the next step
        for (side in listOf("31", "32")) {
            val binding = idStep(aml, side).binding
            app.pickAPictureFromTheGallery(aml, binding.nameText)
            check(app.waitUntil({ binding.btnSubmitPic.isEnabled }, 100, 10)) { app.screen() }
            binding.btnSubmitPic.performClick()
        }
        // then the confirmation; confirmed, the answers update the transfer, which the backend no longer holds for information
        check(app.waitUntil({ app.findText(aml.getString(R.string.txt_i_confirm)) != null }, 100, 15)) { app.screen() + st.calls }
        app.tap(aml.getString(R.string.txt_i_confirm))
        check(app.waitUntil({ txn.addlInfo == "SUBMITTED" }, 100, 15)) { app.screen() + st.calls }
        assertEquals("the purpose picked on the sender step, by its key", "1", st.customer("55123456").kyc["purposeOfTxn:" + txn.id])
        // the customer sees it submitted; Done closes the AML screen and the transfer's status under it
        check(app.waitUntil({ aml.findViewById<android.view.View>(R.id.cl_success).isShown }, 100, 15)) { app.screen() }
        app.tap(aml.getString(R.string.done))
        check(app.waitUntil({ aml.isFinishing && status.isFinishing }, 100, 5)) { app.screen() }
        qa.ooredoo.omm.OoredooApplication.topActivity = null
    }

    /**
     * The status shown right after sending a transfer the backend holds for information: Add information opens this
     * transfer's AML screens (the exchange house's), not those of the transfer an earlier push was about.
     */
    @Test
    fun theStatusShownRightAfterSendingOpensTheHeldTransfersOwnAmlScreens() {
        val aml = amlOfATransferHeldRightAfterSending()
        check(app.waitUntil({ aml.supportFragmentManager.findFragmentById(R.id.container) is AmlEHSenderFragment }, 100, 15)) { app.screen() }
    }

    /** The recipient's ID steps of a held transfer (each naming the recipient) may be skipped: each skip leads to the next step, the last to the confirmation. */
    @Test
    fun skippedIdStepsOfAHeldTransferLeadToTheConfirmation() {
        val st = backend.state()
        val aml = amlOfATransferHeldRightAfterSending()
        answerTheSenderStep(aml)
        for (side in listOf("31", "32")) idStep(aml, side).binding.apply {
            // whose ID it asks for: the recipient's
            assertEquals("We need the ID of Sara Khan", tvSkipSchedule.text.toString())
            btnSkipSchedule.performClick()
        }
        check(app.waitUntil({ app.findText(aml.getString(R.string.txt_i_confirm)) != null }, 100, 15)) { app.screen() + st.calls }
        app.tap(aml.getString(R.string.txt_i_confirm))
        check(app.waitUntil({ st.history("55123456")[0].addlInfo == "SUBMITTED" }, 100, 15)) { app.screen() + st.calls }
    }

    /** An update the backend refuses (the transfer is gone meanwhile): its message shows, and no "submitted" panel. */
    @Test
    fun anUpdateTheBackendRefusesShowsItsMessageAndNotTheSubmittedPanel() {
        val st = backend.state()
        val aml = amlOfATransferHeldRightAfterSending()
        answerTheSenderStep(aml)
        for (side in listOf("31", "32")) idStep(aml, side).binding.btnSkipSchedule.performClick()
        check(app.waitUntil({ app.findText(aml.getString(R.string.txt_i_confirm)) != null }, 100, 15)) { app.screen() + st.calls }
        st.txns.clear()
        app.tap(aml.getString(R.string.txt_i_confirm))
        // the app's own words for the backend's code
        check(app.waitUntil({ app.findText(aml.getString(R.string.err_msg_10195)) != null }, 100, 15)) { app.screen() + st.calls }
        assertEquals(false, aml.findViewById<android.view.View>(R.id.cl_success).isShown)
    }

    /**
     * A saved exchange-house recipient opened in recipient management (with the row's RecipientInfo, as the
     * recipients list opens it) shows its saved fields; delete asks for confirmation, then removes it and closes the screen.
     */
    @Test
    fun deletesASavedExchangeHouseRecipientFromRecipientManagement() {
        val st = backend.state()
        val saved = st.addRecipient(st.addCustomer("55123456", "1234", "ACTIVE", "500").msisdn, "EH", "Sara", "Khan", "IND", "BANK_DEPOSIT", "998877665544")
        val host = openInManagement(saved)
        check(app.waitUntil({ host.supportFragmentManager.findFragmentById(R.id.fragment_container_recipient_mgmt) is OtherExchangeHouseRecipientInformationFragment && app.findText("998877665544") != null }, 100, 15)) { app.screen() }
        app.click(R.id.btn_delete)
        check(app.waitUntil({ app.findText(host.getString(R.string.you_won)) != null }, 100, 5)) { app.screen() }
        assertEquals("deleted before the confirmation", 1, st.customer("55123456").recipients.size)
        app.tap(host.getString(R.string.delete))
        check(app.waitUntil({ st.customer("55123456").recipients.isEmpty() && host.isFinishing }, 100, 15)) { app.screen() }
    }

    /**
     * Edit: a saved exchange-house recipient opened in recipient management; Edit opens its fields, the user
     * picks the bank, branch and nationality and changes the mobile number; Done sends the edit, which updates it.
     */
    @Test
    fun editsASavedExchangeHouseRecipientFromRecipientManagement() {
        val st = backend.state()
        val saved = st.addRecipient(st.addCustomer("55123456", "1234", "ACTIVE", "500").msisdn, "EH", "Sara", "Khan", "IND", "BANK_DEPOSIT", "998877665544")
        val host = openInManagement(saved)
        check(app.waitUntil({ form() != null && app.findText("998877665544") != null }, 100, 15)) { app.screen() }
        val menu = host.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.txt_edit, 0)
        check(app.waitUntil({ menu.findItem(R.id.txt_done).isVisible && input("Mobile number").isEnabled }, 100, 15)) { app.screen() }
        pickFrom("Nationality", "India")
        pickFrom("Bank", "State Bank of India")
        pickFrom("Branch", "State Bank of India Main branch")
        fill("Mobile number", "919800000001")
        menu.performIdentifierAction(R.id.txt_done, 0)
        check(app.waitUntil({ saved.msisdn == "919800000001" }, 100, 15)) { app.screen() + st.calls }
        assertEquals(listOf("Sara Khan", "SBIN-001", 1), listOf(saved.name(), saved.branchCode, st.customer("55123456").recipients.size))
    }

    /**
     * The AML information form: a saved cash pickup recipient whose AML information the backend asks for (amlStatus INFO_REQ),
     * tapped on the send money list, asks for it; its OK opens, in recipient management, the sheet that asks for it
     * instead of the edit form; its submit stays off while fields are empty. The date and the nationality and place of
     * birth (country search) are picked, and the occupation and the relationship from the option lists the backend gives
     * (each list's rows as high as their content, a later row among them), one after another; a pick shows in its field
     * and is kept by its key, as the beneficiary's update sends it; then submit is on, and leads to the upload of the
     * recipient's ID (front and back), after which the answers and the ID pictures update the recipient, whose AML
     * review is then pending.
     */
    @Test
    fun completesTheAmlInformationOfASavedRecipientThatNeedsIt() {
        val st = backend.state()
        val saved = st.addRecipient(st.addCustomer("55123456", "1234", "ACTIVE", "500").msisdn, "IR", "Sara", "Khan", "PHL", "WILL_CALL", "")
        saved.amlStatus = "INFO_REQ"
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        check(app.waitUntil({ app.findText("Sara Khan") != null }, 100, 15)) { app.screen() }
        app.tap("Sara Khan")
        check(app.waitUntil({ app.findText(app.current().getString(R.string.okay_gotit)) != null }, 100, 15)) { app.screen() }
        app.tap(app.current().getString(R.string.okay_gotit))
        val host = app.follow(15) as androidx.fragment.app.FragmentActivity
        check(app.waitUntil({ host.supportFragmentManager.findFragmentById(R.id.fragment_container_recipient_mgmt) is qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.InternalAmlBeneficiaryAdditionalInfoFragment
            && app.findText("Please provide information about Sara Khan") != null }, 100, 15)) { app.screen() }
        val form = host.supportFragmentManager.findFragmentById(R.id.fragment_container_recipient_mgmt) as qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.InternalAmlBeneficiaryAdditionalInfoFragment
        val sheet = form.binding
        assertEquals(false, sheet.btnSubmitAdditionalInfo.isEnabled)
        sheet.edtTextAmlBenfDobValue.performClick()
        app.waitUntil({ org.robolectric.shadows.ShadowDialog.getLatestDialog() is android.app.DatePickerDialog }, 100, 5)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(1990, 0, 5)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        check(app.waitUntil({ form.nationalityItems.isNotEmpty() }, 100, 15)) { app.screen() + backend.state().calls }
        for (field in listOf(sheet.edtTextAmlBenfNationalityValue, sheet.edtTextAmlBenfPobValue)) {
            field.performClick()
            app.followForResult(10)
            app.tapRow("India")
            app.returnResult()
        }
        // each list comes after the one before it: a tap before its list has come shows an empty sheet
        for ((field, answer) in listOf(sheet.occupation to "Student", sheet.relationship to "Spouse", sheet.purpose to "Medical")) {
            check(app.waitUntil({ app.findText(answer) != null || false.also { field.performClick() } }, 500, 15)) { "no $answer on\n" + form.occupationItems + form.bottomsheetItems + app.screen() + backend.state().calls }
            app.tapRow(answer)
        }
        assertEquals(listOf("5/1/1990", "India", "India", "Student", "Spouse", "Medical"), listOf(sheet.edtTextAmlBenfDobValue, sheet.edtTextAmlBenfNationalityValue,
            sheet.edtTextAmlBenfPobValue, sheet.occupation, sheet.relationship, sheet.purpose).map { it.text.toString() })
        SharedState.instance.apply { assertEquals(listOf("IND", "IND", "3", "3", "3"), listOf(nationalityFromUser, placeOfBirthFromUser, occupationFromUser, relationShipFromUser, purposeFromUser)) }
        // with every field given, the sheet can be submitted
        assertEquals(true, sheet.btnSubmitAdditionalInfo.isEnabled)
        // then the recipient's ID, front and back, each a picture from the phone's gallery; the answers go to the backend with them
        sheet.btnSubmitAdditionalInfo.performClick()
        val upload = app.follow(10) as androidx.fragment.app.FragmentActivity
        for (side in listOf("31", "32")) {
            fun page() = upload.supportFragmentManager.findFragmentById(R.id.fv_container) as? qa.ooredoo.omm.ui.amlflow.DocumentUploadFragment
            check(app.waitUntil({ page()?.viewModel?.screenType == side }, 100, 10)) { app.screen() }
            val binding = page()!!.binding as app.databinding.QidUploadBinding
            app.pickAPictureFromTheGallery(upload, binding.tvFromMobile)
            check(app.waitUntil({ binding.actionButton.isEnabled }, 100, 10)) { app.screen() }
            binding.actionButton.performClick()
        }
        check(app.waitUntil({ saved.amlStatus == "PENDING_AML" }, 100, 15)) { app.screen() + st.calls }
        assertEquals(listOf("5/1/1990", "IND", "IND", "3", "3", "3", "31.jpg", "32.jpg"),
            listOf("dob", "nationality", "placeOfBirth", "occupation", "relationship", "purposeOfTxn", "benfIdFront", "benfIdBack").map { saved.fields[it] })
    }

    /** Sends a transfer the backend holds for information and taps Add information on the status shown then; the AML screen. */
    private fun amlOfATransferHeldRightAfterSending(): androidx.fragment.app.FragmentActivity {
        // what the status of an earlier push left for the AML screen: a MoneyGram cash pickup's
        VoucherSources.notificationData.deliveryOption = "WILL_CALL"
        VoucherSources.notificationData.beneficiaryPiType = "76"
        backend.state().holdForInfoAbove = java.math.BigDecimal("50")
        sendToASavedRecipient()
        val status = app.follow(15)
        check(app.waitUntil({ status.findViewById<android.view.View>(R.id.btn_add_information).isShown }, 100, 15)) { app.screen() }
        app.click(R.id.btn_add_information)
        return app.follow(10) as androidx.fragment.app.FragmentActivity
    }

    /** The AML sender step: the purpose and the source of funds picked, then continue. */
    private fun answerTheSenderStep(aml: androidx.fragment.app.FragmentActivity) {
        val st = backend.state()
        check(app.waitUntil({ aml.supportFragmentManager.findFragmentById(R.id.container) is AmlEHSenderFragment }, 100, 15)) { app.screen() + st.calls }
        val sender = (aml.supportFragmentManager.findFragmentById(R.id.container) as AmlEHSenderFragment).binding
        // the option lists come one after another: a tap before its list has come shows an empty sheet
        for ((field, answer) in listOf(sender.inputField to "Family support", sender.amountField to "Salary")) {
            check(app.waitUntil({ app.findText(answer) != null || false.also { field.performClick() } }, 500, 15)) { "no $answer on\n" + app.screen() + st.calls }
            app.tapRow(answer)
        }
        assertEquals(listOf("Family support", "Salary"), listOf(sender.inputField.text.toString(), sender.amountField.text.toString()))
        sender.clearButton.performClick()
    }

    /** The AML screen's document step of [side] (31 the ID's front, 32 its back), once shown. */
    private fun idStep(aml: androidx.fragment.app.FragmentActivity, side: String): qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrDocsUploadFragment {
        fun upload() = aml.supportFragmentManager.findFragmentById(R.id.container) as? qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrDocsUploadFragment
        check(app.waitUntil({ upload()?.viewModel?.screenType == side && upload()?.isResumed == true }, 100, 15)) { app.screen() + backend.state().calls }
        return upload()!!
    }

    /** Add new recipient -> International transfer -> India -> the exchange house's bank deposit -> form -> OTP -> created. */
    @Test
    fun addsAnExchangeHouseRecipientThroughTheFieldsFormAndOtp() {
        val st = backend.state()
        val form = openRecipientForm("EH")
        fill("First name", "Sara")
        fill("Last name", "Khan")
        fill("Mobile number", "919812345678")
        // the pickers: nationality, bank, then the picked bank's branches
        pickFrom("Nationality", "India")
        pickFrom("Bank", "State Bank of India")
        pickFrom("Branch", "State Bank of India Main branch")
        fill("Account number", "998877665544")
        fill("Retype Account number", "998877665544")
        check(app.waitUntil({ form.binding.btnSubmit.isEnabled }, 100, 5)) { app.screen() }
        val saved = submitWithOtp(form)
        assertEquals(listOf("EH", "Sara Khan", "IND", "998877665544"), listOf(saved.kind, saved.name(), saved.country, saved.accountNumber))
        // the new recipient goes on to the amount step
        // the message is a snackbar that hides itself: it counts once seen (a busy machine may reach the step late)
        var added = false
        check(app.waitUntil({ added = added || app.findText("Recipient successfully added") != null
            added && step() is qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment }, 100, 15)) { app.screen() }
        // under the amount, the customer's send limit for the transfer (the limits reply), not "null"
        val amount = (step() as qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment).binding
        check(app.waitUntil({ Regex("Send limit [0-9,.]+").matches(amount.sendLimitText.text) }, 100, 15)) { amount.sendLimitText.text }
    }

    /**
     * India's UPI option: the form's UPI field opens the UPI screen, which refuses a malformed id with the code's
     * message and verifies a registered one (its registered name shows); back in the form the name fields are filled and
     * locked, and the recipient is created with the UPI id.
     */
    @Test
    fun addsAnIndianUpiRecipientWithTheVerifiedRegisteredName() {
        val st = backend.state()
        st.upiCountries.add("IND")
        st.upiIds["sara.khan@okbank"] = "Sara Khan"
        val form = openRecipientForm("EH_UPI")
        fill("Mobile number", "919812345678")
        form.binding.etTextLayoutUpiId.performClick()
        val upi = app.followForResult(10).let { (it as AddBeneficiaryUPIiDActivity).binding as app.databinding.AddBeneficiaryUpiBinding }
        app.type(R.id.et_text_layout_upi_id, "sara.khan")
        assertEquals("Beneficiary UPI ID is invalid", upi.textLayoutUpiId.error?.toString())
        app.type(R.id.et_text_layout_upi_id, "sara.khan@okbank")
        app.click(R.id.btn_verify)
        check(app.waitUntil({ upi.etRegisteredName.text.toString() == "Sara Khan" && upi.btnSubmit.isEnabled }, 100, 15)) { app.screen() }
        app.click(R.id.btn_submit)
        app.returnResult()
        check(app.waitUntil({ input("First name").text.toString() == "Sara" && form.binding.btnSubmit.isEnabled }, 100, 10)) { app.screen() }
        assertEquals(listOf("sara.khan@okbank", "Sara Khan", false), listOf(form.binding.etUpi.text.toString(), form.binding.feeEdit.text.toString(), input("Last name").isEnabled))
        val saved = submitWithOtp(form)
        assertEquals(listOf("EH", "Sara Khan", "sara.khan@okbank"), listOf(saved.kind, saved.name(), saved.accountNumber))
    }

    /** A saved exchange-house recipient: amount, additional information, the exchange-house review, send; returns the transfer booked. */
    private fun sendToASavedRecipient(fromTheFxRateScreen: Boolean = false): backend.State.Txn {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addRecipient("55123456", "EH", "Sara", "Khan", "IND", "BANK_DEPOSIT", "998877665544")
        if (fromTheFxRateScreen) {
            // the home's FX rate card, then its send button
            LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
            LoginFlow.homeSettled(app, backend.backend())
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            app.click(R.id.rlay_fx_rate_home)
            app.follow(15)
            check(app.waitUntil({ app.findText("Cash pickup") != null }, 100, 15)) { app.screen() }
            container = R.id.fx_rate_fragment
            views(app.current().window.decorView).first { it is com.google.android.material.floatingactionbutton.FloatingActionButton }.performClick()
        } else LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.findText("Sara Khan") != null }, 100, 15)
        app.tap("Sara Khan")
        // the exchange house the recipient was saved with
        app.waitUntil({ step() is SelectExchangeHouseFragment && (step() as SelectExchangeHouseFragment).binding.recentlyUsedRecyclerView.childCount > 0 }, 100, 15)
        (step() as SelectExchangeHouseFragment).binding.recentlyUsedRecyclerView.getChildAt(0).performClick()
        app.waitUntil({ app.findText("1 QAR = 22.80 INR") != null }, 100, 15)
        app.enter(R.id.edt_send_amount, "100")
        assertEquals(app.current().getString(R.string.txt_apply), app.textOf(R.id.btn_apply))
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ step() != null && step()!!::class.simpleName == "AdditionalInformationFragment" }, 100, 15)
        val info = (step() as qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment).binding
        app.pick(info.noteInput, "Salary")
        app.pick(info.receiverInput, "Family support")
        info.submitFab.performClick()
        app.waitUntil({ step() is OtherExchangeHouseReviewTransfertFragment }, 100, 15)
        // the review shows the recipient's saved details, and no error
        check(app.waitUntil({ app.findText("998877665544") != null }, 100, 15)) { app.screen() }
        app.waitUntil({ false }, 100, 1)
        assertEquals(app.screen(), null, app.findText("Unable to process request, please try again later."))
        assertEquals(app.current().getString(R.string.btn_confirm), app.textOf(R.id.btn_send_transfer))
        app.click(R.id.btn_send_transfer)
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        return st.history("55123456")[0]
    }

    /** Add new recipient -> International transfer -> India -> the exchange house's option of [channel] -> its fields form. */
    private fun openRecipientForm(channel: String): OtherExchangeHouseRecipientInformationFragment {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        // the recipient counts (and the most allowed) come with the list: until then every method is refused as full
        app.waitUntil({ ((step() as? qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment)?.bankDetails?.irBenfMax ?: 0) > 0 }, 100, 15)
        (step() as qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment).binding.btnAddRecipient.performClick()
        app.waitUntil({ app.findText("International transfer") != null }, 100, 10)
        app.tap("International transfer")
        app.tapRow("India")
        check(app.waitUntil({ ehRow(channel) != null }, 100, 15)) { app.screen() }
        ehRow(channel)!!.itemLayout.performClick()
        check(app.waitUntil({ step() is OtherExchangeHouseRecipientInformationFragment && app.findText("First name") != null }, 100, 15)) { "" + step() + app.screen() }
        return step() as OtherExchangeHouseRecipientInformationFragment
    }

    /** Submits the form, enters the OTP the backend sent, and returns the recipient it then created (none before). */
    private fun submitWithOtp(form: OtherExchangeHouseRecipientInformationFragment): backend.State.Recipient {
        val st = backend.state()
        form.binding.btnSubmit.performClick()
        check(app.waitUntil({ step() is EHAddBenfOTPFragment && st.otpFor("55123456") != null }, 100, 15)) { "" + step() + app.screen() }
        assertEquals("saved before the OTP", 0, st.customer("55123456").recipients.size)
        val otp = (step() as EHAddBenfOTPFragment).binding
        otp.otpInput.setText(st.otpFor("55123456"))
        otp.btnSubmitOtp.performClick()
        check(app.waitUntil({ st.customer("55123456").recipients.isNotEmpty() }, 100, 15)) { app.screen() }
        return st.customer("55123456").recipients[0]
    }

    /** Logs in and opens [saved] in recipient management, as the recipients list opens a row (with its RecipientInfo). */
    private fun openInManagement(saved: backend.State.Recipient): androidx.fragment.app.FragmentActivity {
        LoginFlow.logIn(app, backend.backend(), "55123456", "1234")
        return app.open(android.content.Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity::class.java.name)
            .putExtra("recipientData", qa.ooredoo.omm.data.model.responsemodel.RecipientInfo(pid = saved.id.toLong(), piType = 2, fName = "Sara", lName = "Khan", alias = saved.nickName, beneficiaryType = "INTL_TRNSF", amlStatus = saved.amlStatus))) as androidx.fragment.app.FragmentActivity
    }

    /** The recipient form: a send-money step, or recipient management's. */
    private fun form(): OtherExchangeHouseRecipientInformationFragment? = step() as? OtherExchangeHouseRecipientInformationFragment
        ?: (app.current() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.fragment_container_recipient_mgmt) as? OtherExchangeHouseRecipientInformationFragment

    /** The input of the form labelled [label]. */
    private fun input(label: String): EditText {
        val form = form()!!
        return listOf(form.binding.row1, form.binding.row4, form.binding.row7).flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filterIsInstance<TextInputLayout>().firstOrNull { it.editText?.hint?.toString() == label || it.hint?.toString() == label }?.editText
            ?: throw AssertionError("no input $label on\n" + app.screen())
    }

    private fun fill(label: String, text: String) {
        input(label).apply { requestFocus(); setText(text) }
        app.waitUntil({ false }, 100, 1)
    }

    /** Taps a picker field of the form, picks [answer] on the search screen it opens and hands it back. */
    private fun pickFrom(label: String, answer: String) {
        check(app.waitUntil({ input(label).hasOnClickListeners() }, 100, 15)) { "$label is no picker on\n" + app.screen() }
        input(label).performClick()
        val search = app.followForResult(10)
        // searched for, as a person finds one of many rows
        searchView(search.window.decorView)?.setQuery(answer, false)
        app.tapRow(answer)
        app.returnResult()
        check(app.waitUntil({ input(label).text.toString() == answer }, 100, 10)) { "$label shows no $answer on\n" + app.screen() }
    }

    private fun searchView(v: android.view.View): androidx.appcompat.widget.SearchView? = v as? androidx.appcompat.widget.SearchView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { searchView(g.getChildAt(it)) } }

    /** The transfer-method step's row of the exchange house's (piType 2) option of [channel]. */
    private fun ehRow(channel: String): app.databinding.CurrencyExchangeBinding6? {
        val list = (step() as? qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment)?.binding?.rvTransferMethods ?: return null
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .mapNotNull { holder -> holder.javaClass.methods.firstOrNull { it.name == "getBinding" }?.invoke(holder) }
            .filterIsInstance<app.databinding.CurrencyExchangeBinding6>().firstOrNull { it.mViewModel?.piType == 2 && it.mViewModel?.channelId == channel }
    }
}
