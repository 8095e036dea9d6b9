/*
 * Bottom sheet for entering a one-time code, which can be typed or filled from an incoming SMS. A
 * 30-second resend countdown survives stop and resume: onStop reads the remaining seconds from the
 * timer text into timerMillis, and onResume restarts the countdown from it. The SMS listener is
 * registered in onResume and unregistered in onPause, so codes are handled only while the sheet is
 * resumed. onViewCreated loads PaymentData from "shahryBillData", sets up click, editor and text
 * handlers, and routes three LiveData streams to their handlers. One of these,
 * DpsOtpResultCallback, receives a FragmentTransaction begun there.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpVerifyBinding
import app.compat.getSerializableCompat
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.login.ClickDispatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants
import app.watchers.FieldTextWatcher

class DPSEnterOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, PaymentViewModel2>() {
    override fun getLayoutId(): Int {
        return R.layout.enter_otp_fragment
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var paymentData = PaymentData()

    /**
     * Remaining countdown in milliseconds; 30000 is the full period.
     */
    private var timerMillis = 30000L
    /**
     * Needed because the full 30000 falls outside the 1..<30000 range tested in onResume. Without
     * this flag the first resume would never start the timer.
     */
    private var isTimerPending = true

    override fun onPause() {
        super.onPause()

        // This pairs with registerSmsListener in onResume.
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
        CommonUtils.scheduleDelayedTask(requireActivity())

        // Three cases. First resume: 30000 with pending true, so it starts at 30000. After a stop
        // with 12 seconds left: 12000 is in range, so it restarts at 12000. After a stop at 0:
        // neither condition holds, so the timer stays stopped.
        if (timerMillis in 1L..<30000L || isTimerPending) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                timerMillis
            )
            // Resetting here means a pause and resume without an onStop in between does not
            // restart the countdown. 30000 falls outside the range and the flag is now false.
            isTimerPending = false
            timerMillis = 30000L
        }

        // Received SMS codes are passed on to otpSmsAction
        registerSmsListener(this::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()
        // Remaining seconds shown after the ":" in the timer text, kept in milliseconds
        val mlSecond = if (binding.tvResendTimer.text?.toString()?.ifEmpty { null } != null) {
            (if (binding.tvResendTimer.text
                    .toString()
                    .split(":")[1]
                    .toLong() > 0
            ) binding.tvResendTimer.text
                .toString()
                .split(":")[1]
                .toLong()
                .times(1000)
            else binding.tvResendTimer.text
                .toString()
                .split(":")[1]
                .toLong())
        } else 0L
        // The timer text must contain ':' followed by digits, or split/toLong throws. For text
        // ending ":12", mlSecond is 12000. For ":00" or empty text it is 0, and both branches
        // simply store mlSecond.
        when (mlSecond) {
            0L -> {
                timerMillis = 0L
            }

            else -> {
                timerMillis = mlSecond
            }
        }
        // The display is read before this stop call resets it, so the remaining time is captured
        // first.
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30000L
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.otpFlag = false
        val fm = requireActivity().supportFragmentManager
        // This transaction is begun but not committed here; only DpsOtpResultCallback receives it.
        val ft = fm.beginTransaction()
        if (arguments!=null){
            val isObjectExists = arguments?.let { it.getSerializableCompat("shahryBillData", PaymentData::class.java) != null }!!
            if (isObjectExists) {
                paymentData = requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData
            }
        }
        // Submit starts disabled. Each edit of otpInput then reaches FieldTextWatcher, registered
        // with the DPS_OTP kind.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        // The title shows the formatted login number followed by a period.
        binding.titleText.text = viewModel.getFormattedLoginMsisdn() + "."
        CommonUtils.resendFlag = false
        binding.otpInput.addTextChangedListener(FieldTextWatcher(FieldTextWatcher.DPS_OTP, this@DPSEnterOtpFragment))
        setDebouncedClick(binding.btnResend, ResendTimerStarter(this@DPSEnterOtpFragment))

        // Unlike btnResend, this text view uses a plain click listener, so repeated taps are not
        // debounced.
        binding.tvResend.setOnClickListener(ClickDispatcher(5, this@DPSEnterOtpFragment))
        setDebouncedClick(binding.btnSubmitOtp, SubmitOtpAction(this@DPSEnterOtpFragment))


        binding.otpInput.setOnEditorActionListener(
            ImeDoneListener(18, this@DPSEnterOtpFragment)
        )

        viewModel.shareResultLiveData.observe(viewLifecycleOwner, ObserverAdapter(3, OtpErrorHandler(this@DPSEnterOtpFragment)))
        // Each of the three streams is observed for the view's lifetime only.
        viewModel.accountStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(3, DpsOtpResultCallback(this@DPSEnterOtpFragment, ft)))

        viewModel.statusStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(3, OtpResponseObserver(this@DPSEnterOtpFragment, viewModel)))
    }


    override fun createViewModel(): PaymentViewModel2 {
        return ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]
    }

    override fun initViews() {
        PromoConstants.currentStep = "dps_payment_otp"
        (requireActivity() as DPSPaymentActivity).hideHeader()
        // The host must be an AppCompatActivity with an action bar, or the cast or !! throws.
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        supportActionBar.setTitle("")
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        // setText fires the registered text watcher, so a code filled from SMS goes through the
        // same handling as typed input.
        binding.otpInput.setText(otp)
    }
}
