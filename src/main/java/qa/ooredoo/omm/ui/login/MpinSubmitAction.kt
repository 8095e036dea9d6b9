/*
 * Handles the MPIN screen's submit: it logs the click, reads the typed value into
 * activity.customerName and, if that value is non-empty, clears the field error and picks a login
 * call from isRetryAllowed and credentialStatus. An empty field sets the field error and the
 * shared hasError flag instead.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.SetMpinBinding
import qa.ooredoo.omm.R
import app.util.CommonUtils

class MpinSubmitAction(
    private val activity: EnterMpinActivity,
    private val otp: String,
    private val qid: String
) : () -> Unit {

    override fun invoke() {
        var error = ""
        val vm = activity.viewModel as LoginViewModel4
        val binding = activity.binding as SetMpinBinding

        // track button click
        val screenName = activity.getScreenKey("")
        vm.loginUseCase.trackEvent("click", "btn_submit_mpin_click", vm.getSelectedLanguage(), screenName)

        // The typed MPIN is kept in customerName, which the calls below pass on as the MPIN or
        // credential.
        activity.customerName = binding.edtSetupMpin.text.toString()

        if (activity.customerName.isNotEmpty()) {
            CommonUtils.hasError = false
            binding.edtSetupMpinLayout.error = null
            binding.edtSetupMpin.postInvalidate()

            // On retry, TWICEWRONG and the default case use the MPIN saved under g_mPin rather
            // than the typed value, while TEMP checks the typed value in both branches.
            if (activity.isRetryAllowed) {
                val mpin = vm.sharedPref.getString("g_mPin")!!

                if (activity.credentialStatus == "TWICEWRONG") {
                    vm.performLogin(otp, activity, mpin, qid, "TWICEWRONG", true)
                } else if (activity.credentialStatus == "TEMP") {
                    // tempWrongCounter is emptied before every TEMP check.
                    CommonUtils.tempWrongCounter = ""
                    vm.checkCredential(activity.msisdn, activity.customerName)
                } else {
                    vm.login(activity, mpin, activity.credentialStatus, activity.msisdn, true)
                }
            } else {
                if (activity.credentialStatus == "TWICEWRONG") {
                    vm.performLogin(otp, activity, activity.customerName, qid, "TWICEWRONG", false)
                } else if (activity.credentialStatus == "TEMP") {
                    CommonUtils.tempWrongCounter = ""
                    vm.checkCredential(activity.msisdn, activity.customerName)
                } else {
                    vm.login(activity, activity.customerName, activity.credentialStatus, activity.msisdn, false)
                }
            }
        } else {
            error += activity.getString(R.string.enter_valid_mpin)
        }

        // error gains text only when the field was empty, so this path sets the field error and
        // turns hasError to true.
        if (error.isNotEmpty()) {
            CommonUtils.hasError = true
            binding.edtSetupMpinLayout.error = error
            binding.edtSetupMpin.postInvalidate()
        }
    }
}
