package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R

/** International money transfer jobs (issue 7), from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntlTransferJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val app = AppDriver()

    /** Logs in, and taps the home menu's first service (send money), which opens the recipient list. */
    private fun openSendMoney() {
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.current().findViewById<GridView>(R.id.grid_view).performItemClick(null, 0, 0)
        app.follow(15)
    }

    /** Types into an input as a person does: it takes the focus first (the amount screen converts from the focused field). */
    private fun enter(id: Int, text: String) {
        app.waitUntil({ app.current().findViewById<EditText>(id) != null }, 100, 10)
        app.current().findViewById<EditText>(id).requestFocus()
        app.type(id, text)
    }

    private fun <T> step(): T {
        @Suppress("UNCHECKED_CAST")
        return (app.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.myFragment) as T
    }

    /** Picks an answer from the list sheet a tapped field opens. */
    private fun pick(field: TextView, answer: String) {
        // The lists arrive from the backend one after another: a tap before its list has come opens no sheet.
        check(app.waitUntil({ app.findText(answer) != null || run { field.performClick(); false } }, 1000, 15)) { "no $answer on\n" + app.screen() }
        app.tap(answer)
    }

    /** Taps the row of a list that shows [text], as a finger would (the lists take touches, not clicks). */
    private fun tapRow(text: String) {
        check(app.waitUntil({ app.findText(text) != null }, 100, 15)) { "no row $text on\n" + app.screen() }
        var row: View = app.findText(text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        val x = (row.left + row.right) / 2f
        val y = (row.top + row.bottom) / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        app.waitUntil({ false }, 100, 1)
    }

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
        openSendMoney()
        app.waitUntil({ app.findText("Ravi Kumar") != null }, 100, 15)
        app.tap("Ravi Kumar")
        // the provider the recipient was saved with, in the currency of the recipient's country
        app.waitUntil({ step<Any>() is SelectExchangeHouseFragment && step<SelectExchangeHouseFragment>().binding.recentlyUsedRecyclerView.childCount > 0 }, 100, 15)
        step<SelectExchangeHouseFragment>().binding.recentlyUsedRecyclerView.getChildAt(0).performClick()
        app.waitUntil({ app.findText("1 QAR = 22.80 INR") != null }, 100, 15)
        enter(R.id.edt_send_amount, "100")
        assertEquals("2,280.00", app.textOf(R.id.edt_receive_amount))
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ step<Any>() is AdditionalInformationFragment }, 100, 15)
        val info = step<AdditionalInformationFragment>().binding
        pick(info.noteInput, "Salary")
        pick(info.receiverInput, "Family support")
        pick(info.amountInput, "Personal transfers")
        info.submitFab.performClick()
        app.waitUntil({ app.findText("(100.00 QAR +15.00 QAR fees)") != null }, 100, 15)
        app.click(R.id.btn_send_transfer)
        app.follow(15)
        app.waitUntil({ st.otpFor("55123456") != null }, 100, 15)
        enter(R.id.edt_otp, st.otpFor("55123456")!!)
        app.click(R.id.btn_submit_otp)
        app.follow(15)
        app.waitUntil({ app.findText("Transfer submitted") != null }, 100, 15)
        assertNotNull(app.screen(), app.findText("Transfer submitted"))
        assertEquals("385.00", st.customer("55123456").balance.toPlainString())
        val txn = st.history("55123456")[0]
        assertEquals(listOf("IR", "2280.00", "INR"), listOf(txn.useCase, txn.destAmount.toPlainString(), txn.destCurrency))
    }

    @Test
    fun aCashPickupRecipientGoesStraightToTheAmountStep() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addRecipient("55123456", "IR", "Maria", "Santos", "PHL", "WILL_CALL", "")
        openSendMoney()
        app.waitUntil({ app.findText("Maria Santos") != null }, 100, 15)
        app.tap("Maria Santos")
        app.waitUntil({ step<Any>() is IrEnterAmountFragment }, 100, 15)
        app.waitUntil({ app.findText("1 QAR = 15.40 PHP") != null }, 100, 15)
        assertNotNull(app.screen(), app.findText("1 QAR = 15.40 PHP"))
    }

    @Test
    fun addsAnIndianBankRecipientThroughCountryMethodFormAndOtp() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        openSendMoney()
        app.waitUntil({ step<Any>() is SelectRecipientFragment }, 100, 15)
        step<SelectRecipientFragment>().binding.btnAddRecipient.performClick()
        app.waitUntil({ app.findText("International transfer") != null }, 100, 10)
        app.tap("International transfer")
        check(app.waitUntil({ step<Any>() is SelectRecipientCountryFragment && app.findText("India") != null }, 100, 15)) { app.screen() }
        tapRow("India")
        check(app.waitUntil({ step<Any>() is TransferMethodFragment && methodRow("BANK_DEPOSIT") != null }, 100, 15)) { app.screen() }
        methodRow("BANK_DEPOSIT")!!.itemLayout.performClick()
        check(app.waitUntil({ step<Any>() is IRWhoIsRecipientFragmentNew && app.findText("First name") != null }, 100, 15)) { "" + step<Any>() + app.screen() }
        val form = step<IRWhoIsRecipientFragmentNew>()
        fill(form, "First name", "Anil")
        fill(form, "Last name", "Sharma")
        fill(form, "Mobile number", "919812345678")
        fill(form, "Bank", "State Bank of India")
        fill(form, "Account number", "123456789012")
        (form.binding.row7.getChildAt(0) as TextInputLayout).editText!!.apply { requestFocus(); setText("123456789012") }
        // the IFSC field's search icon opens the bank / state / city / branch picker, which hands the branch's IFSC back
        val ifsc = (0 until form.binding.row1.childCount).map { form.binding.row1.getChildAt(it) }.filterIsInstance<TextInputLayout>()
            .first { it.editText?.hint == "IFSC Code" }
        ifsc.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val search = app.followForResult(10) as IFSCSearchActivity
        check(app.waitUntil({ search.banks.isNotEmpty() }, 100, 15)) { app.screen() }
        val picker = search.binding as app.databinding.ToolbarFormBinding
        pickFromSearch(picker.edtTextSelectBankDropdownValue, "State Bank of India")
        pickFromSearch(picker.edtTextSelectStateDropdownValue, "North")
        pickFromSearch(picker.edtTextSelectDistrictDropdownValue, "Central")
        pickFromSearch(picker.edtTextSelectBranchDropdownValue, "State Bank of India City branch")
        picker.btnIfscSearch.performClick()
        check(app.waitUntil({ search.isFinishing }, 100, 5)) { app.screen() }
        app.returnResult()
        assertEquals("SBIN0210002", ifsc.editText!!.text.toString())
        form.binding.row4.getChildAt(0).requestFocus()
        check(app.waitUntil({ form.binding.submitButton.isEnabled }, 100, 5)) { app.screen() }
        form.binding.submitButton.performClick()
        check(app.waitUntil({ step<Any>() is IRAddBenfOTPFragment && st.otpFor("55123456") != null }, 100, 15)) { app.screen() }
        val otp = step<IRAddBenfOTPFragment>().binding
        otp.otpInput.setText(st.otpFor("55123456"))
        otp.btnSubmitOtp.performClick()
        check(app.waitUntil({ st.customer("55123456").recipients.any { it.name() == "Anil Sharma" } }, 100, 15)) { app.screen() }
        val saved = st.customer("55123456").recipients[0]
        assertEquals(listOf("IND", "BANK_DEPOSIT", "123456789012", "SBIN0210002"), listOf(saved.country, saved.deliveryOption, saved.accountNumber, saved.branchCode))
        // the new recipient goes on to the amount step, in its country's currency
        check(app.waitUntil({ step<Any>() is IrEnterAmountFragment && app.findText("1 QAR = 22.80 INR") != null }, 100, 15)) { app.screen() }
    }

    @Test
    fun searchFindsASavedRecipientByNameAndSendsToIt() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addRecipient("55123456", "IR", "Ravi", "Kumar", "IND", "BANK_DEPOSIT", "123456789012")
        st.addRecipient("55123456", "IR", "Maria", "Santos", "PHL", "WILL_CALL", "")
        openSendMoney()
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
}
