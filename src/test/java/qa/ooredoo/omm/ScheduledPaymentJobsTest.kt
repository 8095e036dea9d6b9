package qa.ooredoo.omm

import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.util.CommonUtils
import backend.State
import backend.WalletBackend
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentReviewFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentStatusFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment

/** The scheduled versions of the international bill and top-up jobs, each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScheduledPaymentJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /** The international payments screen's step of this type, once its view is there. */
    private fun <T : androidx.fragment.app.Fragment> step(app: AppDriver, type: Class<T>): T? {
        val host = (app.current() as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_intl_payments) as? NavHostFragment
        return host?.childFragmentManager?.fragments?.filterIsInstance(type)?.firstOrNull { it.view != null }
    }

    private fun <T : View> inside(root: View, type: Class<T>): T? =
        if (type.isInstance(root)) type.cast(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { inside(g.getChildAt(it), type) } }

    private fun confirmTheReview(app: AppDriver) {
        assertTrue(app.screen(), app.waitUntil({ step(app, IntlPaymentReviewFragment::class.java)?.binding?.btnConfirm?.isShown == true }, 100, 15))
        step(app, IntlPaymentReviewFragment::class.java)!!.binding.btnConfirm.performClick()
    }

    /**
     * Signs in, pays India Electricity's 100 INR product (no OTP asked), and from its status screen's "set autopay"
     * schedules it on the 15th from 15 January 2027 as far as the schedule's OTP step. Returns the home screen.
     */
    private fun toTheScheduleOtp(app: AppDriver): android.app.Activity {
        val home = LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        app.waitUntil({ home.findViewById<GridView>(R.id.grid_view)?.adapter != null }, 100, 15)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.findViewById<GridView>(R.id.grid_view).let { it.performItemClick(it, 1, 1L) }
        app.follow(15)
        app.waitUntil({ app.findText("International payment") != null }, 100, 15)
        app.tap("International payment")
        app.follow(15)
        for (row in listOf("India", "Electricity", "India Electricity")) {
            assertTrue(app.screen(), app.waitUntil({ app.findText(row) != null }, 100, 15))
            app.tap(row)
        }
        app.waitUntil({ step(app, IntlPaymentsDetailFragment::class.java) != null }, 100, 15)
        val account = step(app, IntlPaymentsDetailFragment::class.java)!!.binding
        inside(account.buttonRow, EditText::class.java)!!.setText("12345678")
        app.waitUntil({ account.btnSubmit.isEnabled }, 100, 5)
        account.btnSubmit.performClick()
        assertTrue(app.screen(), app.waitUntil({ app.findText("India Electricity 100 INR") != null }, 100, 15))
        inside(app.findText("India Electricity 100 INR").parent as View, MaterialButton::class.java)!!.performClick()
        confirmTheReview(app)
        assertTrue(app.screen(), app.waitUntil({ step(app, IntlPaymentStatusFragment::class.java) != null }, 100, 15))
        step(app, IntlPaymentStatusFragment::class.java)!!.binding.setAutoPayButton.performClick()

        assertTrue(app.screen(), app.waitUntil({ app.current().findViewById<View>(R.id.edt_top_up_day_of_month)?.isShown == true }, 100, 15))
        app.type(R.id.edt_top_up_day_of_month, "15")
        app.type(R.id.edt_top_up_start_date, "15 January, 2027") // the start date picker's form
        app.click(R.id.btn_auto_pay_top_up)
        confirmTheReview(app)
        assertTrue(app.screen(), app.waitUntil({ app.current().findViewById<View>(R.id.edt_otp)?.isShown == true }, 100, 15))
        return home
    }

    /**
     * International bill, scheduled: an international bill paid by country, category, operator and account; its status
     * screen's "set autopay" opens the calendar, the day and start date lead to the recurring review, and the OTP
     * schedules it. The status says so, and the schedule is listed under the home's recurring payments.
     */
    @Test
    fun schedulesARecurringInternationalBillPaymentFromItsStatus() {
        val st = backend.state()
        val me = st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        val home = toTheScheduleOtp(app)
        val paid = step(app, IntlPaymentStatusFragment::class.java) // the payment's status, under the schedule's steps
        app.type(R.id.edt_otp, st.otpFor("55123456"))
        app.click(R.id.btn_submit_otp)
        val scheduled = { step(app, IntlPaymentStatusFragment::class.java)?.takeIf { it !== paid } }
        assertTrue(app.screen() + st.calls.takeLast(3), app.waitUntil({ scheduled() != null }, 100, 15))
        assertEquals(View.GONE, scheduled()!!.binding.setAutoPayButton.visibility) // scheduled: no second schedule
        val schedule = me.items("SCHEDULE").single()
        assertEquals("INTERNATIONAL_PAYMENTS 12345678 439.00 15/01/2027 15",
            listOf("billerId", "identification", "amount", "paymentDate", "paymentDay").joinToString(" ") { schedule[it]!! })

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.findViewById<View>(R.id.menuProfile).performClick()
        app.waitUntil({ home.findViewById<View>(R.id.cl_recurr_payments)?.isShown == true }, 100, 10)
        home.findViewById<View>(R.id.cl_recurr_payments).performClick()
        app.follow(15)
        assertTrue(app.screen(), app.waitUntil({ app.findText("1234 5678") != null }, 100, 15))
        assertTrue(app.screen(), app.screen().contains("4.39 QAR"))
    }

    /** A wrong code at the schedule's OTP step shows the backend's message, and no schedule is kept. */
    @Test
    fun aWrongCodeAtTheSchedulesOtpStepKeepsNoSchedule() {
        val st = backend.state()
        val me = st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val app = AppDriver()
        toTheScheduleOtp(app)
        app.type(R.id.edt_otp, if (st.otpFor("55123456") == "1111") "2222" else "1111")
        app.click(R.id.btn_submit_otp)
        val message = CommonUtils.getErrorMessage(app.current(), "14002", "Invalid OTP")
        assertTrue(app.screen(), app.waitUntil({ app.screen().contains(message) }, 100, 15))
        assertEquals(0, me.items("SCHEDULE").size)
    }

    /** The schedule's flag lives in the screen's companion until the screen is destroyed; the app's process ends with it, a test's does not. */
    @After
    fun theProcessEnds() {
        qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity.pendingPayment = false
    }
}
