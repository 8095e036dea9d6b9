/*
 * Shows an OTP entry sheet for the stored login number and requests an OTP once the view is built.
 * The resend countdown survives pauses: onStop turns the seconds shown by the timer into
 * resendCountdownMillis, and onResume restarts the timer from that value. An SMS listener fills
 * the input; it is registered in onResume and unregistered in onPause. Three LiveData observers
 * hand the responses to handlers that take this fragment and the view model.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.payments.InputWatcher
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.ClickHandler
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPOtpFragment :
    BaseBottomSheetFragment<OtpVerifyBinding, UrbanPointViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.enter_otp_fragment
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val bidiFormatter: BidiFormatter

    /**
     * 30000 stands for a full countdown; resendPending starts true so the first onResume starts
     * the timer even though the stored value is not below 30000.
     */
    var resendCountdownMillis: Long = 30000L
    var resendPending: Boolean = true

    init {
        bidiFormatter = BidiFormatter.getInstance()
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")

        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }

        // Restart the resend timer when it was interrupted or has not run yet
        if ((resendCountdownMillis in 1..<30000) || resendPending) {
            // Example: a stored 12000 lies in 1..29999, so the timer restarts from 12000 ms. Both
            // 0 and 30000 fall outside the range and start nothing unless resendPending is set.
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendCountdownMillis
            )
            // Resetting both fields means a later resume restarts the timer only after onStop has
            // stored a new partial value.
            resendPending = false
            resendCountdownMillis = 30000L
        }

        // The listener is registered again on every resume, matching the unregister call in
        // onPause.
        registerSmsListener(::otpSmsAction)
    }

    fun otpSmsAction(otpSms: String) {
        binding.otpInput.setText(otpSms)
    }

    override fun onStop() {
        super.onStop()
        // Keep the remaining seconds shown by the resend timer
        val text = binding.tvResendTimer.text?.toString()?.ifEmpty { null }
        // The text after the first colon is read as seconds and anything before it is ignored; a
        // text such as "0:12" gives 12, then 12000 ms. An empty or null text gives 0.
        val strTime = text?.split(":")?.get(1)
        resendCountdownMillis = strTime?.toLong() ?: 0
        resendCountdownMillis =
            if (resendCountdownMillis > 0) resendCountdownMillis * 1000 else resendCountdownMillis

        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30000
        )
    }

    override fun createViewModel(): UrbanPointViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        // The verified flag and the text-direction flag are static fields on CommonUtils, so they
        // are reset whenever this view is built, and the submit button starts disabled.
        CommonUtils.otpVerified = false
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)

        // getString returns the empty default when the key is missing, so the !! fails only if a
        // null was stored.
        val mobile = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!
        val msisdn = CommonUtils.formatDigitsGroup(mobile)
        val msisdnCode = viewModel.sharedPref.preferences.getString("g_loginIsdCode", "")
        val unwrappedMsisdn = "$msisdnCode $msisdn."
        // unicodeWrap keeps the code, the number and the trailing period in order when they appear
        // inside right-to-left text.
        val wrappedMsisdn = bidiFormatter.unicodeWrap(unwrappedMsisdn)
        binding.titleText.text = wrappedMsisdn
        CommonUtils.otpTextDirectionSet = false
        // A new OTP is requested every time the view is built, not only when the fragment is first
        // created.
        viewModel.requestOtp()

        binding.otpInput.addTextChangedListener(
            InputWatcher(
                InputWatcher.KIND_UP_OTP,
                this@UPOtpFragment
            )
        )
        setDebouncedClick(binding.btnSubmitOtp, OtpSubmitClickAction(this))
        setDebouncedClick(binding.btnResend, OtpResendClickAction(this))
        binding.tvResend.setOnClickListener(
            ClickHandler(
                2,
                this
            )
        )
        binding.otpInput.setOnEditorActionListener(
            FragmentEditorActionListener(
                this, 1
            )
        )
        viewModel.brandState.observe(
            viewLifecycleOwner,
            ObserverCallbackWrapper(27, OtpResponseHandler(this, viewModel))
        )
        viewModel.successState.observe(
            viewLifecycleOwner,
            ObserverCallbackWrapper(27, PreAuthOtpResponseHandler(this, viewModel))
        )
        viewModel.offerState.observe(
            viewLifecycleOwner,
            ObserverCallbackWrapper(27, TxnStatusResponseHandler(this, viewModel))
        )
    }
}
