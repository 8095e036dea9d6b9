package qa.ooredoo.omm.ui.topuprevamp;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.WalletBackend;
import qa.ooredoo.omm.AppDriver;

/** The top-up jobs, from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest {
    @Rule
    public final WalletBackend.Rule backend = new WalletBackend.Rule();

    /** What a login leaves: the customer's session with the backend, on this device. */
    private AppDriver signedIn(String msisdn) throws Exception {
        java.lang.reflect.Method open = backend.state().getClass().getDeclaredMethod("newSession", String.class, String.class, String.class);
        open.setAccessible(true);
        rg.WalletProviders.INSTANCE.setDeviceId("device-1");
        qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap.INSTANCE.getAuditData().put("deviceId", "device-1");
        open.invoke(backend.state(), msisdn, "CUSTOMER", "device-1");
        return new AppDriver();
    }

    static void tree(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tree(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void rechargesPrepaidCreditForMyOwnNumber() throws Exception {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500");
        AppDriver app = signedIn("55123456");
        Activity a = app.start(TopUpRevampHomeActivity.class);
        app.waitUntil(() -> backend.state().calls.size() >= 4, 100, 10);
        app.waitUntil(() -> false, 100, 1);
        app.type(qa.ooredoo.omm.R.id.et_enter_number, "55123456");
        app.waitUntil(() -> app.findText("20") != null, 100, 10);
        ((android.view.View) app.findText("20").getParent()).performClick();
        app.waitUntil(() -> false, 100, 3);
        System.out.println(backend.state().calls);
        System.out.println(((TopUpRevampViewModel) ((qa.ooredoo.omm.ui.base.BaseActivity) app.current()).getViewModel()).getPreAuthState().getValue());
        Activity review = app.follow(10);
        System.out.println(backend.state().calls);
        System.out.println(app.screen());
        tree(app.current().getWindow().getDecorView(), "");
    }
}
