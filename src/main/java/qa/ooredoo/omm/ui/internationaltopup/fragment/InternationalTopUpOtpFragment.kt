/*
 * Runs the OTP step of the international top-up. initViews asks for a code, through the
 * TF2GENERATEOTP use case in the schedule flow and through requestOtp with payable amount plus fee
 * otherwise, and the submit button then calls loginUser. The resend countdown carries over across
 * stop and resume. onStop reads the remaining seconds from the timer text into resendTimeoutMillis
 * and stops the timer, and onResume restarts it from that value before going back to 30 seconds.
 * SMS listening is registered in onResume and removed in onPause. Observers on the shared view
 * model hide the progress bar and react to transaction, resend and schedule replies.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.InternationalTopUpRequestHashMap
import qa.ooredoo.omm.data.remote.Resource
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.UseCaseExecutionConfigurer
import app.topup.TopUpStateHolder
import app.util.CommonUtils
import app.watchers.FieldTextWatcher

class InternationalTopUpOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, InternationalTopUpViewModel>() {

    private val bidiFormatter = BidiFormatter.getInstance()
    /**
     * Holds the remaining countdown between onStop and onResume, and defaults to 30000 ms.
     */
    private var resendTimeoutMillis: Long = 30 * 1000
    /**
     * Starts true so that the first onResume starts the timer even though the timeout is the full
     * 30 s.
     */
    private var isTimerReset: Boolean = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.enter_otp_fragment
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
        if(isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }

        // Restarts only on a partial countdown or a reset. For example, stopping with 12 s left
        // gives 12000, which lies in 1..29999 and restarts from 12000. A stored 0 or 30000 does
        // not restart once isTimerReset is false.
        if(resendTimeoutMillis in 1..<(30 * 1000) || isTimerReset) {
            CommonUtils.setResendTimerState(
                requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", resendTimeoutMillis
            )
            isTimerReset = false
            // After a restart, the next stop-and-resume starts from the full 30 s unless onStop
            // stores a new value.
            resendTimeoutMillis = 30 * 1000
        } else {
            resendTimeoutMillis = 30 * 1000
        }

        registerSmsListener(::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()
        // Takes the part after the first colon, e.g. "00:12" gives "12". Empty or missing text
        // gives null.
        val timeString = binding.tvResendTimer.text?.toString()?.takeIf { it.isNotEmpty() }?.split(":")?.get(1)
        val timeInMillis = timeString?.toLong() ?: 0
        // Converts seconds to milliseconds, e.g. 12 becomes 12000. A result of 0 stays 0.
        resendTimeoutMillis = if (timeInMillis > 0) timeInMillis * 1000 else timeInMillis

        // The visible timer is stopped while the sheet is not shown, and its remaining time is
        // already saved above.
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30 * 1000)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[InternationalTopUpViewModel::class.java]
    }
    override fun initViews() {
        CommonUtils.isOtpSubmitting = false
        val button = binding.btnSubmitOtp

        // The submit button starts disabled.
        CommonUtils.setButtonEnabledState(button, false)

        val nameSharedPref = viewModel.sharedPref
        val phoneNumber = nameSharedPref.getString("g_loginMsisdn", "")!!
        val formattedPhoneNumber = CommonUtils.formatDigitsGroup(phoneNumber)
        val phoneNumberTxt = nameSharedPref.getString("g_loginIsdCode", "")

        // Builds the title from the ISD code, the grouped login number and a period. BidiFormatter
        // wraps it so the number keeps its order inside right-to-left text.
        val addedPeriodString = "$phoneNumberTxt $formattedPhoneNumber."
        val titleTxt = bidiFormatter.unicodeWrap(addedPeriodString)
        binding.titleText.text = titleTxt

        CommonUtils.isOtpResendPending = false
        val model = TopUpStateHolder.ituModel
        // Chooses between recipient and payee number the same way the home sheet does when saving
        // the recipient.
        val mobileNoUtility = if (model.isRecentBenfFlow) model.recipientNumber else model.payeeMsisdn
        if (CommonUtils.isScheduleFlow) {
            viewModel.showProgressBar(true, true)
            // The schedule flow always uses prefix plus payee number, even in a recent-beneficiary
            // flow.
            val phoneNum = model.msisdnPrefix + model.payeeMsisdn
            val rhm =
                InternationalTopUpRequestHashMap.tf2GenerateOtpSchedulePayRequestHashMap(
                    phoneNum, viewModel.sharedPref.getString("g_loginMsisdn", "")?: ""
                )
            viewModel.internationalTopUpUseCase.execute(
                rhm, ApiRequestType.TF2GENERATEOTP,
                UseCaseExecutionConfigurer(viewModel)
            )
        } else {
            viewModel.requestOtp(
                mobileNoUtility,
                (model.payableAmount.toDouble().toBigDecimal() + model.payerFee.toDouble().toBigDecimal()).toDouble().toString()
            )
        }
        binding.otpInput.addTextChangedListener(FieldTextWatcher(FieldTextWatcher.INTERNATIONAL_TOP_UP_OTP, this))
        setDebouncedClick(binding.btnSubmitOtp) {
            viewModel.trackEvent("select", getAnalyticsKey("submit"), "")
            viewModel.loginUser()
        }

        setDebouncedClick(binding.btnResend) {
            viewModel.trackEvent("select", getAnalyticsKey("resend_otp"), "")
            // Resend always calls requestOtp with the same number and sum, including in the
            // schedule flow.
            viewModel.requestOtp(mobileNoUtility, (model.payableAmount.toDouble().toBigDecimal() + model.payerFee.toDouble().toBigDecimal()).toDouble().toString())
        }

        binding.tvResend.setOnClickListener {
            viewModel.showToast(getString(R.string.resend_otp_timer))
        }
        binding.otpInput.setOnEditorActionListener(ImeDoneListener(5, this))
        viewModel.otpPreAuthLiveData.value.observe(viewLifecycleOwner) { event ->
            viewModel.showProgressBar(false, true)
            // The event is only consumed here, and no other action follows the pre-auth OTP reply.
            event?.getContentIfNotHandled()
        }
        viewModel.txnStatusEventLiveData.value.observe(viewLifecycleOwner) { event ->
            viewModel.showProgressBar(false, true)
            when (event?.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // Entered data is cleared on both success and error.
                    viewModel.clearEnteredData()
                }
                is Resource.Error -> {
                    viewModel.showToast(getString(R.string.somethingWentWrong))
                    viewModel.clearEnteredData()
                }
                else -> {}
            }
        }

        viewModel.otpCommonLiveData.value.observe(viewLifecycleOwner) { event ->
            val response = event?.getContentIfNotHandled()
            if (response is Resource.Success) {
                // A successful resend restarts the countdown from resendTimeoutMillis, which
                // onResume normally resets to 30 s.
                CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", resendTimeoutMillis)
            } else if (response is Resource.Error) {
                viewModel.showToast(getString(R.string.somethingWentWrong))
            }
        }

        viewModel.scheduleLiveData.value.observe(viewLifecycleOwner) { event ->
            viewModel.showProgressBar(false, true)
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is Resource.Success -> {
                        viewModel.navigateToSuccessfullScreen()
                    }

                    is Resource.Error -> {
                        // A toast appears only when getGeneralErrorMessage returns a non-null
                        // message.
                        viewModel.getGeneralErrorMessage(it.message)?.let { it1 -> viewModel.showToast(it1) }
                    }

                    else -> {}
                }
            }
        }
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        // Setting the text also runs the OTP FieldTextWatcher attached in initViews.
        binding.otpInput.setText(otp)
    }
}
