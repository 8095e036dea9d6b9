/*
 * Shows a bottom-sheet OTP step for a top-up: setup reads the top-up model from the arguments and
 * requests a code. A Hala top-up asks for a Hala OTP tied to its amount and payee number, and any
 * other type asks for a local OTP. The code, typed or filled in from an SMS, is submitted through
 * OtpSubmitAction, and replies come back through the activity-scoped TopUpRevampViewModel's
 * LiveData. A 30-second resend timer's remaining time is read from its displayed text when the
 * fragment stops and restarted from that value on resume. The SMS listener is active only between
 * onResume and onPause.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.compat.getParcelableCompat
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.TopUpRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.topup2.TopupRevampModel
import app.util.CommonUtils
import app.util.OtpType

class TopUpRevampOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, TopUpRevampViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * An empty model until initViews reads the "topUpRevampModel" argument.
     */
    var topUpRevampModel: TopupRevampModel = TopupRevampModel()
    /**
     * Holds the remaining resend time in milliseconds between onStop and the next onResume; 30000
     * means a full, untouched timer.
     */
    var resendTimerMillis: Long = 30000L
    override fun getLayoutId() = R.layout.enter_otp_fragment


    /**
     * True so the first onResume starts the timer even though resendTimerMillis is still the full
     * 30000.
     */
    var timerPending = true


    override fun onPause() {
        super.onPause()
        // Paired with the registerSmsListener call in onResume.
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent(
            screenView = "view",
            id = getAnalyticsKey(topUpRevampModel.denomination?.topupType ?: ""),
            screenName = ""
        )

        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }
        // Since && binds tighter than ||, the timer restarts when 1 to 29999 ms remain, or on the
        // first resume. After restarting, the value resets to 30000, so a later resume with no
        // onStop in between does not start it again.
        if ((resendTimerMillis >= 1) && (resendTimerMillis < 30000L) || timerPending) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend,
                "timerStart",
                resendTimerMillis
            )
            timerPending = false
            resendTimerMillis = 30000L
        }
        // A code read from an SMS goes into the input field, which also enables submit through the
        // text watcher.
        registerSmsListener(::otpSmsAction)

    }

    override fun onStop() {
        super.onStop()
        // Keeps the remaining resend time so the timer can resume later
        val duration = binding.tvResendTimer.text?.toString()?.takeIf(String::isNotEmpty)?.let {
            // Takes the part after the colon as seconds, so "00:12" gives 12; a non-empty timer
            // text must contain a colon, and empty text gives 0.
            it.split(":")[1].toLong()
        } ?: 0L

        resendTimerMillis = when {
            // Seconds become milliseconds, e.g. 12 becomes 12000; 0 stays 0 and so blocks a
            // restart on resume.
            duration > 0 -> duration.times(1000)
            else -> duration
        }
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop",
            30000L
        )
    }

    /**
     * Scoped to the host activity's store, so this fragment shares one TopUpRevampViewModel with
     * the host and its other fragments, whichever factory created it first.
     */
    override fun createViewModel(): TopUpRevampViewModel {
        val activity = requireActivity()
        return ViewModelProvider(
            activity.viewModelStore,
            viewModelFactory,
            activity.defaultViewModelCreationExtras
        )[TopUpRevampViewModel::class.java]
    }

    override fun initViews() {
        CommonUtils.otpScreenActive = false
        (this.requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // Submit stays disabled until the input is non-empty.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
        viewModel.let { model ->
            val isd = model.sharedPref.getString("g_loginIsdCode")
            val msisdn =
                CommonUtils.formatDigitsGroup(model.sharedPref.getString("g_loginMsisdn")!!)
            binding.titleText.text = "$isd $msisdn."
        }
        CommonUtils.otpSmsPending = false
        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }
        // With no argument, the fallback model has no denomination, so requestOtp sends nothing.
        topUpRevampModel =
            arguments?.getParcelableCompat("topUpRevampModel", TopupRevampModel::class.java)
                ?: TopupRevampModel()
        requestOtp()

        with(binding) {
            otpInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    CommonUtils.setButtonEnabledState(btnSubmitOtp, !s.isNullOrEmpty())
                }
            })
            btnSubmitOtp.setDebouncedClick(OtpSubmitAction(this@TopUpRevampOtpFragment))
            btnResend.setDebouncedClick {
                requestOtp()
            }
            tvResend.setOnClickListener {
                // Tapping the text goes through the resend button, so the button's debounce
                // applies to both.
                btnResend.performClick()
            }
            // Returning true for Done consumes the action after submitting; other actions go on to
            // the default handling.
            otpInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnSubmitOtp.performClick()
                    true
                } else {
                    false
                }
            }
        }
        with(viewModel) {
            passportData.value.observe(viewLifecycleOwner) {
                // Hides the spinner and clears the entered code.
                showProgressBar(false, isToDismiss = true)
                binding.otpInput.text?.clear()
            }
            amountData.value.observe(viewLifecycleOwner) {
                showProgressBar(false, isToDismiss = true)
                // Submit is enabled again once a reply arrives, whatever the outcome.
                CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, true)
                // The auth reply: a wrong code's message on the OTP field, else the status check.
                OtpErrorHandler(this@TopUpRevampOtpFragment, this)(it)
            }
            postpaidData.value.observe(viewLifecycleOwner) {
                // This reply closes the whole host activity, not just the sheet.
                requireActivity().finish()
            }
        }
    }

    private fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }

    /**
     * Does nothing when the model has no denomination. For a Hala top-up, a missing amount is sent
     * as "0" and a missing payee number as "", and any other type sends the common request map as
     * a local OTP request.
     */
    fun requestOtp() {
        topUpRevampModel.apply {
            denomination?.let {
                if (it.topupType == "HALA_TOPUP") {
                    val otpType = OtpType.OTP_TYPE_HALA_TOP_UP.value
                    val amount = it.amount ?: "0"
                    val msisdn = it.payeeMsisdn ?: ""
                    viewModel.apply {
                        // The spinner shown here is hidden by the passportData and amountData
                        // observers.
                        showProgressBar(true, isToDismiss = true)
                        commonUseCase.execute(
                            CommonRequestHashMap.generateHalaTopupOtpRequestHashMap(
                                otpType,
                                amount,
                                msisdn
                            ), ApiRequestType.GENERATEOTP,
                            CommonResponseRequestSetup(this)
                        )
                    }
                } else {
                    viewModel.apply {
                        showProgressBar(true, isToDismiss = true)
                        commonUseCase.execute(
                            TopUpRequestHashMap.commonRequestHashMap(),
                            ApiRequestType.LOCALGENERATEOTP,
                            ExecuteCommonRequestConfigurer(this)
                        )
                    }
                }
            }
        }
    }
}
