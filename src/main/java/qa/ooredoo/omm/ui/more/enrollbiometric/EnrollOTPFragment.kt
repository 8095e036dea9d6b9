/*
 * Bottom sheet that collects a four-digit OTP to enroll biometrics. initViews reads the msisdn,
 * login-flow flag and credential status from optional arguments, fills country and ISD code from
 * saved preferences with string-resource fallbacks, and wires the field watcher and submit button.
 * Submit stops the resend timer and calls enrollDeEnroll only for a trimmed code of exactly four
 * characters. The view model's LiveData states drive the rest: a loading emission restarts the
 * timer and clears the field, and each response or status state goes to its own handler. onStop
 * saves the remaining timer seconds, onResume restarts from them, and the SMS listener is
 * registered on resume and removed on pause.
 */
package qa.ooredoo.omm.ui.more.enrollbiometric

import app.databinding.EnrollBiometricBinding
import app.util.CommonUtils
import androidx.lifecycle.ViewModelProvider
import app.response.toEditable
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter

class EnrollOTPFragment :
    BaseBottomSheetFragment<EnrollBiometricBinding, EnrollBiometricViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set only by the submit button; DismissAndRetryAction reuses it, and de-enrolls without a
     * code while it is still null.
     */
    var otp: String? = null
    /**
     * Read by DismissAndFinishAction to decide whether anything happens after the sheet is
     * dismissed.
     */
    var isLoginFlow: Boolean = false
    /**
     * Stays empty unless passed in arguments; DismissAndFinishAction compares it with
     * REG_MINI_WALLET.
     */
    var credentialStatus: String = ""
    /**
     * Time the resend timer restarts from on resume; 30000 is the full countdown, and onStop
     * overwrites it with what remained.
     */
    private var resendTimeoutMillis: Long = 30000L
    /**
     * True until the first onResume, so the timer starts once there even at the full 30000.
     */
    private var timerPending: Boolean = true


    override fun getLayoutId(): Int {
        return R.layout.fragment_enroll_bio_otp
    }


    override fun createViewModel(): EnrollBiometricViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        ).get(
            EnrollBiometricViewModel::class.java
        )
    }

    override fun initViews() {
        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        // Every argument is optional; a missing key keeps the field default, meaning not the login
        // flow and an empty status.
        if (arguments != null) {
            if (requireArguments().containsKey("msisdn")) {
                viewModel.quaternaryState.value.setValue(requireArguments().getString("msisdn")!!)
            }
            if (requireArguments().containsKey("isLoginFlow")) {
                isLoginFlow = requireArguments().getBoolean("isLoginFlow")
            }
            if (requireArguments().containsKey("credentialStatus")) {
                credentialStatus =
                    requireArguments().getString("credentialStatus") ?: ""
            }
        }
        binding.viewModel = viewModel

        CommonUtils.isBiometricPending = false
        CommonUtils.isEnrollPending = false
        // An empty saved country or ISD code is replaced just below by a string resource.
        val mCountry = viewModel.sharedPref.preferences
            .getString("g_loginCountry", "")
        viewModel.secondaryState.value.setValue(mCountry?:"")
        val mObserver = viewModel.sharedPref.preferences
            .getString("g_loginIsdCode", "")!!
        viewModel.tertiaryState.value.setValue(mObserver)

        if (viewModel.secondaryState.value.value=="") {
            viewModel.secondaryState.value.setValue(viewModel.application.getString(R.string.qat))
        }
        if (viewModel.tertiaryState.value.value=="") {
            viewModel.tertiaryState.value.setValue(viewModel.application.getString(R.string.country_code))
        }
        CommonUtils.showKeyboard(requireActivity(), binding.etBioenrollOtp)
        binding.etBioenrollOtp.addTextChangedListener(EnrollOtpWatcher(this))
        binding.btnNext.setDebouncedClickListener {
            viewModel.trackEventBisys("click", "btn_submit_otp_click", viewModel.getSelectedLanguage(), getAnalyticsKey(""))
            // Stopped on every tap, even when the code is then not sent because of its length.
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStop",
                30000L
            )
            // Kept on the fragment so DismissAndRetryAction can retry with the same code.
            otp = binding.etBioenrollOtp.text.toString().trim()
            // Example: " 12345 " trims to five characters and is not sent; "1234" is sent.
            if (otp!!.isNotEmpty() && otp!!.length == 4) {
                viewModel.showProgressBar(true, false)
                // Disabled before the request so further taps cannot send the code again.
                CommonUtils.setButtonEnabledState(binding.btnNext, false)
                viewModel.enrollDeEnroll(otp = otp!!, isEnroll = true)
            }
        }
        // The loading value is ignored: every emission restarts the full 30-second timer, empties
        // the field and registers the SMS listener again.
        viewModel.loadingState.value.observe(viewLifecycleOwner, ObserverAdapter(0) { loading ->
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                30000L
            )
            binding.etBioenrollOtp.setText("".toEditable())
            registerSmsListener(this::otpSmsAction)
        })
        // Each state value is cast to one type before its handler runs; a value of another type
        // would throw ClassCastException.
        viewModel.commonResponseLiveData.value.observe(
            viewLifecycleOwner,
            ObserverAdapter(0) { OtpResendResponseHandler(this, viewModel)(it as CommonResponse) }
        )
        viewModel.enrollSuccessState.value.observe(
            viewLifecycleOwner,
            ObserverAdapter(0) { EnrollCompletionHandler(this)(it as Status) }
        )
        viewModel.enrollErrorState.value.observe(
            viewLifecycleOwner,
            ObserverAdapter(0) { EnrollStatusErrorHandler(this)(it as Status) }
        )
        viewModel.enrollErrorResponseState.value.observe(
            viewLifecycleOwner,
            ObserverAdapter(0) { DeEnrollConfirmSheetHandler(this)(it as EnrollResponse) }
        )
    }

    override fun onStop() {
        super.onStop()
        // Keep the remaining resend time shown by the timer so onResume can restart it
        val currentTime =
            binding.tvResendTimer.text?.toString()?.ifEmpty { null }?.split(":")?.get(1)?.toLong()
                ?: 0L
        // Example: a timer showing 00:12 gives 12, stored as 12000 ms; empty text gives 0, which
        // onResume does not restart.
        resendTimeoutMillis =
            if (currentTime > 0L) currentTime * 1000 else currentTime

        // Stops the running countdown while the fragment is not visible.
        CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStop",
                30000L
            )
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEventBisys(
            "view", getAnalyticsKey(""),
            viewModel.getSelectedLanguage(), ""
        )
        // Restarts only for a saved time from 1 to 29999 ms or on the first resume; a saved 0 or
        // 30000 leaves the timer stopped.
        if ((resendTimeoutMillis < 30000L && resendTimeoutMillis >= 1) || timerPending) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendTimeoutMillis
            )
            timerPending = false
            // Reset so a resume after a pause without onStop does not restart the timer.
            resendTimeoutMillis = 30000L
        }
        // Registered on every resume because onPause unregisters it.
        registerSmsListener(this::otpSmsAction)
    }


    /** An OTP read from the SMS the backend sent is put into the code field. */
    fun otpSmsAction(otp: String) {
        binding.etBioenrollOtp.setText(otp)
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

}
