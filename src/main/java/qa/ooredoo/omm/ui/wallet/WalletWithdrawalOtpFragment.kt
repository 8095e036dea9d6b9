/*
 * Bottom sheet in which the user enters the withdrawal OTP. It fills the code from an SMS while
 * resumed, keeps a resend countdown across stop and resume, and wires view model LiveData to
 * handlers for loading, resend, result, input length and submit state. A successful card
 * replacement response switches the activity to WalletFragment; a failed one shows the error text
 * in the hint.
 */
package qa.ooredoo.omm.ui.wallet

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.response.ResponseUtils
import app.databinding.OtpWalletBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.util.CommonUtils

class WalletWithdrawalOtpFragment: BaseBottomSheetFragment<OtpWalletBinding, WalletViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Remaining countdown in milliseconds, saved in onStop and used when the sheet resumes;
     * resendTimerEnabled forces a fresh start on the first resume.
     */
    var resendTimerMillis = 30_000L
    var resendTimerEnabled = true

    override fun getLayoutId() =
        R.layout.fragment_wallet_withdrawal_otp

    override fun onPause() {
        super.onPause()

        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()

        viewModel.submitWalletRequest(
            "view",
            getAnalyticsKey(""),
            ""
        )

        // The timer restarts when a partial countdown was saved or on the first resume. For
        // example, with 12000 ms saved it resumes from 12000. A saved 0 means the countdown ended,
        // so no timer starts once the first-resume flag is cleared.
        if (resendTimerMillis in 1L..<30_000L || resendTimerEnabled) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendTimerMillis
            )
            resendTimerEnabled = false
            resendTimerMillis = 30_000L
        }

        // The SMS listener is registered here and unregistered in onPause, so codes are filled in
        // only while the sheet is resumed.
        registerSmsListener(this::otpSmsAction)

        // Focus is requested after 100 ms on the main looper, which runs it after onResume has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.otpView.requestFocus()

            },
            100
        )
    }

    override fun onStop() {
        super.onStop()

        // Reads the seconds after the first colon of the timer text: "00:12" gives 12, saved as
        // 12000 ms. Empty text gives 0, which means no countdown to restore.
        val res = binding.tvResendTimer.text?.toString()?.ifEmpty { null }?.split(":")?.get(1)?.toLong() ?: 0L
        resendTimerMillis = if(res > 0) { res * 1000 } else { res }
        updateResendTimerState("timerStop")
    }

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]

    override fun initViews() {

        binding.viewModel = viewModel
        CommonUtils.biometricEnabled = false

        // Requires the host activity to be WalletActivity; its otpPending flag selects card
        // withdrawal mode in the view model.
        viewModel.isCardWithdrawalMode = (activity as WalletActivity).otpPending

        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        viewModel.loadingState.observe(viewLifecycleOwner, FunctionWrapper(
            WithdrawalOtpResendHandler(this@WalletWithdrawalOtpFragment)
        ))
        viewModel.resendOtpResponse.observe(viewLifecycleOwner, FunctionWrapper(
            WithdrawalOtpResponseHandler(this@WalletWithdrawalOtpFragment, viewModel)
        ))
        viewModel.commonResponseLiveData.observe(viewLifecycleOwner, FunctionWrapper(
            WithdrawalOtpResultHandler(this@WalletWithdrawalOtpFragment)
        ))
        viewModel.cardWithdrawalOtp.observe(viewLifecycleOwner, FunctionWrapper(
                OtpInputLengthHandler(this@WalletWithdrawalOtpFragment)
        ))
        viewModel.proceedEnabled.observe(viewLifecycleOwner, FunctionWrapper(
                OtpSubmitClickHandler(this@WalletWithdrawalOtpFragment)
        ))
        viewModel.cardReplacementResponseLiveData.observe(viewLifecycleOwner, FunctionWrapper {
            response ->

            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Only status "0" navigates to WalletFragment, with pendingText set to "success";
                // any other status keeps the sheet open and puts the mapped error message into
                // hintText.
                if(ResponseUtils.hasStatusCode(response, "0")) {
                    (activity as WalletActivity).pendingText = "success"
                    (activity as WalletActivity).showFragment(WalletFragment())
                } else {
                    binding.hintText.text = CommonUtils.getErrorMessage(requireContext(),
                        response.status.code, response.status.value
                    )
                }
            }
        })
    }

    fun updateResendTimerState(timerState: String) {
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            timerState,
            30_000L
        )
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        binding.otpView.setText(otp)
    }
}
