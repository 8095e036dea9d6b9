/*
 * Runs the OTP step of the Karwa QR flow in a bottom sheet that shares the activity-scoped
 * KarwaQRViewModel. initViews disables submit, shows the login ISD code and grouped MSISDN,
 * requests an OTP, and wires the input watcher, click actions, IME listener and observers for the
 * auth, status and OTP responses. onResume reports a view, restarts the resend timer through
 * checkTimer and registers an SMS listener that fills the field; onPause unregisters it. onStop
 * saves the seconds left on the timer into resendTimerMillis and stops it, so the next onResume
 * can resume the countdown from that point.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import app.util.CommonUtils

class KarwaQROtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, KarwaQRViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    /**
     * Paired with the registration in onResume, so the SMS listener is active only while the sheet
     * is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Passes "view" and the analytics key to the view model on every resume, not only the
        // first.
        viewModel.submitKarwaQR("view",
            getAnalyticsKey(""),"")
        // Restore timer if saved
        checkTimer()
        // Register SMS listener
        registerSmsListener { smsMessage ->
            otpSmsAction(smsMessage)
        }
    }

        override fun getLayoutId(): Int {
            return R.layout.enter_otp_fragment
        }

        override fun createViewModel(): KarwaQRViewModel {
            val activity = requireActivity()
            return ViewModelProvider(
                    activity.viewModelStore,
                    viewModelFactory,
                    activity.defaultViewModelCreationExtras
                )[KarwaQRViewModel::class.java]
        }

        /**
         * Countdown length to restart with; onStop overwrites it with the remaining time, and
         * checkTimer sets it back to 30 s after use.
         */
        private var resendTimerMillis = 30 * 1000L
        /**
         * True only until the first checkTimer call, so the very first resume starts a full 30 s
         * countdown.
         */
        private var timerPending = true

        override fun initViews() {
            CommonUtils.otpFlowActive = false
            /*@Init handling button enable*/
            CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
            viewModel.let { viewModel ->
                val msidn = viewModel.sharedPref.preferences.getString(
                    "g_loginMsisdn", ""
                )
                // unicodeWrap keeps the code, digits and trailing period in order when the layout
                // is right-to-left.
                val providedIsd =
                    bidiFormatter.unicodeWrap(
                        viewModel.sharedPref.preferences.getString(
                            "g_loginIsdCode", ""
                        ) + " " + CommonUtils.formatDigitsGroup(
                            msidn!!

                        ) + "."
                    )
                binding.titleText.text = providedIsd
                CommonUtils.otpScreenActive = false
                viewModel.requestOtp()

                binding.otpInput.addTextChangedListener(KarwaQrOtpWatcher(this))
                binding.btnSubmitOtp.setDebouncedClick(OtpResendClickAction(this@KarwaQROtpFragment))
                binding.btnResend.setDebouncedClick(ResendOtpAction(this@KarwaQROtpFragment))
                // This text action clears the typed code before asking for a new one; the resend
                // button goes through ResendOtpAction instead.
                binding.tvResend.setOnClickListener {
                    binding.otpInput.text?.clear()
                    viewModel.requestOtp()
                }
                binding.otpInput.setOnEditorActionListener(KarwaQrOtpImeDoneListener(this))


                // Observers are tied to viewLifecycleOwner, so they are dropped when the sheet's
                // view is destroyed.
                viewModel.authLiveData.observe(
                    viewLifecycleOwner,
                    Observer(PreAuthReviewHandler(viewModel))
                )
                viewModel.statusLiveData.observe(
                    viewLifecycleOwner,
                    Observer(TxnStatusResponseHandler(this, viewModel))
                )
                viewModel.otpLiveData.observe(
                    viewLifecycleOwner,
                    Observer(OtpResponseHandler(this, viewModel))
                )
            }
        }

        private fun checkTimer() {
            // Restarts when 1 to 29999 ms were saved, or on first entry; a saved 0 (timer text
            // empty or no seconds left) leaves the timer stopped. E.g. 12000 saved in onStop
            // resumes a 12 s countdown.
            if (resendTimerMillis in 1..<30000 || timerPending) {
                CommonUtils.setResendTimerState(
                    requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend,
                    "timerStart", resendTimerMillis
                )
                timerPending = false
                resendTimerMillis = 30 * 1000L
            }
        }

        override fun onStop() {
            super.onStop()
            // Takes the part after the first ':' as seconds, e.g. "00:12" gives 12; empty or null
            // text gives 0.
            val text = binding.tvResendTimer.text?.toString()
                ?.takeIf { it.isNotEmpty() }
                ?.split(":")?.get(1)?.toLong() ?: 0L
            resendTimerMillis = if (text > 0) text * 1000 else text
            CommonUtils.setResendTimerState(
                requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend,
                "timerStop", 30 * 1000L
            )
        }

    /** A code read from the SMS is put in the field. */
    fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }
}
