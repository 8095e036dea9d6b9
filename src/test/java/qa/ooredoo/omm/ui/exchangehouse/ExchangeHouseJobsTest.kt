package qa.ooredoo.omm.ui.exchangehouse

import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment

/** Exchange-house jobs (issue 8), from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExchangeHouseJobsTest {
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

    /** Types into an input as a person does: it takes the focus first. */
    private fun enter(id: Int, text: String) {
        app.waitUntil({ app.current().findViewById<EditText>(id) != null }, 100, 10)
        app.current().findViewById<EditText>(id).requestFocus()
        app.type(id, text)
    }

    private fun step(): Any? = (app.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.myFragment)

    /** Picks an answer from the list sheet a tapped field opens (the lists arrive from the backend one after another). */
    private fun pick(field: TextView, answer: String) {
        check(app.waitUntil({ app.findText(answer) != null || run { field.performClick(); false } }, 1000, 15)) { "no $answer on\n" + app.screen() }
        app.tap(answer)
    }

    /** A saved exchange-house recipient: amount, additional information, the exchange-house review, send; the wallet pays. */
    @Test
    fun sendsMoneyToASavedExchangeHouseRecipient() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", "ACTIVE", "500")
        st.addRecipient("55123456", "EH", "Sara", "Khan", "IND", "BANK_DEPOSIT", "998877665544")
        openSendMoney()
        app.waitUntil({ app.findText("Sara Khan") != null }, 100, 15)
        app.tap("Sara Khan")
        // the exchange house the recipient was saved with
        app.waitUntil({ step() is SelectExchangeHouseFragment && (step() as SelectExchangeHouseFragment).binding.recentlyUsedRecyclerView.childCount > 0 }, 100, 15)
        (step() as SelectExchangeHouseFragment).binding.recentlyUsedRecyclerView.getChildAt(0).performClick()
        app.waitUntil({ app.findText("1 QAR = 22.80 INR") != null }, 100, 15)
        enter(R.id.edt_send_amount, "100")
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ step() != null && step()!!::class.simpleName == "AdditionalInformationFragment" }, 100, 15)
        val info = (step() as qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment).binding
        pick(info.noteInput, "Salary")
        pick(info.receiverInput, "Family support")
        info.submitFab.performClick()
        app.waitUntil({ step() is OtherExchangeHouseReviewTransfertFragment }, 100, 15)
        app.click(R.id.btn_send_transfer)
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 15)
        val txn = st.history("55123456")[0]
        assertEquals(listOf("EH", "2280.00", "INR"), listOf(txn.useCase, txn.destAmount.toPlainString(), txn.destCurrency))
        assertEquals("390.00", st.customer("55123456").balance.toPlainString())
    }
}
