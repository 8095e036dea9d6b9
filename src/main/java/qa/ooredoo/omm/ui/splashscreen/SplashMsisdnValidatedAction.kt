/*
 * Picks the next screen once the splash screen's number validation returns. It first saves the
 * number and blanks the stored id type and status. The login screen opens when the status code is
 * not "0", when the number is not registered, or when no credential status comes back. An ACTIVE
 * credential goes to PIN entry, and a TEMP credential goes to biometric enrolment or code
 * verification. For ACTIVE or TEMP, an encrypted form of the number is also given to
 * FeedbackHelper and to Crashlytics as the user id.
 */
package qa.ooredoo.omm.ui.splashscreen

import qa.ooredoo.omm.ui.login.LoginNavigation

import android.app.Activity
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import qa.ooredoo.omm.ui.login.LoginActivity
import qa.ooredoo.omm.ui.login.VerificationCodeActivity
import rg.CryptoUtils
import app.util.FeedbackHelper

class SplashMsisdnValidatedAction(private val activity: Activity, private val msisdn: String, private val countryCode: String, private val isdCode: String, private val viewModel: SplashViewModel) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Any other payload type is ignored, so nothing is stored and no screen opens.
        if (it !is ValidateMsisdnResponse) return
        // Id type and status are blanked before the checks, so a failed or unregistered result
        // keeps no values from an earlier login.
        viewModel.sharedPref.setString("g_loginIdType", "")
        viewModel.sharedPref.setString("g_loginStatusId", "")
        viewModel.sharedPref.setString("g_loginMsisdn", msisdn)
        val response = it
        if (response.status.code == "0") {
            viewModel.sharedPref.setString("g_loginCountry", countryCode)
            viewModel.sharedPref.setString("g_loginIsdCode", isdCode)
            // Only a case-insensitive "true" counts as registered. For an unregistered number, the
            // saved last number, the biometric number and flag, and the PIN are wiped before login
            // opens.
            if (!response.ommRegistered.toBoolean()) {
                viewModel.sharedPref.setString("msisdnLastLoggedIn", "")
                viewModel.sharedPref.setString("biometric_msisdn", "")
                viewModel.sharedPref.setBoolean("g_biometricEnrolled", false)
                viewModel.sharedPref.setString("g_mPin", "")
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            } else {
                if (response.user != null) {
                    viewModel.sharedPref.setString("g_loginType", "customer")
                    viewModel.sharedPref.setString("g_loginIdType", response.user!!.idType ?: "")
                    viewModel.sharedPref.setString("g_loginStatusId", response.user!!.statusId)
                    viewModel.sharedPref.setString("g_loginMsisdn", msisdn)
                    var userName = response.user!!.displayName
                    // Keeps only the first word of the display name, so "First Last" becomes
                    // "First". A name that starts with a space, or has no space, stays whole
                    // because indexOf must be above 0.
                    if (userName.indexOf(" ") > 0) userName = userName.substring(0, userName.indexOf(" "));
                    if (response.user!!.credentialStatus != null) {
                        if ((response.user!!.credentialStatus == "ACTIVE") || (response.user!!.credentialStatus == "TEMP")) {
                            // This local msisdn hides the constructor value only inside this
                            // block. It holds the encrypted form of the login number just saved,
                            // and the navigation below uses the plain number.
                            var msisdn = CryptoUtils.encryptAes(viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") ?: "")
                            msisdn = msisdn?.trim()
                            FeedbackHelper.requestWithCallback(msisdn ?: "")
                            FirebaseCrashlytics.getInstance().setUserId(msisdn ?: "")
                        }
                        if (response.user!!.credentialStatus == "ACTIVE") {
                            viewModel.sharedPref.setString("g_loginStatusId", response.user!!.statusId)
                            val oldMSISDNFromalreadyLoggedInDevice = viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "")
                            // The first name is passed to the PIN screen only when this number
                            // matches the one last logged in on the device. Otherwise an empty
                            // name is sent.
                            if (msisdn == oldMSISDNFromalreadyLoggedInDevice) LoginNavigation.openEnterMpin(activity, msisdn, isdCode, "ACTIVE", "", "", userName)
                            else LoginNavigation.openEnterMpin(activity, msisdn, isdCode, "ACTIVE", "", "", "")
                        } else if (response.user!!.credentialStatus == "TEMP") {
                            val isBiometricEnrolled = viewModel.sharedPref.getBoolean("g_biometricEnrolled")
                            // Biometric enrolment runs only when enrolment is flagged and the
                            // saved biometric number matches this one. Otherwise the TEMP user
                            // goes to code verification, with the number, status and dialling code
                            // as extras.
                            if (isBiometricEnrolled && viewModel.sharedPref.preferences.getString("biometric_msisdn", "") == msisdn) viewModel.enrollBiometric(activity, isdCode, msisdn)
                            else {
                                val intent = Intent(activity, VerificationCodeActivity::class.java)
                                intent.putExtra("msisdn", msisdn)
                                intent.putExtra("credentialStatus", "TEMP")
                                intent.putExtra("isdCode", isdCode)
                                activity.startActivity(intent)
                                activity.finish()
                            }
                        } else {
                            // Any credential status other than ACTIVE or TEMP falls back to the
                            // login screen.
                            val intent = Intent(activity, LoginActivity::class.java)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }
                }
                // This covers both a missing user and a user without a credential status. When the
                // status is set, the branch above has already navigated, so this test is false.
                if (response.user?.credentialStatus == null) {
                    val intent = Intent(activity, LoginActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        } else {
            // Any status code other than "0" also opens login, and the number saved above is kept.
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
