/*
 * Bottom-sheet step where the user enters the one-time code for a bill payment. It reads the
 * PaymentData from the arguments, shows the login number the code went to, and wires the code
 * field, the resend control and the submit control. The SMS listener is registered in onResume and
 * removed in onPause, so otpSmsAction fills in a code only while the sheet is in the foreground.
 * resendCountdownMillis carries the resend countdown across a stop. onStop reads the seconds left
 * from the timer text and stops the timer, and the next onResume restarts the timer from that
 * value.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import app.model.PaymentData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils
import app.util.PromoConstants

class ShahryBillPayEnterOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, ShahryBillPayViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Time the resend timer starts from on the next resume. 30_000 is both the full countdown and
     * the value saved for an expired one, and onResume sets it back to 30_000 after each start.
     */
    private var resendCountdownMillis: Long = 30_000L
    /**
     * Default that stays in place unless onViewCreated finds a PaymentData under "shahryBillData"
     * in the arguments.
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)
    /**
     * Lets the first onResume start a full countdown even though resendCountdownMillis already
     * holds 30_000.
     */
    private var timerNotStarted: Boolean = true

    override fun createViewModel(): ShahryBillPayViewModel {
        return ViewModelProvider(this, viewModelFactory)[ShahryBillPayViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.enter_otp_fragment
    }

    override fun initViews() {
        PromoConstants.currentScreen = "shahry_payment_otp"
        (requireActivity() as ShahryBillActivity).hideHeader()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent(
            "view",
            getAnalyticsKey(""),
            ""
        )
        CommonUtils.scheduleDelayedTask(requireActivity())
        // The timer starts on the first resume, or resumes from a saved partial countdown. A saved
        // 30_000 means it ran out, so it is not restarted.
        if (resendCountdownMillis in 1..29999 || timerNotStarted) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendCountdownMillis
            )
            timerNotStarted = false
            // After a pause without a stop, the value stays 30_000 and the flag is false, so the
            // running countdown is not restarted on the next resume.
            resendCountdownMillis = 30_000L
        }
        registerSmsListener(this::otpSmsAction)
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Keeps the seconds left on the resend timer so the countdown can resume later
        val resendText = binding.tvResendTimer.text?.toString().orEmpty()
        // Example: the text "00:12" splits into "00" and "12", which gives 12 and a saved 12_000.
        // Empty text gives 0, which is saved as 30_000, so the timer is not restarted. Only the
        // part after the first colon is read.
        val remaining =
            resendText
                .takeIf { it.isNotEmpty() }
                ?.split(":")
                ?.get(1)
                ?.toLong()
                ?: 0L
        resendCountdownMillis = if (remaining > 0) remaining * 1_000 else 30_000L
        // The visible timer is stopped on every stop. The saved value alone decides whether it
        // starts again on resume.
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30_000L
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.otpFlowActive = false
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The argument is read twice: once to test it for null, then again for the cast.
        if (arguments != null) {
            if (arguments?.let {
                    IntentExtras.getSerializable(it, "shahryBillData", PaymentData::class.java) != null
                }!!
            ) {
                paymentData =
                    IntentExtras.getSerializable(requireArguments(), "shahryBillData", PaymentData::class.java) as PaymentData
            }
        }
        // Submit starts disabled. In this class only otpSmsAction enables it, once it has filled
        // in a code.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        // Missing preference keys give empty strings, so the title still builds, with blank parts.
        val formattedMsisdn = CommonUtils.formatDigitsGroup(
            viewModel.sharedPref.preferences.getString(
                "g_loginMsisdn",
                ""
            )!!
        )
        binding.titleText.text =
            "${viewModel.sharedPref.preferences.getString(
                "g_loginIsdCode",
                ""
            )} $formattedMsisdn."
        CommonUtils.resendFlag = false
        binding.otpInput.addTextChangedListener(InputWatcher(InputWatcher.KIND_SHAHRY_PIN, this))
        // While resendCountdownMillis holds a partial time saved by onStop, taps do nothing.
        // onResume sets it back to 30_000 once it restarts the timer.
        setDebouncedClick(binding.btnResend) { if (resendCountdownMillis >= 30_000L){
            OtpResendTimerAction(this).invoke()
        } }
        // The text label forwards to the button, so both go through the same debounce and
        // countdown check.
        binding.tvResend.setOnClickListener { binding.btnResend.performClick() }
        setDebouncedClick(binding.btnSubmitOtp) { handleOtpSubmit() }
        // A failed payment empties the field and shows the error on it; a completed one opens the
        // status step; the resend's reply keeps the submit button off or shows its error.
        viewModel.isSubmitting.observe(viewLifecycleOwner, ObserverAdapter(21, OtpTransactionResultHandler(this)))
        viewModel.isSuccess.observe(viewLifecycleOwner, ObserverAdapter(21, ShahryBillOtpNavigator(this, fragmentTransaction)))
        viewModel.isReviewEnabled.observe(viewLifecycleOwner, ObserverAdapter(21, OtpResponseHandler3(this, viewModel)))
        // The keyboard's Done action submits just like the button. Returning true only for Done
        // marks only that action as handled.
        binding.otpInput.setOnEditorActionListener { _, actionId, _ ->
            var isMatch = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isMatch = true
                handleOtpSubmit()
            }
            isMatch
        }
    }

    private fun handleOtpSubmit() {
        OtpSubmitClickAction2(this).invoke()
    }

    fun otpSmsAction(sms: String) {
        // Takes the first run of exactly four digits with no digit on either side. For example,
        // "code 1234 ref 56789" yields 1234. A message without such a run leaves the field and the
        // button unchanged.
        val lengthOfCode = Regex("""(?<!\d)\d{4}(?!\d)""").find(sms)
        val otpCode = lengthOfCode?.value
        if (otpCode != null) {
            binding.otpInput.setText(otpCode)
            // The cursor moves to the end of the filled code.
            binding.otpInput.setSelection(otpCode.length)
            binding.btnSubmitOtp.requestFocus()
            CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, true)
        }
    }
}
