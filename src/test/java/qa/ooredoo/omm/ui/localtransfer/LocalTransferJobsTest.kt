package qa.ooredoo.omm.ui.localtransfer

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.util.CommonUtils
import backend.WalletBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R

/** Local bank transfer jobs, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocalTransferJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val app = AppDriver()
    private val IBAN = "QA58CBQA000000000001234567890"

    /**
     * Logs in, then opens the local transfer screen with the intent the home screen's "Local bank"
     * pick starts (MainActivity.listenerOptionsListClicked).
     */
    private fun openLocalTransfer() {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        LoginFlow.logIn(app, backend.backend(), "55123456", "1234")
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), LocalTransferActivity::class.java.name))
    }

    @Test
    fun addsALocalBankRecipientOfAnotherBank() {
        openLocalTransfer()
        app.tapRow("Commercial Bank")
        app.type(R.id.edt_text_iban_number_value, IBAN)
        app.type(R.id.edt_text_first_name_value, "Amal")
        app.type(R.id.edt_text_last_name_value, "Saleh")
        app.type(R.id.edt_text_address_value, "Street 5, Doha")
        assertTrue(app.current().findViewById<View>(R.id.btn_submit_recipient_details).isEnabled)
        app.click(R.id.btn_submit_recipient_details)
        app.waitUntil({ backend.state().customer("55123456").recipients.isNotEmpty() }, 100, 15)
        println(app.screen())
        val saved = backend.state().customer("55123456").recipients.single()
        assertEquals("LOCAL" to IBAN, saved.kind to saved.iban)
        assertEquals("Commercial Bank" to "Amal Saleh", saved.bankName to saved.name())
    }

    /**
     * A QNB account recipient, once added, opens the shared transfer steps for it (amount, review),
     * and the transfer is booked to that account.
     */
    @Test
    fun sendsMoneyToTheSavedQnbRecipientThroughTheTransferSteps() {
        openLocalTransfer()
        app.tapRow("Qatar National Bank")
        app.tapRow(app.current().getString(R.string.qnb_account_number))
        app.type(R.id.edt_text_account_number_value, "1234567890")
        app.type(R.id.edt_text_first_name_value, "Amal")
        app.type(R.id.edt_text_last_name_value, "Saleh")
        app.click(R.id.btn_submit_recipient_details)
        app.follow(15)
        app.type(R.id.et_send_amount, "100")
        app.click(R.id.btn_submit_amount)
        app.click(R.id.btn_make_transfer)
        app.waitUntil({ backend.state().history("55123456").isNotEmpty() }, 100, 15)
        val txn = backend.state().history("55123456").single()
        assertEquals(listOf("LOCAL_BANK", "1234567890", "100.00"), listOf(txn.useCase, txn.payee, txn.amount.toPlainString()))
        assertEquals("395.00", backend.state().customer("55123456").balance.toPlainString())
        // Back from the receipt leads home.
        app.waitUntil({ app.screen().contains(app.current().getString(R.string.money_has_sent)) }, 100, 15)
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().onBackPressed()
        assertEquals("qa.ooredoo.omm.ui.dashboard.MainActivity", LoginFlow.nextStarted(app, 15).component?.className)
    }

    /** A QNB recipient added by mobile number is saved with that number and opens the amount step. */
    @Test
    fun addsAQnbRecipientByMobileNumberAndOpensTheAmountStep() {
        openLocalTransfer()
        app.tapRow("Qatar National Bank")
        // The method sheet may have room for its first row only: scrolled to the second, as a finger would.
        check(app.waitUntil({ app.findText(app.current().getString(R.string.qnb_account_number)) != null }, 100, 15)) { app.screen() }
        (app.findText(app.current().getString(R.string.qnb_account_number))!!.parent.parent as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1)
        app.tapRow(app.current().getString(R.string.qnb_mobile_number))
        app.type(R.id.edt_text_contact_number_value, "55987654")
        app.type(R.id.edt_text_first_name_value, "Amal")
        app.type(R.id.edt_text_last_name_value, "Saleh")
        app.click(R.id.btn_submit_recipient_details)
        app.follow(15)
        check(app.waitUntil({ app.current().findViewById<View>(R.id.et_send_amount) != null }, 100, 15)) { app.screen() + backend.state().calls }
        val saved = backend.state().customer("55123456").recipients.single()
        assertEquals("55987654" to "55987654", saved.iban to saved.msisdn)
    }

    /** The phone's contacts: one contact, whose phone row gives 55987654. */
    class PhoneContacts : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            android.database.MatrixCursor(projection ?: arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf<Any>("55987654")) }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** On the QNB mobile form, the number picked from the contacts through the field's phonebook icon lands in the form, by the names typed first. */
    @Test
    fun fillsTheQnbMobileNumberFromTheContactPickedInThePhoneContacts() {
        openLocalTransfer()
        app.tapRow("Qatar National Bank")
        check(app.waitUntil({ app.findText(app.current().getString(R.string.qnb_account_number)) != null }, 100, 15)) { app.screen() }
        (app.findText(app.current().getString(R.string.qnb_account_number))!!.parent.parent as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1)
        app.tapRow(app.current().getString(R.string.qnb_mobile_number))
        app.type(R.id.edt_text_first_name_value, "Amal")
        app.type(R.id.edt_text_last_name_value, "Saleh")
        val screen = app.current()
        val contacts = android.content.ComponentName("device.contacts", "device.contacts.Pick")
        org.robolectric.Shadows.shadowOf(screen.packageManager).addActivityIfNotPresent(contacts)
        org.robolectric.Shadows.shadowOf(screen.packageManager).addIntentFilterForActivity(contacts, android.content.IntentFilter(Intent.ACTION_PICK).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE) })
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts::class.java, android.provider.ContactsContract.AUTHORITY)
        val icon = screen.findViewById<TextInputLayout>(R.id.text_contact_number_heading).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        assertTrue(icon.isShown)
        icon.performClick()
        val pick = org.robolectric.Shadows.shadowOf(screen).nextStartedActivityForResult
        check(pick != null && pick.requestCode >= 0) { "no picker was started for a result" }
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.withAppendedPath(android.provider.ContactsContract.Data.CONTENT_URI, "1")))
        app.leaveAndReturn()
        assertEquals(listOf("55987654", "Amal", "Saleh"), listOf(R.id.edt_text_contact_number_value, R.id.edt_text_first_name_value, R.id.edt_text_last_name_value).map { app.textOf(it) })
        assertTrue(app.current().findViewById<View>(R.id.btn_submit_recipient_details).isEnabled)
    }

    /**
     * A local bank recipient on the send-money list: the saved other-bank recipient's details open the local
     * transfer's steps (amount, purpose, review); the customer's flags ask for an OTP, a wrong one shows the backend's
     * message, and the right one books the transfer to the recipient's IBAN.
     */
    @Test
    fun sendsMoneyToASavedOtherBankRecipientChosenOnTheSendMoneyListWithItsOtp() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500").loginFlags["otpQnbBankTransferReq"] = true
        st.addRecipient("55123456", "LOCAL", "Amal", "Saleh", "QAT", "", IBAN)
        CommonUtils.recipientType = "" // a fresh process: no recipient form has set the transfer's kind
        LoginFlow.openSendMoney(app, backend.backend(), "55123456", "1234")
        check(app.waitUntil({ app.findText("Amal Saleh") != null }, 100, 15)) { app.screen() }
        app.tap("Amal Saleh")
        check(app.follow(15) is LocalTransferActivity && app.waitUntil({ app.current().findViewById<View>(R.id.et_send_amount) != null }, 100, 10)) { app.screen() + st.calls }
        app.enter(R.id.et_send_amount, "100")
        app.click(R.id.btn_submit_amount)
        check(app.waitUntil({ app.step<Any>(R.id.local_transfer_container) is qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment }, 100, 15)) { app.screen() + st.calls }
        val info = app.step<qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment>(R.id.local_transfer_container).binding
        app.pick(info.receiverInput, "Family support")
        info.submitFab.performClick()
        check(app.waitUntil({ app.current().findViewById<View>(R.id.btn_make_transfer)?.isShown == true }, 100, 15)) { app.screen() + st.calls }
        app.click(R.id.btn_make_transfer)
        check(app.waitUntil({ st.otpFor("55123456") != null && app.current().findViewById<View>(R.id.edt_otp)?.isShown == true }, 100, 15)) { app.screen() + st.calls }
        val code = st.otpFor("55123456")!!
        app.type(R.id.edt_otp, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        app.click(R.id.btn_submit_otp)
        val otpLayout = app.current().findViewById<TextInputLayout>(R.id.edt_otp_layout)
        app.waitUntil({ otpLayout.error != null }, 100, 15)
        assertEquals(app.screen() + st.calls, "Invalid OTP", otpLayout.error?.toString())
        app.type(R.id.edt_otp, code)
        app.waitUntil({ false }, 500, 1) // the submit takes one tap in two seconds
        app.click(R.id.btn_submit_otp)
        check(app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)) { app.screen() + st.calls }
        val txn = st.history("55123456").single()
        assertEquals(listOf("LOCAL_BANK", IBAN, "100.00"), listOf(txn.useCase, txn.payee, txn.amount.toPlainString()))
    }

    /** The error the form's field of [id] shows on its TextInputLayout. */
    private fun errorOf(id: Int): String? {
        var v: View = app.current().findViewById(id)
        while (v !is TextInputLayout) v = v.parent as View
        return v.error?.toString()
    }

    /** The other-bank form's checks: an IBAN of another country, an incomplete IBAN, an emptied name; submit stays off. */
    @Test
    fun theRecipientFormRefusesAForeignOrIncompleteIbanAndAnEmptyName() {
        openLocalTransfer()
        app.tapRow("Commercial Bank")
        app.type(R.id.edt_text_first_name_value, "Amal")
        app.type(R.id.edt_text_last_name_value, "Saleh")
        app.type(R.id.edt_text_address_value, "Street 5, Doha")
        app.type(R.id.edt_text_iban_number_value, "GB58CBQA000000000001234567890")
        assertEquals("IBAN must start with QA", errorOf(R.id.edt_text_iban_number_value))
        app.type(R.id.edt_text_iban_number_value, "QA58CBQA0000")
        assertEquals(app.current().getString(R.string.your_iban_is_incomplete), errorOf(R.id.edt_text_iban_number_value))
        assertFalse(app.current().findViewById<View>(R.id.btn_submit_recipient_details).isEnabled)
        app.type(R.id.edt_text_iban_number_value, IBAN)
        app.type(R.id.edt_text_first_name_value, "")
        assertEquals(app.current().getString(R.string.this_field_is_mandatory), errorOf(R.id.edt_text_first_name_value))
        assertFalse(app.current().findViewById<View>(R.id.btn_submit_recipient_details).isEnabled)
    }

    /**
     * Adds an other-bank recipient, then opens it in recipient management as the recipients list does
     * (RecipientGroupFragment's row: RecipientManagementActivity with the row's RecipientInfo); returns it.
     */
    private fun openSavedRecipientInManagement(): backend.State.Recipient {
        openLocalTransfer()
        app.tapRow("Commercial Bank")
        app.type(R.id.edt_text_iban_number_value, IBAN)
        app.type(R.id.edt_text_first_name_value, "Amal")
        app.type(R.id.edt_text_last_name_value, "Saleh")
        app.type(R.id.edt_text_address_value, "Street 5, Doha")
        app.click(R.id.btn_submit_recipient_details)
        app.waitUntil({ backend.state().customer("55123456").recipients.isNotEmpty() }, 100, 15)
        val saved = backend.state().customer("55123456").recipients.single()
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), RecipientManagementActivity::class.java.name)
            .putExtra("recipientData", RecipientInfo(pid = saved.id.toLong(), fName = "Amal", lName = "Saleh", beneficiaryType = "LOCAL_BANK_TRANSF")))
        check(app.waitUntil({ app.findText(IBAN) != null }, 100, 15)) { app.screen() }
        return saved
    }

    /** Taps the toolbar's menu item [id], which must show. */
    private fun tapMenu(id: Int) {
        val menu = app.current().findViewById<Toolbar>(R.id.toolbar).menu
        check(menu.findItem(id)?.isVisible == true) { "menu item $id does not show" }
        menu.performIdentifierAction(id, 0)
        app.waitUntil({ false }, 100, 1)
    }

    /** A saved local recipient opened from recipient management is renamed: edit, a new nickname, done. */
    @Test
    fun renamesASavedLocalRecipientFromRecipientManagement() {
        val saved = openSavedRecipientInManagement()
        tapMenu(R.id.txt_edit)
        app.current().findViewById<TextInputLayout>(R.id.til_nick_name).editText!!.setText("Amal at CBQ")
        tapMenu(R.id.txt_done)
        app.waitUntil({ saved.nickName == "Amal at CBQ" }, 100, 15)
        assertEquals("Amal at CBQ" to IBAN, saved.nickName to saved.iban)
    }

    /** Delete on a saved local recipient, confirmed on the sheet, removes it from the backend. */
    @Test
    fun deletesASavedLocalRecipientFromRecipientManagement() {
        openSavedRecipientInManagement()
        app.click(R.id.btn_delete)
        app.tap(app.current().getString(R.string.delete))
        app.waitUntil({ app.findText(app.current().getString(R.string.you_won)) != null }, 100, 5)
        app.tap(app.current().getString(R.string.delete))
        assertTrue(app.waitUntil({ backend.state().customer("55123456").recipients.isEmpty() }, 100, 15))
    }
}
