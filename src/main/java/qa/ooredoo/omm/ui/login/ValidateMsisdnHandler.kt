/*
 * Turns a validate-MSISDN response into the login screen's next step. For status code "0" it
 * branches on registration and the user's credentialStatus to open guest OTP, MPIN entry,
 * forgot-MPIN, verification-code or QID screens, or to send a biometric request. Other codes post
 * errors, navigate or set msg. A shared tail then writes any msg into the LoginBinding error
 * field. When eKYC is on and the idType, statusId and reasonId combination qualifies, the tail
 * also shows the activate-wallet button and fills AppState.ekycUiData. The handler reads fields
 * from LoginActivity and shared preferences from LoginViewModel2.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import app.network.ApiRequestType
import app.databinding.LoginBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rg.CryptoUtils
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity
import app.util.CommonUtils
import app.util.FeedbackHelper

/**
 * Handles validate MSISDN API responses by reading status codes and showing the
 * relevant UI actions for account state and credential checks.
 */
class ValidateMsisdnHandler(
    private val activity: LoginActivity,
    private val viewModel: LoginViewModel2,
) : Lambda<Unit>(1), (ValidateMsisdnResponse) -> Unit {
    override fun invoke(response: ValidateMsisdnResponse) {

        // The cast throws if the activity's binding is not a LoginBinding.
        val binding = activity.binding as LoginBinding
        // With no user, idType is empty, so it matches neither "QID" nor "PASSPORT" in the checks
        // below.
        val idType = response.user?.idType ?: ""

        // Leftovers from a previous attempt are cleared before the new response is applied.
        CommonUtils.loginFlowActive = false
        binding.tvMsisdnError.text = null
        binding.groupNeedHelp.visibility = View.GONE

        var msg = ""
        val statusCode = response.status.code
        // statusId and reasonId stay empty unless the final else branch fills them, so the eKYC
        // check at the end is false for every other status code.
        var statusId = ""
        var reasonId = ""

        when {

            statusCode == "0" -> {
                // The stored login MSISDN is passed through CryptoUtils.encryptAes before it is
                // used as the FeedbackHelper and Crashlytics identifier. A null result becomes an
                // empty string.
                val loginMsisdn = CryptoUtils.encryptAes(viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") ?: "")?.trim()

                FeedbackHelper.requestWithCallback(loginMsisdn ?: "")

                FirebaseCrashlytics.getInstance().setUserId(loginMsisdn ?: "")

                // An unregistered number logs a login click event, tagged by registration mode,
                // and then opens guest OTP.
                if (!(response.ommRegistered.toBoolean())) {
                    val callingScreen = if (activity.isRegistration) "btn_eKyc_register_pre_login" else "btn_submit_guest_login_click"
                    viewModel.sendLoginRequest("click", callingScreen, activity.getScreenKey(""))

                    LoginNavigation.openGuestOtp(activity, activity.msisdn, activity.countryIsdCode, activity.isRegistration)

                } else if (response.ommRegistered.toBoolean() && activity.isRegistration) {
                    msg = activity.getString(R.string.txt_already_registered_wallet)
                } else {
                    if (!(response.ommRegistered.toBoolean())) else {
                        // Only the first word of displayName is kept, so "First Last" becomes
                        // "First". The check indexOf > 0 leaves names that start with a space
                        // unchanged.
                        var userName = response.user?.displayName ?: ""
                        if (userName.indexOf(" ") > 0) {
                            userName = userName.substring(0, userName.indexOf(" "))
                        }

                        when (response.user?.credentialStatus) {
                            "ACTIVE" -> {
                                // The greeting name is passed on only when this MSISDN is the last
                                // one logged in on the device.
                                if (activity.msisdn != viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "")) {
                                    userName = ""
                                }
                                LoginNavigation.openEnterMpin(activity, activity.msisdn, activity.countryIsdCode, "ACTIVE", "", "", userName)
                            }

                            "BLOCKED" -> {
                                activity.startActivity(Intent(activity, ForgotMpinNewActivity::class.java))
                            }

                            "NOTSET" -> {
                                // NOTSET writes its message straight to the error field instead of
                                // msg, so the eKYC tail does not run for it.
                                binding.edtMobileNo.text = Editable.Factory.getInstance().newEditable("")
                                val notSetMsg = CommonUtils.getErrorMessage(activity.applicationContext, "credentialstatus_notset", "")
                                binding.tvMsisdnError.text = notSetMsg
                                CommonUtils.scheduleDelayedTask(activity)
                            }

                            "TEMP" -> {
                                // If biometrics are enrolled for this same login MSISDN, TEMP
                                // first sends an enroll/de-enroll TouchID request built with
                                // false. Otherwise the user goes straight to
                                // VerificationCodeActivity.
                                var isTempWithBiometric = false

                                if (viewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false)) {
                                    // The two stored MSISDNs are compared case-sensitively.
                                    if (viewModel.sharedPref.preferences.getString("biometric_msisdn", "").equals(viewModel.sharedPref.preferences.getString("g_loginMsisdn", ""), ignoreCase = false)) {

                                        viewModel.showProgressBar(true, false)
                                        val request = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(viewModel.sharedPref.preferences.getString("biometric_msisdn", "")!!, false)
                                        // EnrollUseCaseSetup handles the outcome. The progress bar
                                        // is shown before the call.
                                        viewModel.loginUseCase.execute(request, ApiRequestType.ENROLLDEENROLLTOUCHID, EnrollUseCaseSetup(viewModel))

                                        isTempWithBiometric = true
                                    }
                                }

                                if (!isTempWithBiometric) {
                                    val intent = Intent(activity, VerificationCodeActivity::class.java)
                                    intent.putExtra("msisdn", activity.msisdn)
                                    intent.putExtra("credentialStatus", "TEMP")
                                    intent.putExtra("isdCode", activity.countryIsdCode)
                                    activity.startActivity(intent)
                                    // Finishing removes the login screen from the back stack.
                                    activity.finish()
                                }
                            }

                            "TWICEWRONG" -> {
                                // credentialType 0 opens QID entry. Any other type shows a red
                                // snackbar and stays on this screen.
                                if (response.user!!.credentialType == 0) {
                                    val intent = Intent(activity, EnterQidActivity::class.java)
                                    intent.putExtra("credentialStatus", "TWICEWRONG")
                                    activity.startActivity(intent)

                                } else {
                                    val uiError = UiErrorModel(activity.getString(R.string.err_msg_temp_mpin_twice_wrong), SnackbarType.RED_BAR)
                                    FeedbackHelper.showSnackbar(activity.findViewById(android.R.id.content), uiError.message!!, uiError.snackbarType, {}, 0, false)
                                }
                            }
                        }
                    }
                }
            }

            // With eKYC on and an idType other than PASSPORT, code "00003" skips this branch and
            // falls to the final else, where the statusId messages and the eKYC button can apply.
            statusCode == "00003" && (!CommonUtils.eKycEnabled || idType == "PASSPORT") -> {
                val uiError = UiErrorModel(CommonUtils.getErrorMessage(activity, statusCode, response.status.value), SnackbarType.RED_BAR)
                viewModel.uiErrorLiveData.postValue(uiError)
                if (response.user?.idType == "PASSPORT") {
                    viewModel.sharedPref.setString("g_loginIdType", "PASSPORT")
                }
                // Forgot-MPIN opens 5000 ms later on the main looper. The posted runnable keeps a
                // reference to the activity until it runs.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ activity.startActivity(Intent(activity, ForgotMpinNewActivity::class.java)) }, 5000)
            }

            // msg stays empty here, so the tail does nothing.
            statusCode == "9994" -> viewModel.handleApiError(ApiErrorModel(response.status.value, statusCode, SnackbarType.RED_BAR))

            statusCode == "0909" -> msg = activity.resources.getString(R.string.err_msg_0909)

            // Code 14004 opens guest OTP like an unregistered number, but without logging the
            // click event.
            statusCode == "14004" -> {
                LoginNavigation.openGuestOtp(activity, activity.msisdn, activity.countryIsdCode, activity.isRegistration)
            }

            else -> {
                // For any other code, statusId picks the message and both IDs are kept for the
                // eKYC check. For example, statusId "3" with reasonId "34" gives
                // cust_suspended_qid_expired. An unlisted statusId falls back to the message for
                // the status code.
                statusId = response.user?.statusId ?: ""
                reasonId = response.user?.reasonId ?: ""
                when (statusId) {
                    "5" -> {
                        msg = activity.getString(R.string.cust_closed)
                    }

                    "4" -> {
                        msg = activity.getString(R.string.cust_req_close)
                    }

                    "3" -> {
                        msg = if (response.user?.reasonId == "34") activity.getString(R.string.cust_suspended_qid_expired) else activity.getString(R.string.cust_suspended)
                    }

                    "1" -> {
                        msg = activity.getString(R.string.cust_inactive)
                    }

                    "8" -> {
                        msg = activity.getString(R.string.txt_customer_wallet_dormant)
                    }

                    else -> msg = CommonUtils.getErrorMessage(activity.applicationContext, statusCode, response.status.value)
                }
            }
        }

        // If there is an error message, show it and adjust the eKYC action button based on idType and statusId
        if (msg.isNotEmpty()) {
            binding.edtMobileNo.text = Editable.Factory.getInstance().newEditable("")
            binding.tvMsisdnError.text = msg
            CommonUtils.scheduleDelayedTask(activity)
            if (CommonUtils.eKycEnabled) {
                // For QID, the button qualifies on statusId/reasonId pairs 1/1, 1/2, 3/33 or 8/9.
                // For PASSPORT it qualifies only on 3/32. For example, QID with 3/33 qualifies,
                // but 3/34 does not. No other idType qualifies.
                val canUpdateOrActivateWallet = if (idType == "QID") (statusId == "1" && (reasonId == "1" || reasonId == "2") || (statusId == "3" && reasonId == "33") || (statusId == "8" && reasonId == "9")) else (idType == "PASSPORT" && (statusId == "3" && reasonId == "32"))
                if (canUpdateOrActivateWallet) {
                    val ekycMsg = if (idType == "PASSPORT") activity.getString(R.string.txt_update_to_qid) else activity.getString(R.string.txt_activate_my_wallet)
                    binding.btnActivateWallet.text = ekycMsg
                    binding.btnActivateWallet.visibility = View.VISIBLE
                    val loginViewModel = viewModel
                    // ekycUiData is filled after the reset so no values from an earlier flow carry
                    // over.
                    AppState.reset()
                    val ekycState = AppState.ekycUiData
                    // The flow type is PASSPORT_TO_QID for passports. For QID it is SUSPENDED when
                    // statusId is 3, otherwise INACTIVE, which covers statusId 1 or 8.
                    ekycState.flowType = if (idType == "PASSPORT") EkycFlowType.PASSPORT_TO_QID else if (statusId == "3") EkycFlowType.SUSPENDED else EkycFlowType.INACTIVE
                    ekycState.mobNo = loginViewModel.sharedPref.preferences.getString("g_loginMsisdn", "") ?: ""
                    ekycState.step = 2
                    ekycState.requestId = ""
                    ekycState.ekycCustomer = loginViewModel.sharedPref.preferences.getBoolean("ekycCustomer", false)
                    // idType is stored as a number: QID gives 2, PASSPORT gives 7 and anything
                    // else gives 0.
                    ekycState.idType = if (idType == "QID") 2 else if (idType == "PASSPORT") 7 else 0
                    ekycState.walletType = loginViewModel.sharedPref.preferences.getString("walletType", "") ?: ""
                    // Returning here keeps the button visible. The lines below hide it for every
                    // other message.
                    return
                }
            }
            binding.btnActivateWallet.visibility = View.GONE
            // With eKYC off, statusIds 1, 3 and 5 show the need-help group that was hidden at the
            // start.
            if (!CommonUtils.eKycEnabled && statusId in arrayOf("1", "3", "5")) {
                binding.groupNeedHelp.visibility = View.VISIBLE
            }
        }
    }
}
