package qa.ooredoo.omm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBiometricPrompt;

import app.util.CommonUtils;
import backend.WalletBackend;

/**
 * Signs in through the program's own login screens, for any test that needs a signed-in customer:
 * the launcher, the mobile number screen, the MPIN screen and the OTP screen, against the backend
 * stand-in. Seed the customer first, e.g. {@code backend.state.addCustomer("55123456", "1234", "ACTIVE", "500")}.
 */
public final class LoginFlow {
    private LoginFlow() {}

    /** Starts the manifest's launcher and follows it to the mobile number screen (a fresh install). */
    public static Activity toLogin(AppDriver app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
            Activity shown = app.start(cls);
            while (!shown.getClass().getSimpleName().equals("LoginActivity")) {
                shown = app.follow(15);
            }
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the mobile number screen: enters the number and goes on to the screen it leads to. */
    public static Activity enterMobileNumber(AppDriver app, String msisdn) {
        app.type(R.id.edt_mobile_no, msisdn);
        app.click(R.id.btn_submit_login);
        return app.follow(15);
    }

    /** From the MPIN screen: enters the MPIN and goes on to the OTP screen. */
    public static Activity enterMpin(AppDriver app, String mpin) {
        app.type(R.id.edt_setup_mpin, mpin);
        app.click(R.id.btn_submit_mpin);
        return app.follow(15);
    }

    /**
     * From the OTP screen: enters the OTP the backend sent and waits for the program to start its next
     * screen (the home screen after a login), which is returned without being started.
     */
    public static Intent enterOtp(AppDriver app, WalletBackend backend, String msisdn) {
        app.type(R.id.edt_otp, backend.state.otpFor(msisdn));
        app.click(R.id.btn_submit_otp);
        return nextStarted(app, 15);
    }

    /**
     * Signs the seeded customer in from the launcher; returns the intent of the screen the program
     * opens after the login (the home screen).
     */
    public static Intent logIn(AppDriver app, WalletBackend backend, String msisdn, String mpin) {
        toLogin(app);
        enterMobileNumber(app, msisdn);
        enterMpin(app, mpin);
        return pastBiometricOffer(app, enterOtp(app, backend, msisdn));
    }

    /**
     * The screen after a login: on a device with biometrics the program offers biometric login first,
     * which this declines (continue with the MPIN); returns the intent of the screen after it.
     */
    public static Intent pastBiometricOffer(AppDriver app, Intent next) {
        if (next.getComponent().getClassName().endsWith(".SetTouchIdLoginActivity")) {
            app.open(next);
            app.click(R.id.btn_touch_id_continue_mpin);
            next = nextStarted(app, 15);
        }
        return next;
    }

    /**
     * Signs the seeded customer in and switches biometric login on from the offer that follows, with
     * the enrolment's OTP; the last tap's intent (home, or a screen the app opens first) is left unstarted.
     */
    public static void enrollBiometrics(AppDriver app, WalletBackend backend, String msisdn, String mpin) {
        toLogin(app);
        enterMobileNumber(app, msisdn);
        enterMpin(app, mpin);
        app.open(enterOtp(app, backend, msisdn));
        app.click(R.id.btn_turn_on_touch_id_login);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        app.follow(15);
        app.type(R.id.et_bioenroll_otp, backend.state.otpFor(msisdn));
        app.click(R.id.btn_next);
    }

    /** Signs the seeded customer in from the launcher and opens the home screen, which is returned. */
    public static Activity toHome(AppDriver app, WalletBackend backend, String msisdn, String mpin) {
        return app.open(logIn(app, backend, msisdn, mpin));
    }

    /** Signs in, and taps the home menu's first service (send money), which opens the recipient list. */
    public static Activity openSendMoney(AppDriver app, WalletBackend backend, String msisdn, String mpin) {
        toHome(app, backend, msisdn, mpin);
        app.waitUntil(() -> {
            android.widget.TextView balance = app.current().findViewById(R.id.tv_wallet_balance);
            return balance != null && balance.getText().length() > 0;
        }, 100, 15);
        homeSettled(app, backend);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((android.widget.GridView) app.current().findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        return app.follow(15);
    }

    /**
     * Waits until the home screen has sent its chain of requests (balance, wallet, cards, guide, banners, FX rate, and
     * last the unread count): the app builds every request in one shared map (CommonRequestHashMap), so a request a
     * test starts meanwhile may go with the home's fields.
     */
    public static void homeSettled(AppDriver app, WalletBackend backend) {
        java.util.List<String> calls = backend.state.calls;
        if (!app.waitUntil(() -> { synchronized (calls) { return calls.stream().anyMatch(c -> c.startsWith("/getUnreadTxnUpdateCount")); } }, 100, 15)) {
            throw new AssertionError("the home screen's requests did not end: " + calls);
        }
    }

    /** Waits for the program to start an activity and returns its intent, without starting it. */
    public static Intent nextStarted(AppDriver app, int seconds) {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        app.waitUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null, 100, seconds);
        if (next[0] == null) throw new AssertionError("no activity was started; screen shows:\n" + app.screen());
        return next[0];
    }

    /**
     * At a payment's OTP step: a wrong code shows the backend's message there and books no payment of the customer's;
     * then lets the device clock pass the submit button's one tap in two seconds, for the right code.
     */
    public static void wrongOtpFirst(AppDriver app, WalletBackend backend, String msisdn) {
        app.waitUntil(() -> {
            android.view.View otp = app.current().findViewById(R.id.edt_otp);
            return backend.state.otpFor(msisdn) != null && otp != null && otp.isShown();
        }, 100, 15);
        // the OTP request's reply may still be on its way to the screen (the top-up's clears the field): let it land
        backend.settle();
        shadowOf(Looper.getMainLooper()).idle();
        app.type(R.id.edt_otp, "1111".equals(backend.state.otpFor(msisdn)) ? "2222" : "1111");
        app.click(R.id.btn_submit_otp);
        String message = CommonUtils.INSTANCE.getErrorMessage(app.current(), "14002", "Invalid OTP");
        if (!app.waitUntil(() -> app.screen().contains(message), 100, 15)) {
            throw new AssertionError("no \"" + message + "\" on " + app.screen());
        }
        org.junit.Assert.assertEquals(0, backend.state.history(msisdn).size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
    }
}
