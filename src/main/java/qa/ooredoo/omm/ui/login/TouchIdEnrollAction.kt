/*
 * Confirm action for touch id enrolment. It dismisses the sheet, shows the progress bar and sends
 * an ENROLLDEENROLLTOUCHID request built from the stored login number, false and the given device
 * id.
 */
package qa.ooredoo.omm.ui.login

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap

class TouchIdEnrollAction(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: SetTouchIdLoginActivity,
    private val deviceId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        val viewModel = activity.viewModel as LoginSettingsViewModel
        // The pin and credential status are read at click time and handed, with the view model, to
        // MpinEnrollUseCaseBinder for this request.
        val mpin = activity.pin
        val credentialStatus = activity.credentialStatus
        viewModel.showProgressBar(true, false)
        // A missing g_loginMsisdn makes the assertion throw after the sheet is dismissed and the
        // progress bar is shown, so no request is sent.
        val msisdn = viewModel.sharedPref.getString("g_loginMsisdn")!!
        // Builds the touch id enrolment request for the logged-in number and sends it
        val request = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(msisdn, false, deviceId)
        viewModel.loginUseCase.executeRequest(
            request,
            ApiRequestType.ENROLLDEENROLLTOUCHID,
            MpinEnrollUseCaseBinder(activity, mpin, credentialStatus, viewModel)
        )
    }
}
