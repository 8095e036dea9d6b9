/*
 * Submit handler for EnterQidActivity. It tracks the click and copies the entered identifier into
 * pendingStatus. It clears the field error, then sends one of two requests for the stored login
 * number, each after showing the progress bar. With credential status "TWICEWRONG" it sends a
 * CHECKMSISDNQID check, and it reads the passport field instead when userIdType is "PASSPORT".
 * With any other status it logs two registration analytics events and requests MINIWALLETKYCDATA.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.QidBindingBase

import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.RegistrationRequestHashMap
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

class QidSubmitAction(
    private val activity: EnterQidActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.run {
            val screenName = getScreenKey("")
            val label = viewModel.getSelectedLanguage()
            (viewModel as LoginViewModel3).loginUseCase.trackEvent("click", "btn_submit_qid_click", label, screenName)
            // pendingStatus holds the identifier to be sent. It comes from the QID field first and
            // is replaced below only for passport users in the TWICEWRONG case.
            pendingStatus = (binding as QidBindingBase).etEnterQid.text.toString()
            qid = ""
            if (credentialStatus == "TWICEWRONG") {
                val isAuthType = userIdType
                if (isAuthType.equals("PASSPORT")) {
                    pendingStatus = (binding as QidBindingBase).etEnterPassport.text.toString()
                }
            }
            CommonUtils.run {
                hasError = false
                (binding as QidBindingBase).etEnterQidLayout.error = null
                (binding as QidBindingBase).etEnterQid.postInvalidate()
            }
            if (credentialStatus == "TWICEWRONG") {
                val qid = pendingStatus
                viewModel.run {
                    showProgressBar(true, true)
                    // g_loginMsisdn must be stored already; if getString returns null the
                    // assertion throws with the progress bar already showing.
                    val msisdn = sharedPref.preferences.getString("g_loginMsisdn", "")!!
                    val request = LoginRequestHashMap.checkMsidnQidRequestHashMap(msisdn, qid)
                    (this as LoginViewModel3).loginUseCase.executeRequest(request, ApiRequestType.CHECKMSISDNQID, CheckMsisdnQidCallbacks(this))
                }
            } else {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_PHONE_ENTERED)
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_CNTRYCD_ENTERED)
                val qid = pendingStatus
                viewModel.run {
                    showProgressBar(true, true)
                    val msisdn = sharedPref.preferences.getString("g_loginMsisdn", "")!!
                    // The same qid is given both to the request map and to
                    // ExecuteCallbackConfigurer.
                    val request = RegistrationRequestHashMap.getMiniWalletKycDataRequestHashMap(msisdn, qid)
                    (this as LoginViewModel3).loginUseCase.executeRequest(request, ApiRequestType.MINIWALLETKYCDATA, ExecuteCallbackConfigurer(this, qid))
                }
            }
        }
    }
}
