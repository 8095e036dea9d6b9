package qa.ooredoo.omm.ui.login

import d7.BottomSheetDialog
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap

class TouchIdEnrollAction(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: SetTouchIdLoginActivity,
    private val deviceId: String,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        val viewModel = activity.viewModel
        val mpin = activity.mpin
        val credentialStatus = activity.credentialStatus
        viewModel.showProgressBar(true, false)
        // Throws if no login number is stored, after the progress bar is already showing.
        val msisdn = viewModel.sharedPref.getString("g_loginMsisdn")!!
        // Builds the touch id enrolment request for the logged-in number and sends it
        val request = LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(msisdn, false, deviceId)
        // The callbacks receive the mpin and credential status read before this request.
        viewModel.useCase.execute(
            request,
            ApiRequestType.ENROLLDEENROLLTOUCHID,
            EnrollTouchIdCallbacks(activity, mpin, credentialStatus, viewModel)
        )
    }
}
