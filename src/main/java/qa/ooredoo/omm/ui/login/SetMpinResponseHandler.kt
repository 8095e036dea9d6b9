/*
 * Handles the reply to setting an MPIN; the argument is cast to CommonResponse, so any other type
 * throws. On status code 0 it empties the input, marks the user logged in, writes preference
 * values and picks the next screen. The routing checks, in order, g_biometricEnrolled, whether
 * biometric_msisdn matches g_loginMsisdn, shouldPromptBiometricEnroll, credentialStatus and
 * pendingApprovalValteTec. On any other code it shows a translated error under the field and
 * resets the screen state.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import android.text.Editable
import app.databinding.SetMpinBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

class SetMpinResponseHandler(
    private val credentialStatus: String,
    private val setMpinActivity: SetMpinActivity,
    private val enrollViewModel: BiometricEnrollViewModel2
) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        val commonResponse = response as CommonResponse
        if (commonResponse.status.code == "0") {
            // The field error is cleared and the text emptied before any preference write or
            // screen change.
            CommonUtils.hasError = false
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpinLayout.setError(null)
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpin.setText(
                Editable.Factory.getInstance().newEditable("")
            )
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpin.postInvalidate()
            // The biometric status key is read once here and passed to shouldPromptBiometricEnroll
            // in whichever branch runs.
            val biometricKey = CommonUtils.getBiometricStatusKey(setMpinActivity)
            CommonUtils.hasError = false
            CommonUtils.isLoggedIn = true
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpinLayout.setError(null)
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpin.setText(
                Editable.Factory.getInstance().newEditable("")
            )
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpin.postInvalidate()
            // Both numbers are read before any preference is written, so the comparison below sees
            // the values as they were on arrival. A missing key reads as an empty string.
            val savedMsisdn = enrollViewModel.sharedPref.preferences.getString(
                "biometric_msisdn",
                ""
            )
            val pendingLoginMsisdn = enrollViewModel.sharedPref.preferences.getString(
                "g_loginMsisdn",
                ""
            )
            enrollViewModel.sharedPref.setString("g_mPin", setMpinActivity.msisdn)
            // g_loginMsisdn is read again, with a missing key giving an empty string, and copied
            // to msisdnLastLoggedIn.
            val previousMsisdn = enrollViewModel.sharedPref.preferences.getString(
                "g_loginMsisdn",
                ""
            )!!
            enrollViewModel.sharedPref.setString(
                "msisdnLastLoggedIn",
                previousMsisdn
            )
            // When enrolled and the two stored numbers differ, for example an empty
            // biometric_msisdn against a stored login number, enrolment is restarted for this
            // number and no screen is started here.
            if (enrollViewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false)) {
                if (!savedMsisdn.equals(pendingLoginMsisdn)) {
                    enrollViewModel.enrollBiometric(
                        setMpinActivity,
                        setMpinActivity.msisdn,
                        credentialStatus
                    )
                } else {
                    // countinue_with_mpin is reset to false once the MPIN is set.
                    if (enrollViewModel.sharedPref.preferences.getBoolean(
                            "countinue_with_mpin",
                            false
                        )
                    ) {
                        enrollViewModel.sharedPref.setBoolean(
                            "countinue_with_mpin",
                            false
                        )
                    }
                    // This test comes before the credentialStatus check, so a due prompt wins even
                    // for REG_MINI_WALLET. credentialStatus is passed on to the enrol screen.
                    if (enrollViewModel.shouldPromptBiometricEnroll(biometricKey)) {
                        val intent = Intent(setMpinActivity, SetTouchIdLoginActivity::class.java)
                        intent.putExtra("pin", setMpinActivity.msisdn)
                        intent.putExtra("credentialStatus", credentialStatus)
                        setMpinActivity.startActivity(intent)
                        setMpinActivity.finish()
                    } else if (credentialStatus == "REG_MINI_WALLET") {
                        // REG_MINI_WALLET leads to RegistrationDoneActivity only when no biometric
                        // prompt is due.
                        val intent = Intent(setMpinActivity, RegistrationDoneActivity::class.java)
                        intent.putExtra("credentialStatus", credentialStatus)
                        setMpinActivity.startActivity(intent)
                        setMpinActivity.finish()
                    } else if (enrollViewModel.sharedPref.preferences.getInt(
                            "pendingApprovalValteTec",
                            0
                        ) > 0
                    ) {
                        // A pendingApprovalValteTec count of 1 or more opens the approval screen;
                        // 0 or a missing key falls through to MAIN.
                        setMpinActivity.startActivity(
                            LoginNavigation.intentFor(setMpinActivity, LoginNavigation.VALTETEC_APPROVAL)
                        )
                        setMpinActivity.finish()
                    } else {
                        setMpinActivity.startActivity(
                            LoginNavigation.intentFor(setMpinActivity, LoginNavigation.MAIN)
                        )
                        // finishAffinity also finishes the activities beneath this one in its
                        // task, so Back cannot return to the MPIN flow.
                        setMpinActivity.finishAffinity()
                    }
                }
            } else {
                // Without enrolment there is no number comparison; the same clearing and routing
                // run as in the matching-number case.
                if (enrollViewModel.sharedPref.preferences.getBoolean(
                        "countinue_with_mpin",
                        false
                    )
                ) {
                    enrollViewModel.sharedPref.setBoolean(
                        "countinue_with_mpin",
                        false
                    )
                }
                if (enrollViewModel.shouldPromptBiometricEnroll(biometricKey)) {
                    val intent = Intent(setMpinActivity, SetTouchIdLoginActivity::class.java)
                    intent.putExtra("pin", setMpinActivity.msisdn)
                    intent.putExtra("credentialStatus", credentialStatus)
                    setMpinActivity.startActivity(intent)
                    setMpinActivity.finish()
                } else if (credentialStatus == "REG_MINI_WALLET") {
                    val intent = Intent(setMpinActivity, RegistrationDoneActivity::class.java)
                    intent.putExtra("credentialStatus", credentialStatus)
                    setMpinActivity.startActivity(intent)
                    setMpinActivity.finish()
                } else if (enrollViewModel.sharedPref.preferences.getInt(
                        "pendingApprovalValteTec",
                        0
                    ) > 0
                ) {
                    setMpinActivity.startActivity(
                        LoginNavigation.intentFor(setMpinActivity, LoginNavigation.VALTETEC_APPROVAL)
                    )
                    setMpinActivity.finish()
                } else {
                    setMpinActivity.startActivity(
                        LoginNavigation.intentFor(setMpinActivity, LoginNavigation.MAIN)
                    )
                    setMpinActivity.finishAffinity()
                }
            }
        } else {
            FeedbackHelper.logAnalyticsEvent(
                AnalyticsEvent.REGISTRATION_MTP_FAILED
            )
            // Only the failure path hides the progress bar in this handler.
            enrollViewModel.showProgressBar(false, true)
            val applicationContext = setMpinActivity.applicationContext
            // The message is built from the status code and the server's value, then shown as the
            // field error below.
            val translatedMessage = CommonUtils.getErrorMessage(
                applicationContext,
                commonResponse.status.code,
                commonResponse.status.value
            )
            CommonUtils.hasError = true
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpinLayout.setError(translatedMessage)
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpin.setText(
                Editable.Factory.getInstance().newEditable("")
            )
            ((setMpinActivity.binding) as SetMpinBinding).edtSetupMpin.postInvalidate()
            // isReady and msisdn are reset, and the header returns to the setup_mpin string.
            setMpinActivity.isReady = false
            setMpinActivity.msisdn = ""
            ((setMpinActivity.binding) as SetMpinBinding).tvMpinHeader.setText(
                setMpinActivity.getString(R.string.setup_mpin)
            )
        }
        return
    }
}
