package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpVerificationBinding
import javax.inject.Inject
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import qa.ooredoo.omm.ui.payments.InputWatcher
import app.util.CommonUtils

/**
 * OTP verification step in the Pay Salary flow.
 *
 * Responsibilities:
 *  - Display the OTP input (`OtpEditText`)
 *  - Fill the OTP from an SMS message
 *  - Handle OTP resend with timer logic (30 sec default)
 */
class PaySalaryOtpFragment : BaseBottomSheetFragment<OtpVerificationBinding, PaySalaryViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in initViews from PaySalarySessionHolder. Because it is lateinit, reading it before
     * then throws.
     */
    lateinit var paySalaryData: PaySalaryData

    /** Timer for resend button cooldown */
    var resendTimerMillis: Long = 30000
    /**
     * Stays true until the first onResume, so the timer starts on first display even though
     * resendTimerMillis still holds the full 30000.
     */
    var resendTimerPending: Boolean = true

    // -------------------------------------------------------------------------
    // FRAGMENT LIFECYCLE
    // -------------------------------------------------------------------------

    override fun getLayoutId(): Int = R.layout.fragment_pay_salary_otp

    /**
     * This pairs with registerSmsListener in onResume, so SMS autofill is only active while the
     * screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()

        /**
         * Analytics: track view of OTP fragment
         */
        viewModel.logEvent("view", getAnalyticsKey(""), "")

        /**
         * Restore resend timer if it was interrupted before the screen was stopped
         */
        if (resendTimerMillis in 1L..<30000L || resendTimerPending) {
            // The timer restarts when onStop captured a partial value (1 to 29999 ms) or on first
            // display. A captured 0 means the text was empty or showed zero seconds, so nothing is
            // restarted.
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendTimerMillis
            )
            // After this reset, later restarts depend only on the value onStop captures.
            resendTimerPending = false
            resendTimerMillis = 30000
        }

        /**
         * Register for SMS OTP autofill
         */
        registerSmsListener(::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()

        /**
         * Capture current timer value before leaving screen
         */
        var minutes = binding.tvResendTimer.text
            ?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.split(":")
            ?.get(1)
            ?.toLong() ?: 0L

        // Only the second colon-separated field of the timer text is read, and it is turned into
        // milliseconds: "00:24" gives 24 and then 24000. Zero stays zero.
        if (minutes > 0) {
            minutes *= 1000
        }

        resendTimerMillis = minutes

        /**
         * Stop resend timer in UI
         */
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30000L
        )
    }

    // -------------------------------------------------------------------------
    // INITIALIZATION
    // -------------------------------------------------------------------------

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[PaySalaryViewModel::class.java]

    override fun initViews() {
        binding.viewModel = viewModel
        CommonUtils.isNextEnabled = false

        paySalaryData = PaySalarySessionHolder.data

        // Publish the current data to the view model
        viewModel.loadingLiveData.postValue(paySalaryData)

        // Toolbar menu
        requireActivity().addMenuProvider(
            ToolbarMenuHandler(24, this),
            viewLifecycleOwner
        )
        (activity as PaySalaryActivity).hideToolbar()

        CommonUtils.isOtpFlow = false

        // Disable NEXT button initially
        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        // Focus OTP field and open keyboard
        CommonUtils.showKeyboard(requireActivity(), binding.etPaySalaryOtp)

        // Input watcher on the OTP field
        binding.etPaySalaryOtp.addTextChangedListener(InputWatcher(InputWatcher.KIND_SALARY_OTP, this))

        // onclick binding: NEXT button
        setDebouncedClick(this, binding.btnNext, SubmitOtpClickHandler(this))

        // Observe all ViewModel outputs
        viewModel.apply {
            // Every observer is bound to viewLifecycleOwner, so each one stops receiving updates
            // when the fragment's view is destroyed.
            paySalaryOtpTimerData.observe(viewLifecycleOwner, PaySalaryObserver(2, PaySalaryOtpSetupAction(this@PaySalaryOtpFragment)))
            status.observe(viewLifecycleOwner, PaySalaryObserver(2, ActionResponseHandler(this@PaySalaryOtpFragment, this)))
            otpResendLiveData.observe(viewLifecycleOwner, PaySalaryObserver(2, OtpResendResponseHandler(this@PaySalaryOtpFragment, this)))
            enqDataLiveData.observe(viewLifecycleOwner, PaySalaryObserver(2, PaySalaryStatusResponseHandler(this@PaySalaryOtpFragment)))
            serviceOtpLiveData.observe(viewLifecycleOwner, PaySalaryObserver(2, PaySalaryValidateResponseHandler(this@PaySalaryOtpFragment)))
            enqResponse.observe(viewLifecycleOwner, PaySalaryObserver(2, PaySalaryOtpResponseHandler2(this@PaySalaryOtpFragment)))
        }
    }

    // -------------------------------------------------------------------------
    // SMS AUTO-READ
    // -------------------------------------------------------------------------

    /**
     * Receives the SMS message body.
     * Extracts numeric OTP and sets it into the OTP input.
     */
    private fun otpSmsAction(message: String?) {
        // This takes the first run of six digits, so "Your code is 482913." gives "482913". A
        // longer run of digits yields its first six.
        val getOtp: (String) -> String? = { msg ->
            Regex("(\\d{6})").find(msg)?.value
        }

        // A null message is ignored. A message with no six-digit run clears the field.
        message?.let {
            binding.etPaySalaryOtp.setText(getOtp(it) ?: "")
        }
    }
}
