/*
 * Submit handler on the OTP screen. It logs the click, clears any earlier OTP error, stops the
 * resend countdown, stores the typed code in the shared ValteTecSession data, and starts the
 * create-customer request through the ViewModel's use case.
 */
package qa.ooredoo.omm.ui.valtetec

import app.network.ApiRequestType
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.requesthashmap.ValteTecRequestHashMap
import app.valtetec.ValteTecSession
import app.util.CommonUtils

class ValteTecOtpSubmitAction(private val fragment: ValteTecOTPFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click", "btn_submit_otp_click", fragment.getAnalyticsKey(
                ""
            )
        )
        // The flag and the field error are reset first, so an error from an earlier attempt is not
        // shown while the new request runs.
        CommonUtils.isOtpError = false
        fragment.binding.otpLayout.error = null
        fragment.binding.otpInput.postInvalidate()
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            fragment.binding.tvResendTimer,
            fragment.binding.btnResend,
            fragment.binding.tvResend,
            "timerStop",
            30000L,
        )
        val viewModel = fragment.viewModel as ValteTecViewModel
        val activity = fragment.requireActivity()
        // The code is taken as typed, with no length check, and it replaces any OTP already held
        // in the session.
        val otp = fragment.binding.otpInput.text.toString()
        val session = ValteTecSession.data
        // The request map is built from the session, so the OTP must be stored here before
        // createValteTecCustomerRequestHashMap runs.
        session.otp = otp
        viewModel.showProgressBar(true, true)
        val requestMap = ValteTecRequestHashMap.createValteTecCustomerRequestHashMap(session)
        // Success and failure handling is attached by ValteTecExecuteCreateCustomerSetupAction.
        viewModel.valteTecUseCase.execute(
            requestMap,
            ApiRequestType.CREATESUBWALLETCUSTOMER,
            CreateCustomerExecutor(viewModel)
        )
        return Unit
    }
}
