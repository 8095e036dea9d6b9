package qa.ooredoo.omm.ui.sendmoneyinternational

import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
}
