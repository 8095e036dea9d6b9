/*
 * Runs the gift voucher purchase OTP bottom sheet. initViews requests an OTP for the stored sender
 * value, enables submit only for four trimmed characters, and passes submit, resend and each
 * observed response to small handler objects. remaining and shouldStartFresh carry the resend
 * countdown across lifecycle changes: onStop reads the seconds left from the timer text and stops
 * the timer, and onResume restarts it from that value. An SMS listener registered in onResume and
 * removed in onPause fills the input through otpSmsAction.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.giftvoucher.GiftVoucherStateHolder
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse

/**Fragment for entering enter giftVoucher purchase OTP**/
class GiftVouchersOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, GiftVouchersViewModel>() {
    /**
     * Injected factory used by createViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Milliseconds left on the resend timer, 30000 by default.
     */
    private var remaining = 30000L
    /**
     * True until the first resume, so the timer always starts once.
     */
    private var shouldStartFresh = true

    override fun getLayoutId(): Int = R.layout.enter_otp_fragment
    override fun onResume() {
        super.onResume()
        // Sends a "view" redeemVoucher call with this screen's analytics key on each resume.
        viewModel.redeemVoucher("view", getAnalyticsKey(""), "")
        /** to schedule celar txn task **/
       if (isVisible)CommonUtils.scheduleDelayedTask(requireActivity())
        // Restarts the timer when between 1 and 29999 ms were left or on the first resume. For
        // example, 12000 restarts at 12 s, while 0 (timer finished) and exactly 30000 do not
        // restart it.
        if (remaining in 1L until 30000L || shouldStartFresh) {
            /** start resend timer **/
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                remaining
            )
            /** disable flag for start reset timer **/
            shouldStartFresh = false
            /** restore the remaining timout **/
            remaining = 30000L
        }
        // Registered on each resume and removed in onPause, so it is active only while the sheet
        // is in the foreground.
        registerSmsListener(::otpSmsAction)
    }

    override fun onPause() {
        super.onPause()
        /** clear the scheduled txn task **/
        unregisterSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Takes the part after the first colon as seconds, so "00:25" gives 25. Empty text gives
        // 0, and the text must contain a colon followed by a number.
        val remainingSeconds =
            binding.tvResendTimer.text?.toString()?.takeIf { it.isNotEmpty() }?.let {
                it.split(":")[1]
            }?.toLong() ?: 0L
        // Converts to milliseconds, so 25 becomes 25000 and 0 stays 0.
        remaining = if (remainingSeconds > 0L) remainingSeconds * 1000 else remainingSeconds
        /* stop reset timer **/
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30000L
        )
    }

    /**
     * Scoped to this fragment, so it is a separate instance from any view model scoped to the
     * activity.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[GiftVouchersViewModel::class.java]

    override fun initViews() {
        // Turns off the shared auto-read flag in CommonUtils while this sheet is open.
        CommonUtils.autoReadEnabled = false
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // Submit stays disabled until the input holds four characters.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        /** set number for with country code **/
        binding.titleText.text = viewModel.fullSenderMsisdn + "."
        // Resets the shared otpViewed flag each time the views are set up.
        CommonUtils.otpViewed = false
        /** to schedule celar txn task **/
        if (isVisible)CommonUtils.scheduleDelayedTask(requireActivity())
        /** Trigger OTP request (send sms to no once verified) **/

        viewModel.requestOtp(GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct.senderValue ?: "0")
        // Only afterTextChanged does work, and it runs for typed text and for text set from an SMS
        // alike.
        binding.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Exactly four characters after trimming enable submit, and any other length
                // disables it.
                if (s?.trim()?.length == 4)
                    CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, true)
                else CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
            }
        })
        // OtpSubmitAction is built with this fragment and invoked, with debouncing against
        // repeated taps.
        binding.btnSubmitOtp.setDebouncedClick { OtpSubmitAction(this)() }

        /** Set OnClickListner for resend **/
        binding.btnResend.setDebouncedClick {
            // Forwards to tvResend so both resend controls run the same handler.
            binding.tvResend.performClick()
        }
        /** Resend OTP **/
        binding.tvResend.setOnClickListener {
            /**event for resend **/
            OtpResendAction(this)()
        }
        // The keyboard action clicks submit, so it runs the same debounced path.
        binding.otpInput.setOnEditorActionListener { _, _, _ -> binding.btnSubmitOtp.performClick() }
        // Responses that are not a CommonResponse are ignored.
        viewModel.otpState.observe(viewLifecycleOwner) { result ->
            (result as? CommonResponse)?.let { resource ->
                OtpResponseHandler(this, viewModel)(resource)
            }
        }
        // Transaction status responses go to OtpTxnStatusHandler, and other types are ignored.
        viewModel.txnStatusState.observe(viewLifecycleOwner) { result ->
            (result as? VoucherTxnStatusResponse)?.let { resource ->
                OtpTxnStatusHandler(this, viewModel)(resource)
            }
        }
        // Pre-auth and auth responses go to OtpErrorHandler, and other types are ignored.
        viewModel.transactionState.observe(viewLifecycleOwner) { result ->
            (result as? TransactionPreAuthNAuthResponse)?.let { resource ->
                OtpErrorHandler(this)(resource)
            }
        }
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        // Setting the text fires the TextWatcher, so a four-character OTP also enables submit.
        binding.otpInput.setText(otp)
    }
}
