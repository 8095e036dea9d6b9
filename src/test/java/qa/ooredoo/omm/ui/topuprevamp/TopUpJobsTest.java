package qa.ooredoo.omm.ui.topuprevamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.State;
import backend.WalletBackend;
import qa.ooredoo.omm.AppDriver;
import qa.ooredoo.omm.LoginFlow;
import qa.ooredoo.omm.R;

/** The top-up jobs, after the program's login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest {
    @Rule
    public final WalletBackend.Rule backend = new WalletBackend.Rule();

    /** Signs the customer in from the launcher and opens the top-up home, which loads its top-ups for the customer's own number. */
    private AppDriver topUpHome(String msisdn) {
        backend.state().addCustomer(msisdn, "1357", "ACTIVE", "500");
        AppDriver app = new AppDriver();
        LoginFlow.logIn(app, backend.backend(), msisdn, "1357");
        app.start(TopUpRevampHomeActivity.class);
        app.waitUntil(() -> backend.state().calls.contains("/halaTopupMinMaxAmounts -> 0"), 100, 15);
        return app;
    }

    /** Taps the top-up row that shows this amount, once the list shows it. */
    private static void pick(AppDriver app, String amount) {
        app.waitUntil(() -> app.findText(amount) != null, 100, 15);
        ((View) app.findText(amount).getParent()).performClick();
    }

    @Test
    public void rechargesPrepaidCreditForMyOwnNumber() {
        AppDriver app = topUpHome("55123456");
        app.waitUntil(() -> app.findText("55123456") != null, 100, 10);
        assertNotNull("the customer's own number is filled in", app.findText("55123456"));
        // each section of top-ups has one header, so one tab names it
        app.waitUntil(() -> app.findText("20") != null, 100, 15);
        com.google.android.material.tabs.TabLayout tabs = ((app.databinding.TopUpBinding2) ((qa.ooredoo.omm.ui.base.BaseActivity) app.current()).getBinding()).tabLayoutTopUps;
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(names.toString(), names.size(), new java.util.HashSet<>(names).size());
        pick(app, "20");
        app.follow(15);
        assertEquals(app.current().getString(R.string.btn_confirm), app.textOf(R.id.btn_top_up_make_transfer));
        app.click(R.id.btn_top_up_make_transfer);
        State.Customer me = backend.state().customer("55123456");
        app.waitUntil(() -> me.balance.compareTo(new BigDecimal("480.00")) == 0, 100, 15);
        assertEquals(new BigDecimal("480.00"), me.balance);
        State.Txn txn = backend.state().history("55123456").get(0);
        assertEquals("TOPUP", txn.useCase);
        assertEquals("+97455123456", txn.payee);
        app.waitUntil(() -> app.findText("Transaction successful") != null, 100, 15);
        String confirmation = app.screen();
        assertTrue(confirmation, confirmation.contains("Transaction successful") && confirmation.contains("Balance updated"));
        assertTrue(confirmation, confirmation.contains("Paid") && confirmation.contains("Hala top up"));
        // its rows: the amount paid, the number and the transaction id
        app.waitUntil(() -> app.findText(String.valueOf(txn.id)) != null, 100, 10);
        assertTrue(app.screen(), app.screen().contains("Amount paid") && app.screen().contains("20.00") && app.screen().contains("+974 5512 3456"));
        assertNotNull(app.screen(), app.findText(String.valueOf(txn.id)));
        // the top-up home opened again offers it as a recharge-again card: the number topped up
        app.start(TopUpRevampHomeActivity.class);
        app.waitUntil(() -> app.findText(" : +974 55123456") != null, 100, 15);
        assertNotNull(app.screen(), app.findText(" : +974 55123456"));
    }

    /** The customer's flags ask an OTP for Hala top-ups: a wrong code first, then the right one pays. */
    @Test
    public void rechargesPrepaidCreditWithTheOtpTheCustomersFlagsAskFor() {
        AppDriver app = topUpHome("55123456");
        State.Customer me = backend.state().customer("55123456");
        me.loginFlags.put("otpHalaTopupRequired", true);
        pick(app, "20");
        app.follow(15);
        app.click(R.id.btn_top_up_make_transfer);
        LoginFlow.wrongOtpFirst(app, backend.backend(), "55123456");
        app.type(R.id.edt_otp, backend.state().otpFor("55123456"));
        app.click(R.id.btn_submit_otp);
        app.waitUntil(() -> me.balance.compareTo(new BigDecimal("480.00")) == 0, 100, 15);
        assertEquals(new BigDecimal("480.00"), me.balance);
        app.waitUntil(() -> app.findText("Transaction successful") != null, 100, 15);
        assertNotNull(app.screen(), app.findText("Transaction successful"));
    }

    /** A recommended pack is listed with the type of the pack it is: its row opens that pack's review, which pays it. */
    @Test
    public void topsUpARecommendedPack() {
        backend.state().products.add(new String[]{"R12", "recommendedTopups", "Hala 12", "12", "30 days", "topup"});
        AppDriver app = topUpHome("55123456");
        paysPicked(app, "12", "488.00", "topup/auth");
    }

    /** Picks the row of this amount, pays it from its review, and checks the balance left and the auth path that booked it. */
    private void paysPicked(AppDriver app, String amount, String balance, String auth) {
        pick(app, amount);
        app.follow(15);
        // the review lists its rows: the number topped up and what is paid
        assertTrue(app.screen(), app.findText("Ooredoo number") != null && app.findText("You will pay") != null);
        // its "You will pay" row reads the pack's price
        android.view.ViewGroup row = (android.view.ViewGroup) app.findText("You will pay").getParent();
        boolean price = false;
        for (int i = 0; i < row.getChildCount(); i++)
            price |= row.getChildAt(i) instanceof android.widget.TextView && (amount + ".00").contentEquals(((android.widget.TextView) row.getChildAt(i)).getText());
        assertTrue(app.screen(), price);
        app.click(R.id.btn_top_up_make_transfer);
        State.Customer me = backend.state().customer("55123456");
        app.waitUntil(() -> me.balance.compareTo(new BigDecimal(balance)) == 0, 100, 15);
        assertEquals(new BigDecimal(balance), me.balance);
        assertEquals(auth + ":" + backend.state().history("55123456").get(0).id, backend.state().history("55123456").get(0).reference);
    }

    @Test
    public void buysADataPack() {
        AppDriver app = topUpHome("55123456");
        app.waitUntil(() -> app.findText("Data recharge") != null, 100, 15);
        app.tap("Data recharge");
        paysPicked(app, "15", "485.00", "dataRecharge/auth");
    }

    @Test
    public void aHalaTopUpOutsideTheAllowedRangeShowsTheCodesMessage() {
        backend.state().products.add(new String[]{"T600", "topup", "Hala 600", "600", "90 days"});
        AppDriver app = topUpHome("55123456");
        app.waitUntil(() -> app.findText("20") != null, 100, 15);
        app.type(R.id.et_top_up_search, "90 days");
        pick(app, "600");
        app.waitUntil(() -> app.screen().contains("not in the allowed range"), 100, 10);
        assertTrue(app.screen().contains("not in the allowed range"));
        assertTrue(backend.state().history("55123456").isEmpty());
    }

    /** Schedule pay from the top-up home: number, amount within the Hala limits, day and start date, review, OTP. */
    @Test
    public void schedulesAnAutomaticTopUpForAnotherNumber() {
        backend.state().addCustomer("55999888", "2468", "ACTIVE", "10");
        AppDriver app = topUpHome("55123456");
        app.click(R.id.tv_schedule_pay);
        app.follow(15);
        app.type(R.id.et_enter_msisdn, "55999888");
        app.click(R.id.btn_next);
        app.waitUntil(() -> app.findText("500.00") != null, 100, 15);
        app.type(R.id.et_enter_amount, "50");
        app.click(R.id.btn_next);
        app.waitUntil(() -> app.current().findViewById(R.id.edt_top_up_day_of_month) != null, 100, 15);
        app.type(R.id.edt_top_up_day_of_month, "15");
        app.type(R.id.edt_top_up_start_date, "15 January, 2027"); // the start date picker's form
        app.click(R.id.btn_auto_pay_top_up);
        app.waitUntil(() -> app.current().findViewById(R.id.btn_top_up_make_transfer) != null, 100, 15);
        // the review's first and last payment: the picked start date; its list's first row, the number
        String review = app.screen();
        assertTrue(review, review.contains("15-Jan-2027") && !review.contains("1970") && review.contains("Ooredoo number") && !review.contains("HALA_TOPUP"));
        assertEquals(app.current().getString(R.string.btn_confirm), app.textOf(R.id.btn_top_up_make_transfer));
        app.click(R.id.btn_top_up_make_transfer);
        app.waitUntil(() -> backend.state().otpFor("55123456") != null, 100, 15);
        // the OTP step's title: the number scheduled
        assertEquals("+97455999888", app.textOf(R.id.tv_mobile_no));
        app.type(R.id.edt_otp, backend.state().otpFor("55123456"));
        app.click(R.id.btn_submit_otp);
        State.Customer me = backend.state().customer("55123456");
        app.waitUntil(() -> !me.items("SCHEDULE").isEmpty(), 100, 15);
        assertEquals("55999888", me.items("SCHEDULE").get(0).get("identification"));
        assertEquals("50.00", me.items("SCHEDULE").get(0).get("amount"));
        assertEquals("15 January, 2027", me.items("SCHEDULE").get(0).get("paymentDate"));
        // the confirmation after the OTP: the schedule's rows under its title
        assertTrue(app.screen(), app.waitUntil(() -> app.findText("+974 5599 9888") != null, 100, 15));
        assertTrue(app.screen(), app.screen().contains("Hala recurring payment") && app.screen().contains("50.00"));
    }
}
