/*
 * Bottom sheet where the user enters the cash-out OTP. initViews reads the voucher from the
 * arguments, hands it to the view model, and wires the OTP watcher, resend and submit actions and
 * three response observers. Each resume sends a view event, restarts the resend timer when needed
 * and listens for the OTP SMS. The listener is removed on pause. On stop the seconds left on the
 * timer are saved so the next resume can continue from them.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.ui.base.setDebouncedClick
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import javax.inject.Inject
import app.ekyc.model.CashOutVoucherData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.databinding.OtpEntryBinding
import app.util.CommonUtils

class CashOutOTPFragment :
    BaseBottomSheetFragment<OtpEntryBinding, CashOutViewModel>() {

    /**
     * Countdown length for the resend timer, 30000 ms by default; onStop overwrites it with the
     * time that was left.
     */
    var timerMillis: Long = 30000L
    var shouldStartTimer = true
    lateinit var voucherData: CashOutVoucherData

    override fun getLayoutId(): Int = R.layout.fragment_cashout_otp

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): CashOutViewModel = ViewModelProvider(this, viewModelFactory).get(
        CashOutViewModel::class.java
    )

    override fun initViews() {
        binding.setViewModel(viewModel)
        // Resets shared CommonUtils flags, so any OTP autofill state from an earlier screen does
        // not carry over.
        CommonUtils.otpAutoFillEnabled = false
        CommonUtils.otpReadStarted = false
        // Seeds the OTP field's live data with the stored login number, or with an empty string
        // when none is stored.
        viewModel.otpLiveData.setValue(
            viewModel.sharedPref.preferences.getString(
                "g_loginMsisdn",
                ""
            )
        )
        // Next starts disabled and stays that way until something else enables it.
        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        if (arguments != null) {
            // Set only when arguments exist; reading voucherData before it is set throws
            // UninitializedPropertyAccessException.
            voucherData =
                arguments?.let {
                    IntentExtras.getParcelable(it, "voucherData", CashOutVoucherData::class.java)
                } as CashOutVoucherData
            // postValue delivers the voucher to observers later on the main thread, not at once.
            viewModel.getVoucherAuthLiveData().postValue(voucherData)

        }
        // The keyboard is opened 100 ms later on the main looper instead of at once.
        Handler(Looper.getMainLooper()).postDelayed({
            CommonUtils.showSoftKeyboard(
                binding.otpInput
            )
        }, 100)
        binding.otpInput.addTextChangedListener(CashOutOtpWatcher(this))
        binding.tvResend.setOnClickListener {
            if (CommonUtils.isConditionSatisfied("timerStop")) return@setOnClickListener
        }
        setDebouncedClick(binding.btnResend, ResendOtpAction(this))
        setDebouncedClick(binding.btnNext, SubmitOtpAction(this))
        // All three observers are tied to viewLifecycleOwner, so they stop receiving values once
        // the view is destroyed.
        viewModel.otpResponseLiveData.observe(
            viewLifecycleOwner,
            Observer(OtpResponseHandler(this, viewModel))
        )
        viewModel.voucherStatusLiveData.observe(
            viewLifecycleOwner,
            Observer(PreAuthResponseHandler(this, viewModel))
        )
        viewModel.resendLiveData.observe(
            viewLifecycleOwner,
            Observer(VoucherDataObserver(this))
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.submitCashOut(
            "view", getAnalyticsKey(""), String()
        )
        // The first resume always starts a full 30000 ms timer. After a stop that left 25000 ms,
        // the timer restarts from 25000. If nothing was left (0), it is not restarted.
        if (timerMillis in 1..29999 || shouldStartTimer) {
            CommonUtils.setResendTimerState(
                requireContext(), binding.tvResendTimer,
                binding.btnResend, binding.tvResend, "timerStart", timerMillis
            )
            shouldStartTimer = false
            // Resets the timer to full length after use, so a later resume without a stop in
            // between (30000 is outside 1..29999) does not restart it.
            timerMillis = 30000
        }
        // Pairs with unregisterSmsReceiver in onPause, so SMS codes are only taken while the sheet
        // is resumed.
        registerSmsListener(::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()
        // keep the remaining resend time so the timer continues on resume
        val seconds = binding.tvResendTimer.text.takeIf {
            !it.isNullOrEmpty()
        }?.toString()?.split(":")?.get(1)?.toLong() ?: 0L
        // For a timer label such as "00:25", the part after the colon gives 25, stored as 25000
        // ms. A blank label gives 0.
        timerMillis = if (seconds > 0) seconds * 1000 else seconds
        // Stops the running countdown once the remaining time has been saved.
        CommonUtils.setResendTimerState(
            requireContext(), binding.tvResendTimer,
            binding.btnResend, binding.tvResend, "timerStop", 30000L
        )
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }
}
