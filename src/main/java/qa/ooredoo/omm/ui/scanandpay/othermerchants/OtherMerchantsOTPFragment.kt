/*
 * Bottom sheet where the user enters the OTP for an other-merchant payment. Input, resend and
 * submit are handled by InputWatcher, ClickDispatcher, ResendOtpAction and OtpSubmitClickListener.
 * LiveData results go to OtpResponseHandler, PreAuthResponseHandler and a callback that shows the
 * confirm fragment. The view model is scoped to the activity, so its state is shared with the
 * activity's other fragments. A 30-second resend countdown starts on the first onResume, is saved
 * in onStop by parsing the timer text and resumes with the remaining time. An SMS listener is
 * registered in onResume and removed in onPause, and otpSmsAction fills the input.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpMerchantBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.login.ClickDispatcher
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter
import qa.ooredoo.omm.ui.payments.InputWatcher
import app.util.CommonUtils

class OtherMerchantsOTPFragment : BaseBottomSheetFragment<OtpMerchantBinding, OtherMerchantsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Remaining resend time in milliseconds, carried from onStop to onResume; 30000 stands for a
     * full countdown.
     */
    private var resendTimerMillis = 30 * 1000L
    /**
     * True until the first onResume has started the countdown, so the first showing always starts
     * it.
     */
    private var timerRestartPending = true

    override fun getLayoutId(): Int = R.layout.fragment_other_merchant_otp

    override fun createViewModel(): OtherMerchantsViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[OtherMerchantsViewModel::class.java]

    override fun initViews() {
        binding.viewModel = viewModel
        // Both shared OTP flags are reset each time the views are built.
        CommonUtils.otpFlowActive = false
        CommonUtils.otpFlowCompleted = false
        val fragmentManager = requireActivity().supportFragmentManager
        // Each pendingState emission begins and commits its own transaction.
        val fragmentTransaction = fragmentManager.beginTransaction()
        CommonUtils.setButtonEnabledState(binding.btnNext, false)
        Handler(Looper.getMainLooper()).postDelayed({
            CommonUtils.focusOnEditText(requireContext(), binding.otpInput)
        }, 100)

        binding.otpInput.addTextChangedListener(
            InputWatcher(InputWatcher.KIND_OTHER_MERCHANT_OTP, this)
        )
        binding.tvResend.setOnClickListener(
            ClickDispatcher(
                15,
                this
            )
        )

        // A resend restarts the full 30-second countdown; the analytics call is wrapped so its
        // failure cannot stop the resend below.
        setDebouncedClick(binding.btnResend) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                30 * 1000L
            )
            try {
                val analyticsKeyWithModule = getAnalyticsKey("")
                viewModel.payBill(
                    "click",
                    analyticsKeyWithModule,
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ResendOtpAction(this)()
        }

        setDebouncedClick(binding.btnNext, OtpSubmitClickListener(this))

        viewModel.limitState.observe(viewLifecycleOwner, ObserverAdapter(10, OtpResponseHandler(this)))

        viewModel.otpState.observe(viewLifecycleOwner, ObserverAdapter(10, PreAuthResponseHandler(this)))

        viewModel.pendingState.observe(
            viewLifecycleOwner,
            CallbackAdapter(10) { _: Any? ->
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    R.id.fragmentContainer,
                    OtherMerchantsConfirmFragment()
                ).addToBackStack(null)
                // commitAllowingStateLoss lets the switch to the confirm fragment go through even
                // if the emission arrives after state was saved.
                fragmentTransaction.commitAllowingStateLoss()
            }
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.payBill("view", getAnalyticsKey(""), "")
        Handler(Looper.getMainLooper()).postDelayed({
            CommonUtils.focusOnEditText(requireContext(), binding.otpInput)
        }, 100)
        // The countdown restarts when 1 to 29999 ms were left or on first resume. For example,
        // stopping at 12 seconds saves 12000 and restarts from 12000, while 0 left restarts
        // nothing. The field is then reset to 30000.
        if (resendTimerMillis in 1L..<30 * 1000L || timerRestartPending) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendTimerMillis
            )
            timerRestartPending = false
            resendTimerMillis = 30 * 1000L
        }
        // Registered on every resume and paired with the unregister in onPause, so SMS is only
        // read while visible.
        registerSmsListener(::otpSmsAction)

    }

    override fun onStop() {
        super.onStop()
        // The timer text has the form "label:seconds"; keep the remaining time for onResume
        val timerTextValue = binding.tvResendTimer.text?.toString()
            ?.takeIf { s -> s.isNotEmpty() }
            ?.split(":")?.get(1)?.toLong() ?: 0L
        // Seconds become milliseconds, so "label:12" gives 12000; zero or negative values are kept
        // unchanged.
        resendTimerMillis = if (
            timerTextValue > 0L
        ) timerTextValue * 1000
        else timerTextValue
        // The text is read before the timer is stopped, so the saved value reflects what was shown
        // at stop time.
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30 * 1000L
        )
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }
}
