/*
 * Shows the one-time-code step of a card bill payment as a bottom sheet. It reads the flow's
 * PaymentData from the "shahryBillData" argument, lets the user type or resend a code, and sends
 * the trimmed code with that data to PaymentViewModel2.confirmBillPayment. Replies arrive on three
 * LiveData streams, whose handlers clear the field, show errors or open the next step. A 30-second
 * resend countdown is saved from the timer text in onStop and restored in onResume. The SMS
 * listener is registered in onResume and unregistered in onPause.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.OtpVerifyBinding as KarwaCardEnterOtpBinding
import app.compat.getSerializableCompat
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants

class KarwaCardEnterOtpFragment : BaseBottomSheetFragment<KarwaCardEnterOtpBinding, PaymentViewModel2>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var paymentData: PaymentData
    /**
     * Milliseconds the resend countdown starts from on the next resume; onStop fills it from the
     * visible timer text.
     */
    var resendTimerMillis = 30000L
    /**
     * True until the first resume has started the countdown, so the first showing always starts a
     * full 30-second timer.
     */
    var resendTimerPending = true

    init {
        // Placeholder with null fields and -1 numbers, kept when onViewCreated finds no argument
        // to replace it.
        paymentData = PaymentData(null, -1, -1, null, null, null)
    }

    override fun getLayoutId() = R.layout.enter_otp_fragment

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
        CommonUtils.scheduleDelayedTask(requireActivity())
        // Runs on the first resume, or when onStop kept a value from 1 to 29,999 ms. Both fields
        // are then reset, so a later resume with no new stop does not restart the timer. Example:
        // stopped at "00:12" gives 12000, which is in range, so the timer restarts from 12 s.
        if (resendTimerMillis in 1L..<30000L || resendTimerPending) {
            CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", resendTimerMillis)
            resendTimerPending = false
            resendTimerMillis = 30000L
        }
        registerSmsListener(::otpSmsAction)
    }

    private fun otpSmsAction(otp: String?) {
    }

    override fun onStop() {
        super.onStop()
        // The timer text ends in ":<seconds>"; keep the remaining time for the next resume
        val resendTimer = binding.tvResendTimer.text
            ?.toString()
            ?.ifEmpty { null }
            ?.split(":")
            ?.get(1)
            ?.toLong()
            ?: 0L
        // Seconds become milliseconds, and a 0 from empty text stays 0, which the range check in
        // onResume skips. Example: "00:25" gives 25, then 25000.
        resendTimerMillis = if (resendTimer > 0) resendTimer * 1000 else resendTimer
        // Stops the countdown while the sheet is hidden; onResume restarts it from the value kept
        // above.
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This flag and otpInputEdited are shared state in CommonUtils, reset for each new view so
        // an earlier code entry does not carry over.
        CommonUtils.otpFlowActive = false
        // Begun now and handed to the navigation handler below, which holds it until a confirmed
        // payment arrives.
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

        arguments?.let {
            // The argument replaces the placeholder only when present; otherwise the -1
            // placeholder is what gets confirmed.
            if (it.getSerializableCompat("shahryBillData", PaymentData::class.java) != null) paymentData = it.getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData
        }

        // Submit starts disabled; the InputWatcher is attached to otpInput a few lines later.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        val titleText = viewModel.getFormattedLoginMsisdn() + "."
        binding.titleText.text = titleText

        CommonUtils.otpInputEdited = false
        binding.otpInput.addTextChangedListener(InputWatcher(InputWatcher.KIND_KARWA_PIN, this))
        binding.btnResend.setDebouncedClick {
            // Resending asks the view model for a new code, tells the user, and restarts the
            // countdown from a full 30 s.
            viewModel.generateOtp(true)
            CommonUtils.alertMessage(getString(R.string.otp_sent), requireContext())
            CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", 30000L)
        }
        binding.tvResend.setOnClickListener(ClickDispatcher(9, this))
        binding.btnSubmitOtp.setDebouncedClick {
            val otp = binding.otpInput.text.toString().trim()
            // The outcome does not come back as a return value but through the three observers
            // below.
            viewModel.confirmBillPayment(otp, requireActivity(), paymentData, true)
        }

        // A failed confirmation empties the field and shows the error on it; a confirmed payment
        // opens the status step; the resend's reply keeps the submit button off or shows its error.
        viewModel.shareResultLiveData.observe(viewLifecycleOwner, ObserverAdapter(1, OtpPreAuthErrorHandler(this)))
        viewModel.accountStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(1, NavigateToCardOtpHandler(this, fragmentTransaction)))
        viewModel.statusStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(1, KarwaOtpResponseHandler(this, viewModel)))
        // The keyboard action goes through the submit button's debounced click, and returning true
        // marks the event as handled.
        binding.otpInput.setOnEditorActionListener { _, _, _ ->
            binding.btnSubmitOtp.performClick()
            true
        }
    }

    /**
     * The view model is scoped to this fragment and built by the injected factory.
     */
    override fun createViewModel(): PaymentViewModel2 =
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]

    /**
     * Both casts need the host to be the card payment activity with an action bar; any other host
     * throws.
     */
    override fun initViews() {
        PromoConstants.screenName = "karwa_payment_otp"
        (requireActivity() as KarwaCardPaymentActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        actionBar.setTitle("")
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
    }
}
