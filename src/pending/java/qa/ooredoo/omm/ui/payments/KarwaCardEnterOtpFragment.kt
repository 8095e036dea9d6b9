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
import java.net.HttpURLConnection
import javax.inject.Inject
import qa.ooredoo.omm.BuildConfig
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Bottom sheet for entering the Karwa card payment OTP. The resend countdown is saved in onStop
 * and resumed in onResume.
 */
class KarwaCardEnterOtpFragment : BaseBottomSheetFragment<KarwaCardEnterOtpBinding, PaymentViewModel2>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var paymentData: PaymentData
    /**
     * Remaining resend countdown in milliseconds. 30000 is the full countdown and means no partial
     * countdown is saved.
     */
    var resendTimerMillis = 30000L
    /**
     * True until the first resume, so the countdown starts once when the sheet opens.
     */
    var resendTimerPending = true

    init {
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
        // Restart only from a saved partial countdown (1..29999 ms) or on the first resume. A
        // saved 0 means the countdown had ended, so the resend controls are left as they are.
        if (resendTimerMillis in 1L..<30000L || resendTimerPending) {
            CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", resendTimerMillis)
            resendTimerPending = false
            // Resetting to 30000 keeps a pause and resume without onStop from restarting the
            // countdown.
            resendTimerMillis = 30000L
        }
        // Paired with the unregister in onPause, so SMS are only listened for while resumed.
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
        // Converts seconds to milliseconds, e.g. 25 becomes 25000. An empty text gives 0, which
        // stays 0.
        resendTimerMillis = if (resendTimer > 0) resendTimer * 1000 else resendTimer
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.otpFlowReset = false
        // Begun here and committed only from the account state observer. A transaction can be
        // committed once.
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

        arguments?.let {
            // Without this argument, the placeholder PaymentData with a null card number is kept.
            if (it.getSerializableCompat("shahryBillData", PaymentData::class.java) != null) paymentData = it.getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData
        }

        // Submit stays disabled until the input watcher enables it.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        val titleText = viewModel.formattedLoginMsisdn + "."
        binding.titleText.text = titleText

        CommonUtils.otpInputEdited = false
        binding.otpInput.addTextChangedListener(InputWatcher {
            CommonUtils.otpInputEdited = true
            CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, it)
        })
        binding.btnResend.setDebouncedClick {
            CommonUtils.resendOtpProd(viewModel, paymentData.cardNumber ?: "", "")
            CommonUtils.alertMessage(getString(R.string.otp_sent), requireContext())
            CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", 30000L)
        }
        binding.tvResend.setOnClickListener {
            CommonUtils.onWhatsAppClick(requireActivity(), paymentData.cardNumber, "", lifecycleScope)
        }
        binding.btnSubmitOtp.setDebouncedClick {
            val otp = binding.otpInput.text.toString().trim()
            viewModel.preAuthReq(paymentData.cardNumber, otp, "")
        }

        viewModel.shareResultLiveData.observe(viewLifecycleOwner, { data: ShareResultModel? ->
            if (data == null) return@observe
            viewModel.hideLoading()
            val err = PaymentPreAuthErrorModel(errorCode = BuildConfig.ERROR_CODE, errorMessage = data.errMessage, amount = data.amount)
            requireActivity().launcherCallback(KarwaCardPaymentAlertFragment::class.java, bundleOf(IntentExtra.PAYMENT_ERROR_DATA to err))
        })

        viewModel.accountStateLiveData.observe(viewLifecycleOwner, { data: KarwaCardAccountObserverModel? ->
            if (data == null) return@observe
            CommonUtils.isKarwaCardVerified = true
            fragmentTransaction.add(
                R.id.bottomsheet_container,
                KarwaCardEnterOtpFragment(),
                KarwaCardEnterOtpFragment::class.java.simpleName
            )
            fragmentTransaction.addToBackStack(null)
            viewModel.setCreateCardReset()
            fragmentTransaction.commit()
        })

        viewModel.statusStateLiveData.observe(viewLifecycleOwner, { data: KarwaCardStatusModel? ->
            if (data == null) return@observe
            // Status codes are strings, so 200 is compared as "200". A 200 status shows nothing
            // here.
            if (data.statusCode != HttpURLConnection.HTTP_OK.toString()) {
                viewModel.hideLoading()
                val err = PaymentPreAuthErrorModel(errorCode = BuildConfig.ERROR_CODE, errorMessage = data.message ?: getString(R.string.common_error_message), amount = CommonUtils.amountToDeduct)
                requireActivity().launcherCallback(KarwaCardPaymentAlertFragment::class.java, bundleOf(IntentExtra.PAYMENT_ERROR_DATA to err))
                return@observe
            }
        })
        // The keyboard action goes through the submit button, so its debounce applies. Returning
        // true consumes the action.
        binding.otpInput.setOnEditorActionListener { _, _, _ ->
            binding.btnSubmitOtp.performClick()
            true
        }
    }

    override fun createViewModel(): PaymentViewModel2 =
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]

    override fun initViews() {
        PromoConstants.promoCode = "karwa_payment_otp"
        (requireActivity() as KarwaCardPaymentActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        actionBar.setTitle("")
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
    }
}
