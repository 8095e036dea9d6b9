/*
 * Handles dismissal of the forgot-MPIN done screen. It logs a click event, then either sends a
 * biometric de-enroll request or returns to login. The view model is read from the fragment and
 * must be a ForgotMpinDoneViewModel, or the cast throws. When the de-enroll request is sent, the
 * method returns at once and leaves the rest to EnrollExecuteConfigurer.
 */
package qa.ooredoo.omm.ui.forgotmpin

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import app.util.CommonUtils

class ForgotMpinDismissAction(private val fragment: ForgotMpinDoneFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as ForgotMpinDoneViewModel
        viewModel.loginUseCase.sendEvent(
            "click",
            "btn_forgot_mpin_dismiss_click",
            viewModel.getSelectedLanguage(),
            fragment.getAnalyticsKey("")
        )
        val biometricUserId =
            viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
        val biometricEnrolledUserId =
            viewModel.sharedPref.preferences.getString("biometric_msisdn", "")
        val biometricEnrolled =
            viewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false)
        // De-enroll biometrics only when they were enrolled for the logged-in number
        if (biometricEnrolled && biometricEnrolledUserId.equals(biometricUserId, ignoreCase = false)) {
            viewModel.showProgressBar(true, false)
            val loginRequestHashMap =
                LoginRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(
                    viewModel.sharedPref.preferences.getString("biometric_msisdn", "")!!, false
                )
            val responseCallback = EnrollExecuteConfigurer(viewModel)
            viewModel.loginUseCase.executeRequest(loginRequestHashMap, ApiRequestType.ENROLLDEENROLLTOUCHID, responseCallback)
            return
        }
        CommonUtils.currentScreenName = "ForgotMpinDoneFragment"
        // finishAffinity finishes this activity and those below it in the task, so they are not
        // left behind the enter-MPIN screen.
        fragment.requireActivity().finishAffinity()
        viewModel.navigateToLogin(fragment.requireContext())
    }
}
