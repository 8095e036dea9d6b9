/*
 * Bottom-sheet OTP screen for confirming a scheduled payment, sharing the activity-scoped
 * SchedulePayViewModel with the other schedule-pay screens. Each statusData emission replaces
 * otpRequest. A successful headerState reply either shows a wrong-OTP error or calls
 * requestAddSchedule. A successful footerState reply calls requestStatusData, and a successful
 * summaryState reply starts the timer and navigates to setupScheduleFragment. The resend countdown
 * is saved in onStop and resumed in onResume.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.topup2.SchedulePayData
import app.util.CommonUtils

class SchedulePayOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, SchedulePayViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var otpRequest: SchedulePayData = SchedulePayData()
    var otpCode: String = ""
    /**
     * Remaining resend countdown in milliseconds, stored by onStop. The value 30000 means a full
     * countdown.
     */
    private var resendTimeoutMillis = 30000L
    /**
     * True until the first countdown starts, so the first onResume always starts the timer.
     */
    private var resendTimerPending = true
    override fun getLayoutId(): Int {
        return R.layout.enter_otp_fragment
    }

    override fun onPause() {
        super.onPause()
        // Registration with the SMS receiver lasts only while the fragment is resumed.
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestOtp(
            "view",
            getAnalyticsKey(otpRequest.getBillerId()),
            ""
        )
        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }

        // This resumes a partly run countdown. For example, 12000 restarts the timer at 12 s. A
        // value of 0, meaning the timer ran out, or 30000 does not restart it once the first start
        // has happened.
        if (resendTimeoutMillis in 1L..<30000L || resendTimerPending) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendTimeoutMillis
            )
            resendTimerPending = false
            resendTimeoutMillis = 30000L
        }

        // The OTP read from the SMS arrives here and is kept in otpCode.
        setArgData { data ->
            otpSmsAction(data)
        }

    }

    override fun onStop() {
        super.onStop()
        // Keeps the remaining seconds of the resend timer so it can resume in onResume
        val textString = binding.tvResendTimer.text?.toString()?.takeIf { it.isNotEmpty() }
        // Reads the part after the first ":" of the timer label. For example, "00:12" gives 12 s,
        // stored as 12000 ms, and an empty label gives 0.
        val resendSeconds = textString?.split(":")?.get(1)?.toLong() ?: 0L
        resendTimeoutMillis = if (resendSeconds > 0) resendSeconds * 1000 else resendSeconds
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30000L
        )
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity so that this screen sees the same statusData and states as the
        // other schedule-pay fragments.
        val provider = ViewModelProvider(requireActivity(), viewModelFactory)
        return provider[SchedulePayViewModel::class.java]
    }

    // Receives the OTP read from the incoming SMS
    private fun otpSmsAction(otp: String) {
        otpCode = otp
    }

    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        CommonUtils.loginFlowActive = false

        // Prefills the input with the MSISDN stored under g_loginMsisdn.
        viewModel.inputText.value =
            viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!

        viewModel.inputText.observe(viewLifecycleOwner) { input ->
            CommonUtils.setButtonEnabledState(binding.submitButton, input.checkInput())
            if (input.checkInput()) {
                binding.inputLayout.error = ""
            }
            // Input shorter than 6 characters clears any OTP already held on the request.
            if (input.length < 6) {
                otpRequest.otpCode = ""
            }
        }

        viewModel.statusData.observe(this.viewLifecycleOwner) { data ->
            if (data is SchedulePayData) {
                otpRequest = data
                SchedulePayOtpInitLambda(this@SchedulePayOtpFragment)(data)
            }
        }

        // This observer and the OtpSubmitResultLambda one below both receive every headerState
        // emission.
        viewModel.headerState.observe(this.viewLifecycleOwner) { response ->
            viewModel.showProgressBar(false)
            val data = response.data
            if (response.resultCode == StatusCodes.SUCCESS) {
                if (data != null && data is SchedulePayData) {
                    // Error codes 100 and 101 keep the user here with the wrong_password message
                    // and remaining tries, and clear the OTP. Any other code proceeds to add the
                    // schedule.
                    if (data.getErrorCode() == "100" || data.getErrorCode() == "101") {
                        binding.inputLayout.error =
                            getString(R.string.wrong_password, data.getRemainingTries())
                        otpRequest.otpCode = ""
                    } else {
                        viewModel.requestAddSchedule(otpRequest)
                    }

                } else {
                    binding.inputLayout.error = response.mPrettyErrorMsg
                }
            } else {
                binding.inputLayout.error = response.userMsg
            }

        }
        // The OTP request's reply (headerState) and the add-schedule reply (footerState) go on through
        // their result handlers.
        viewModel.headerState.observe(viewLifecycleOwner) { OtpSubmitResultLambda(this, viewModel).invoke(it) }

        viewModel.footerState.observe(this.viewLifecycleOwner) { response ->
            viewModel.showProgressBar(false)
            val data = response.data
            if (response.resultCode == StatusCodes.SUCCESS) {
                // Success needs both the resultCode and the String payload to equal SUCCESS.
                // Otherwise the pretty error message is shown.
                if (data != null && data is String && data == StatusCodes.SUCCESS) {
                    viewModel.requestStatusData()
                } else {
                    binding.inputLayout.error = response.mPrettyErrorMsg
                }
            } else {
                binding.inputLayout.error = response.userMsg
            }
        }
        viewModel.footerState.observe(viewLifecycleOwner) { AddScheduleResultLambda(this).invoke(it) }

        viewModel.summaryState.observe(this.viewLifecycleOwner) { response ->
            viewModel.showProgressBar(false)
            if (response is CommonResponse) {
                if (response.resultCode == StatusCodes.SUCCESS) {
                    // The timer starts before navigating, so it is already running when
                    // setupScheduleFragment opens.
                    viewModel.startTimer(requireContext())
                    findNavController().navigate(R.id.setupScheduleFragment)
                } else {
                    binding.inputLayout.error = response.mPrettyErrorMsg
                }
            }
        }
    }
}
