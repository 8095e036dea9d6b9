package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

/**
 * The international payment's OTP step (IntlPaymentEnterOtpFragment of intl_payments_nav_graph):
 * the code sent to the customer's number, resend with its countdown, and submit. Written from the
 * handlers that act on it: submit (OtpSubmitClickAction), resend (OtpResendHandler), the new OTP's
 * answer (EnterOtpResponseObserver), the payment's answer (OtpResponseErrorHandler on a failure,
 * OtpVerifiedHandler, which opens the status screen, on success) and a schedule's (EnterOtpResponseHandler).
 */
class IntlPaymentEnterOtpFragment :
    BaseBottomSheetFragment<OtpVerifyBinding, InternationalPaymentsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The payment being confirmed: the flow's shared data. */
    val paymentData: IntlPaymentsData get() = CountryListProvider.shahryBillData

    override fun getLayoutId(): Int = R.layout.enter_otp_fragment

    override fun createViewModel(): InternationalPaymentsViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]

    override fun initViews() {
        binding.titleText.text = viewModel.getFullLoginNumber()
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        binding.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, (s?.length ?: 0) == OTP_LENGTH)
            }
        })
        binding.btnSubmitOtp.setOnClickListener { OtpSubmitClickAction(this).invoke() }
        binding.btnResend.setOnClickListener { OtpResendHandler(this).invoke() }
        binding.tvResend.setOnClickListener { binding.btnResend.performClick() }
        CommonUtils.setResendTimerState(
            requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", 30000L
        )
        // A new OTP's answer restarts the countdown; the payment's answer shows its error or goes on.
        viewModel.voucherList.observe(viewLifecycleOwner) {
            if (it is CommonResponse) EnterOtpResponseObserver(this, viewModel).invoke(it)
        }
        // A scheduled payment's answer (PERSISTTF2CUSTSCHDLPAY, which both submit branches post as reviewLiveData): scheduled, or its error.
        viewModel.reviewLiveData.observe(viewLifecycleOwner) {
            if (it is CommonResponse) EnterOtpResponseHandler(this, viewModel).invoke(it)
        }
        viewModel.paymentHistory.observe(viewLifecycleOwner) {
            if (it is TransactionPreAuthNAuthResponse) {
                if (it.status.code == "0") OtpVerifiedHandler(this).invoke(paymentData)
                else OtpResponseErrorHandler(this).invoke(it)
            }
        }
    }

    /** A code read from the SMS is put in the field. */
    fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }

    override fun onResume() {
        super.onResume()
        registerSmsListener { otpSmsAction(it) }
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
