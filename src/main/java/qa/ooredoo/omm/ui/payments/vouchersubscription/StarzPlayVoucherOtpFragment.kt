/*
 * Collects and verifies the one-time code for a StarzPlay voucher purchase. The code comes from
 * typed input or from an SMS received while the sheet is resumed. The submit click sends it, with
 * the request's txnId and voucherAmount, to verifyVoucherOtp on the view model shared through the
 * activity. A resend countdown starts in onResume and stops in onStop, and the seconds left are
 * read back from the timer text so that a return to the sheet resumes from that point. Results
 * from resultState, timerState and voucherState go to separate handler objects, while otpSendState
 * is handled inline.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.model.VoucherSubscriptionData
import app.response.ResponseUtils.launchActivity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import android.widget.TextView
import java.util.regex.Pattern
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class StarzPlayVoucherOtpFragment :
    BaseBottomSheetFragment<OtpVerifyBinding, VoucherSubscriptionViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.enter_otp_fragment

    /**
     * Starts empty. verifyVoucherOtp reads its txnId and voucherAmount at submit time, and its
     * voucherType feeds the analytics key.
     */
    var request: VoucherSubscriptionData = VoucherSubscriptionData()
    /**
     * Remaining resend time in milliseconds, set by onStop from the timer text and used by
     * onResume to restart the countdown.
     */
    var resendTimeoutMillis = 30000L
    /**
     * True until the first onResume has started the countdown, so the full 30000 ms run starts
     * once even though 30000 lies outside the range checked there.
     */
    var timerRestart  = true

    override fun onPause() {
        super.onPause()
        // Pairs with registerSmsListener in onResume, so SMS codes are listened for only while the
        // sheet is resumed.
        unregisterSmsReceiver()

    }

    override fun onResume() {
        super.onResume()
        viewModel.logClickEvent("view", getAnalyticsKey(request.voucherType), "")
        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }
        // Restarts only for a saved remainder from 1 to 29999 ms or on the first resume. A
        // remainder of 0 leaves the timer stopped.
        if (resendTimeoutMillis in 1 until 30000L || timerRestart) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend, "timerStart",
                resendTimeoutMillis
            )
            timerRestart = false
            // After this reset, a second onResume with no onStop in between does not restart the
            // timer, because 30000 fails the range check.
            resendTimeoutMillis = 30000L
        }
        registerSmsListener(this::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()
        // Keep the remaining resend time so onResume can restart the timer from it
        var millisUntilFinished = binding.tvResendTimer.text?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.split(":")?.get(1)?.toLong() ?: 0L
        // Timer text "00:25" splits to "25", which gives 25 and then 25000 ms. Empty or null text
        // yields 0, which stays 0.
        millisUntilFinished = if (millisUntilFinished > 0) millisUntilFinished * 1000 else millisUntilFinished
        resendTimeoutMillis = millisUntilFinished
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend, "timerStop",
            30000L
        )
    }

    override fun createViewModel(): VoucherSubscriptionViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[VoucherSubscriptionViewModel::class.java]

    override fun initViews() {
        CommonUtils.isOtpError = false
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(
            R.drawable.ic_arrow_back_blue_darker
        )
        // Submit starts disabled, and the text watcher added below is the part that reacts to
        // typing in the OTP field.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        CommonUtils.isSubmitLoading = false
        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }
        binding.otpInput.addTextChangedListener(VoucherOtpWatcher(this))
        setDebouncedClick(binding.btnSubmitOtp) {
            viewModel.logClickEvent("click", "btn_submit_otp_click", getAnalyticsKey(request.voucherType))
            val txt = binding.otpInput.text.toString()
            CommonUtils.isOtpError = false
            binding.otpLayout.error = null
            binding.otpInput.postInvalidate()
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop",
                30000L
            )
            request.run {
                viewModel.verifyVoucherOtp(txnId, voucherAmount, txt, true)
            }

        }

        setDebouncedClick(binding.tvResend, OtpSubmitClickAction(this))
        setDebouncedClick(binding.btnResend, ResendOtpAction(this))

        viewModel.resultState.observe(viewLifecycleOwner, ObserverAdapter(27, OtpRequestSuccessHandler(this)))
        viewModel.otpSendState.observe(viewLifecycleOwner
        ) { result ->
            val response = result as CommonResponse
            // Code "0" reschedules the same delayed task that initViews and onResume run.
            when (response.status.code) {
                "0" -> {
                    CommonUtils.scheduleDelayedTask(requireActivity())
                }
                "10426" -> {
                    val currentActivity = requireActivity()
                    // Code "10426" sets shouldRedirectToHome before opening MainActivity. Any
                    // other non-zero code is shown as a red snackbar.
                    CommonUtils.shouldRedirectToHome = true
                    currentActivity.startActivity(Screens.intent(currentActivity, Screens.MAIN))
                }
                else -> {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
        viewModel.timerState.observe(viewLifecycleOwner, ObserverAdapter(27, OtpResponseObserver(this)))
        viewModel.voucherState.observe(viewLifecycleOwner, ObserverAdapter(27, OtpStatusObserver(this)))
    }

    /** A received SMS: its first six digits are the code, put into the OTP field. */
    fun otpSmsAction(message: String) {
        // find() takes the first run of six digits, so "code 123456 expires" yields "123456". A
        // message with no such run leaves the field unchanged.
        val matcher = Pattern.compile("(|^)\\d{6}").matcher(message)
        if (matcher.find()) {
            // The setText is queued on the root view instead of running inside the SMS callback.
            binding.root.post {
                binding.otpInput.setText(matcher.group(0)?.toString(), TextView.BufferType.EDITABLE)
            }
        }
    }

}
