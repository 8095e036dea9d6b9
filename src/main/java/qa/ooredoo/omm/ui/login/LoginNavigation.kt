package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.Screens

/**
 * The login flow's screen openers, written from their callers (the splash, login, MPIN, OTP, QID and
 * eKYC screens called them through the merged helpers PZj0cndW7H.r/.s/.t and n0_2.w). Each passes
 * exactly the extras the opened screen reads.
 */
object LoginNavigation {

    /**
     * Screens of parts that are still being brought back (the home screen, the sub-wallet approvals)
     * are opened by name, so the login screens do not wait for them to compile.
     */
    const val MAIN = Screens.MAIN
    const val VALTETEC_APPROVAL = "qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity"
    const val SEARCH_LOGIN_COUNTRY = "qa.ooredoo.omm.ui.login.SearchLoginCountryActivity"
    const val WEB_VIEW = Screens.WEBVIEW

    @JvmStatic
    fun intentFor(context: Context, className: String): Intent = Screens.intent(context, className)

    /** The MPIN entry for a validated number (EnterMpinActivity reads these extras). */
    @JvmStatic
    fun openEnterMpin(
        activity: Activity, msisdn: String, isdCode: String, credentialStatus: String,
        otp: String, qid: String, customerName: String
    ) {
        activity.startActivity(mpinIntent(activity, msisdn, isdCode, credentialStatus, customerName)
            .putExtra("otp", otp).putExtra("qid", qid))
    }

    /** The MPIN entry opened from a context that may not be an activity (a new task then). */
    @JvmStatic
    fun openEnterMpin(context: Context, msisdn: String, isdCode: String, credentialStatus: String, customerName: String) {
        val intent = mpinIntent(context, msisdn, isdCode, credentialStatus, customerName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun mpinIntent(context: Context, msisdn: String, isdCode: String, credentialStatus: String, customerName: String) =
        Intent(context, EnterMpinActivity::class.java)
            .putExtra("msisdn", msisdn)
            .putExtra("isdCode", isdCode)
            .putExtra("credentialStatus", credentialStatus)
            .putExtra("customerName", customerName)

    /** The OTP entry (EnterOtpActivity reads these extras; an empty credential means no MPIN was entered). */
    @JvmStatic
    fun openEnterOtp(
        activity: Activity, msisdn: String, isdCode: String, credential: String,
        credentialStatus: String, qid: String, errorCode: String
    ) {
        activity.startActivity(
            Intent(activity, EnterOtpActivity::class.java)
                .putExtra("msisdn", msisdn)
                .putExtra("isdCode", isdCode)
                .putExtra("credential", credential)
                .putExtra("credentialStatus", credentialStatus)
                .putExtra("qid", qid)
                .putExtra("errorCode", errorCode)
        )
    }

    /**
     * The identity check (eKYC) screens, for the flow that AppState.ekycUiData describes. They are
     * opened by name: the eKYC part's activity.
     */
    @JvmStatic
    fun openEkyc(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, "qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity"))
    }

    /**
     * Biometric login is switched on with an OTP on the settings part's enrolment screen; isLoginFlow
     * says that it continues a sign-in (the screen then goes on to the home screen).
     */
    @JvmStatic
    fun openEnrollBiometric(activity: Activity, credentialStatus: String, isLoginFlow: Boolean) {
        activity.startActivity(
            Intent().setClassName(activity, "qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricActivity")
                .putExtra("isLoginFlow", isLoginFlow)
                .putExtra("credentialStatus", credentialStatus)
        )
    }

    /**
     * A number without a wallet: the guest-login OTP that validateMsisdn sent is entered next, and in
     * register mode a verified number goes on to the wallet registration.
     */
    @JvmStatic
    fun openGuestOtp(activity: Activity, msisdn: String, isdCode: String, isRegistration: Boolean) {
        activity.startActivity(
            Intent(activity, EnterOtpActivity::class.java)
                .putExtra("msisdn", msisdn)
                .putExtra("isdCode", isdCode)
                .putExtra("isRegistration", isRegistration)
        )
    }
}
