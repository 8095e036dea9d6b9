/*
 * Routes the user after an MSISDN validation call. The invoke fills a UseCaseCallbacks with
 * handlers, and the success handler stores country and user details in the view model's
 * preferences. It then opens mPIN entry, code verification, biometric de-enrollment or the login
 * screen, depending on registration and credential status. Errors go to the view model's
 * handleError, and cancellations are ignored. When the user is registered but the response has no
 * user or no credential status, nothing is opened.
 */
package qa.ooredoo.omm.ui.splashscreen

import qa.ooredoo.omm.ui.login.LoginNavigation

import android.app.Activity
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rg.CryptoUtils
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.login.LoginActivity
import qa.ooredoo.omm.ui.login.VerificationCodeActivity

class ValidateMsisdnCallbackBinder(private val activity: Activity, private val countryCode: String, private val isdCode: String, private val msisdn: String, private val viewModel: SplashViewModel): (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks:UseCaseCallbacks){
        callbacks.onSuccess = {
            if (it is ValidateMsisdnResponse) {
                // Any status other than "0" is treated as a server error and falls back to the
                // login screen.
                if (it.status.code == "0") {

                    //store country info
                    viewModel.sharedPref.setString("g_loginCountry", countryCode)
                    viewModel.sharedPref.setString("g_loginIsdCode", isdCode)

                    // ommRegistered is a string parsed with toBoolean, so only "true" in any
                    // letter case counts as registered.
                    if (it.ommRegistered.toBoolean()) {

                        //~user is registered

                        if (it.user != null) {
                            viewModel.sharedPref.setString("g_loginType", "customer")
                            viewModel.sharedPref.setString("g_loginIdType", it.user.idType ?: "")
                            viewModel.sharedPref.setString("g_loginStatusId", it.user.statusId)

                            //user walletType
                            viewModel.sharedPref.setString("walletType", it.user.walletType ?: "")

                            viewModel.sharedPref.setBoolean("ekycCustomer", it.user.ekycCustomer?:false)

                            // This is stored before the encryption below, which reads it back from
                            // preferences.
                            viewModel.sharedPref.setString("g_loginMsisdn", msisdn)

                            //user firstname
                            var uFirstName = it.user.displayName
                            // Keeps the text before the first space, so "Ali Hassan" gives "Ali".
                            // A leading space gives index 0, so the whole name is kept.
                            if (uFirstName.indexOf(" ") > 0) uFirstName = uFirstName.substring(0, uFirstName.indexOf(" "))

                            if (it.user.credentialStatus != null) {

                                //CRYPTO
                                if (it.user.credentialStatus == "ACTIVE" || it.user.credentialStatus == "TEMP") {
                                    // Both ACTIVE and TEMP users get the encrypted number as their
                                    // feedback and Crashlytics identifier. An encryption that
                                    // yields null falls back to an empty string.
                                    val encryptedMsisdn = CryptoUtils.encryptAes(viewModel.sharedPref.getString("g_loginMsisdn", "") ?: "")?.trim()
                                    FeedbackHelper.requestWithCallback(encryptedMsisdn ?: "")

                                    FirebaseCrashlytics.getInstance().setUserId(encryptedMsisdn ?: "")
                                }

                                if (it.user.credentialStatus == "ACTIVE") {

                                    viewModel.sharedPref.setString("g_loginStatusId", it.user.statusId)

                                    // The first name is passed only when this number matches the
                                    // last logged-in one; otherwise an empty string is passed.
                                    LoginNavigation.openEnterMpin(activity, msisdn, isdCode,  "ACTIVE", "", "", if(msisdn == viewModel.sharedPref.getString("msisdnLastLoggedIn","") ) uFirstName else "")

                                } else if (it.user.credentialStatus == "TEMP") {

                                    // This is a substring match: the stored biometric number only
                                    // needs to contain msisdn, so a number saved with its country
                                    // prefix still matches.
                                    if(viewModel.sharedPref.getBoolean("g_biometricEnrolled") &&
                                        viewModel.sharedPref.getString("biometric_msisdn","").contains(msisdn)){
                                        // Navigation then happens inside enrollBiometric, and only
                                        // after de-enrollment succeeds.
                                        viewModel.enrollBiometric(activity,isdCode,msisdn)

                                    }else{
                                        val signupIntent = Intent(activity, VerificationCodeActivity::class.java)
                                        signupIntent.putExtra("msisdn", msisdn)
                                        signupIntent.putExtra("credentialStatus", "TEMP")
                                        signupIntent.putExtra("isdCode", isdCode)
                                        activity.startActivity(signupIntent)
                                        activity.finish()
                                    }

                                } else {
                                    // Any other credential status sends the user to the login
                                    // screen.
                                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                                    activity.finish()
                                }
                            }
                        }

                    } else {

                        // An unregistered number clears last-login, biometric and mPIN state so
                        // none of it carries over to the next user.
                        viewModel.sharedPref.setString("msisdnLastLoggedIn","")
                        viewModel.sharedPref.setString("biometric_msisdn","")
                        viewModel.sharedPref.setBoolean("g_biometricEnrolled",false)
                        viewModel.sharedPref.setString("g_mPin","")
                        //~user is not registered
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        activity.finish()
                    }
                } else {
                    //Server Error
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    activity.finish()
                }
            }
        }
        callbacks.onError = { throwable: ErrorModel -> viewModel.handleError(throwable) }
        callbacks.onCancel = CancelHandler.cancelHandler4
    }
}
