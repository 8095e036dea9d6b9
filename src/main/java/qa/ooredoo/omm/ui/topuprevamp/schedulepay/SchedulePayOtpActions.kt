package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.databinding.OtpVerifyBinding
import app.network.ApiRequestType
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap

/**
 * The OTP step's submit: the schedule is added with the entered code (the add reply goes to
 * footerState).
 */
class SchedulePayOtpSubmitHandler(private val fragment: SchedulePayOtpFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding as OtpVerifyBinding
        fragment.otpRequest.otpCode = binding.edtOtp.text.toString()
        (fragment.viewModel as SchedulePayViewModel).requestAddSchedule(fragment.otpRequest)
    }
}

/** The OTP step's resend: the OTP is asked for again as the step first asked (SchedulePayOtpInitLambda). */
class SchedulePayOtpResendHandler(private val fragment: SchedulePayOtpFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding as OtpVerifyBinding
        binding.edtOtp.setText("")
        CommonUtils.setResendTimerState(
            fragment.requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", 30000L
        )
        val viewModel = fragment.viewModel as SchedulePayViewModel
        viewModel.showProgressBar(true, false)
        viewModel.commonUseCase.executeApiRequest(
            CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.LOCALGENERATEOTP, SchedulePaySubmitBlock(viewModel)
        )
    }
}
