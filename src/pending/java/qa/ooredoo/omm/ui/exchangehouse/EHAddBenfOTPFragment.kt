package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.PZj0cndW7H
import app.databinding.OtpVerifyBinding
import app.compat.getParcelableCompat
import app.compat.getSerializableCompat
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity
import app.util.CommonUtils
import app.util.OtpType
import app.util.PromoConstants

/**
 * Bottom sheet that requests an add-beneficiary OTP as soon as its view is created, then validates
 * the entered code. After that it routes by selectFragment, which is "eh_send",
 * "manage_beneficiaries" or "fx_rate".
 */
class EHAddBenfOTPFragment :
    BaseBottomSheetFragment<OtpVerifyBinding, EHAddBenfOTPViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var fragmentTransaction: FragmentTransaction

    private var recipientFields: ArrayList<EHField> = arrayListOf()

    lateinit var capturedRecipientInfo: CapturedRecipientInfo

    private var selectFragment: String = ""

    val recipientInfo: RecipientInfo = RecipientInfo()

    var fxRate = ""

    var additionalInfo: CapturedRecipientInfo = CapturedRecipientInfo()

    private var sendMoneyDraft: InternalRecipientInfo = InternalRecipientInfo()

    /**
     * Remaining resend countdown in milliseconds. onStop saves it and onResume restarts it. 30000
     * is the full window.
     */
    private var resendTimeoutMs = 30000L

    /**
     * Stays true until the first onResume starts the timer. Until then, resend clicks are ignored.
     */
    private var initialTimer: Boolean = true

    override fun initViews() {
        val menuHost: MenuHost = requireActivity()
        // The provider is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        menuHost.addMenuProvider(AmlBeneficiaryMenuProvider(6), viewLifecycleOwner)
    }

    /**
     * The SMS receiver is registered in onResume and removed here, so it only listens while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        // Stop listening for the OTP SMS
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()

        // capturedRecipientInfo is only assigned in onViewCreated when arguments exist, so this
        // fragment requires arguments.
        viewModel.trackScreen("view", getAnalyticsKey(CommonUtils.mapPiTypeCode(capturedRecipientInfo.piType)), "")

        CommonUtils.scheduleDelayedTask(requireActivity())

        // Restarts the timer only when it had 1..29999 ms left, or on the first resume. A stop at
        // "00:00" saves 0, so the timer is not restarted. The value is then reset to 30000, which
        // is outside the range. A later resume without an onStop in between therefore leaves the
        // running timer alone.
        if (resendTimeoutMs in 1..<30000L || initialTimer) {
            CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", resendTimeoutMs,)
            initialTimer = false
            resendTimeoutMs = 30000L
        }

        // Register SMS Listener
        registerSmsListener(::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()

        // The timer text is read as "mm:ss", and only the part after the first colon is used. For
        // example, "00:25" becomes 25000 ms.
        val timerText = binding.tvResendTimer.text?.toString()

        val timeout = if (!timerText.isNullOrEmpty()) {
            val secondsPart = timerText.split(":")[1]
            val seconds = secondsPart.toLong()

            // Converts seconds to milliseconds. Zero stays zero.
            if (seconds > 0) seconds * 1000 else seconds
        } else {
            0L
        }

        resendTimeoutMs = timeout

        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000L,)
    }

    override val layoutId: Int
        get() = R.layout.enter_otp_fragment

    override fun createViewModel(): EHAddBenfOTPViewModel {
        return ViewModelProvider(this, viewModelFactory)[EHAddBenfOTPViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Reset Flag
        CommonUtils.otpFlowActive = false

        super.onViewCreated(view, savedInstanceState)
        PromoConstants.screenName = "eh_enter_otp_benf_add"
        fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

        // Submit stays disabled until otpChange accepts the input.
        CommonUtils.setButtonEnabled(binding.btnSubmitOtp, false)

        val formattedMsisdn =
            CommonUtils.formatDigitsGroup(
                viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") ?: "",
            )
        binding.titleText.text =
            viewModel.sharedPref.preferences.getString("g_loginIsdCode", "") +
                " " +
                formattedMsisdn + "."

        CommonUtils.resendEnabled = false

        viewModel.showProgressBar(false, false)

        if (arguments !== null) {
            // Only checks that a relation was passed
            arguments?.getSerializableCompat("relation", String::class.java) as String

            recipientFields = arguments?.getSerializableCompat("recipientDataFieldValues", ArrayList::class.java) as ArrayList<EHField>
            capturedRecipientInfo = requireArguments().getParcelableCompat("additionalData", CapturedRecipientInfo::class.java)
                ?: CapturedRecipientInfo()
            // Throws if "selectFragment" is absent.
            selectFragment = arguments?.getString("selectFragment")!!
            if (selectFragment == "fx_rate") {
                fxRate = capturedRecipientInfo.exchangeRate
            }
        }

        // ✅ Show toolbar and set title
        if (selectFragment == "fx_rate") {
            (activity as FxRateActivity).setupToolbar()
        } else {
            (activity as SendMoneyActivity).setupSimpleToolbar()
        }
        (activity as AppCompatActivity).supportActionBar!!.run {
            title = " "
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

        // Request OTP
        viewModel.requestAddBeneficiaryOtp(
            OtpType.OTP_TYPE_IR_EH_ADD_BENF.value,
            capturedRecipientInfo.countryName,
            capturedRecipientInfo.firstName,
        )

        // Resend OTP
        binding.tvResend.setDebouncedClick(ResendClickAction(this))

        // Handle OTP Input Change -> Enable Next Button
        binding.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                otpChange()
            }
        })

        // Resend button -> restart the timer and request a new OTP
        binding.btnResend.setDebouncedClick {
            activity?.runOnUiThread {
                // Ignores clicks that arrive before the first onResume has started the timer.
                if(initialTimer) return@runOnUiThread
                // Stops the current countdown before requesting a new code.
                CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000L,)

                CommonUtils.otpFlowActive = true
                viewModel.requestAddBeneficiaryOtp(
                    OtpType.OTP_TYPE_IR_EH_ADD_BENF.value,
                    capturedRecipientInfo.countryName,
                    capturedRecipientInfo.firstName,
                )
            }
        }

        // Set Debounced Click Listener on Submit Button -> Validate Otp
        binding.btnSubmitOtp.setDebouncedClick {
            viewModel.validateOtp(
                OtpType.OTP_TYPE_IR_EH_ADD_BENF.value,
                capturedRecipientInfo.countryName,
                capturedRecipientInfo.firstName,
                binding.otpInput.text.toString(),
                "AddBeneficiaryOTP",
            )
        }

        // Done action on OTP input
        binding.otpInput.setOnEditorActionListener(ImeDoneListener(activity = requireActivity()) {
            binding.btnResend.performClick()
        })

        viewModel.exchangeHouseLiveData.value.observe(viewLifecycleOwner, AddBenfOtpResponseHandler())
        viewModel.bankListLiveData.value.observe(viewLifecycleOwner, EHAddBenfOtpResponseHandler())
        viewModel.otpLiveData.value.observe(viewLifecycleOwner, EHAddBenfOtpStateSetter())
        viewModel.beneficiaryLiveData.observe(viewLifecycleOwner, AddBenfStatusHandler())
        viewModel.recipientLiveData.value.observe(viewLifecycleOwner, AddBenefOtpResponseHandler())
    }

    /**
     * On failure, shows the service's response description as an OTP error. Success needs no
     * action here.
     */
    inner class AddBenfOtpResponseHandler : NetworkResponseHandler.ResponseHandler<AddBeneficiaryResponse>() {
        override fun handle(data: AddBeneficiaryResponse) {
            viewModel.showProgressBar(false)
            if (!data.isSuccess()) {
                CommonUtils.showOtpErrorToActivity(requireActivity(), data.data?.serviceResponse?.serviceResponseData?.responseDescription.toString())
            }
        }
    }

    inner class EHAddBenfOtpResponseHandler : NetworkResponseHandler.ResponseHandler<FetchInfoFromRoutingResponse>() {
        override fun handle(data: FetchInfoFromRoutingResponse) {
            viewModel.showProgressBar(false)
            if (data.isSuccess()) {
                // Navigates only while visible, so a response that arrives after the sheet is
                // hidden does nothing.
                if (isVisible) {
                    when (selectFragment) {
                        "eh_send" -> {
                            requireActivity().navigateActivity<SendMoneyActivity> {
                                putExtra("addBenfOtpCompleted", true)
                            }
                        }

                        "manage_beneficiaries" -> {
                            navigateActivity<EHActivity> {
                            }
                        }

                        "fx_rate" -> {
                            navigateActivity<EHActivity> {
                            }
                        }
                    }
                    // Finishes the current activity after any successful visible response, even
                    // when selectFragment matches no branch.
                    requireActivity().finish()
                }
            }
        }
    }

    inner class AddBenfStatusHandler : NetworkResponseHandler.ResponseHandler<String>() {
        override fun handle(data: String) {
            viewModel.showProgressBar(false)
            // The status check is case-insensitive. Any string containing "processed" counts.
            if (data.uppercase().contains("PROCESSED") && isVisible) {
                when (selectFragment) {
                    "eh_send" -> {
                        navigateTo(EHAddBenfOTPFragmentDirections.fromOtpToEhRecipient(recipientFields = recipientFields.toTypedArray(), additionalData = capturedRecipientInfo, relation = "other"))
                    }

                    "manage_beneficiaries" -> {
                        navigateTo(EHAddBenfOTPFragmentDirections.fromOtpToEhManage(indexList = CommonUtils.mapIndex(capturedRecipientInfo.piType)))
                    }

                    "fx_rate" -> {
                        // fxRate text is the title text, then the converted amount with ".00"
                        // removed, then the fee label. For example, "1,250.00" becomes "1,250".
                        navigateTo(
                            EHAddBenfOTPFragmentDirections.fromOtpToFxRateTransfer(
                                recipientInfo = capturedRecipientInfo,
                                fxRate =
                                    binding.titleText.text.toString() +
                                        CommonUtils.formatConvertedAmount(
                                            capturedRecipientInfo.sendAmount,
                                            CommonUtils.roundDecimal(fxRate).toString(),
                                            binding.titleText.text.toString(),
                                            capturedRecipientInfo.piType,
                                            capturedRecipientInfo.sendCurrency,
                                        )?.replace(".00", "") + getString(R.string.application_fee_fx_rate),
                            ),
                        )
                    }
                }
            }
        }
    }

    inner class EHAddBenfOtpStateSetter : NetworkResponseHandler.ResponseHandler<String>() {
        override fun handle(data: String) {
            setOtpState(data, binding.titleText, binding.btnSubmitOtp, binding.otpInput, binding.btnResend)
        }
    }

    inner class AddBenefOtpResponseHandler : NetworkResponseHandler.ResponseHandler<RecipientInfo>() {
        override fun handle(data: RecipientInfo) {
            viewModel.showProgressBar(false)
            if (data.isSuccess() && isVisible) {
                // Manage-beneficiaries goes straight to the list. The other flows first fetch the
                // recipient status.
                if (selectFragment == "manage_beneficiaries") {
                    navigateTo(EHAddBenfOTPFragmentDirections.fromOtpToEhManage(indexList = CommonUtils.mapIndex(capturedRecipientInfo.piType)))
                } else {
                    viewModel.getRecipientStatus()
                }
            }
            // Runs whether or not the call succeeded. It resets the timer label and disables
            // resend.
            if (isVisible) {
                binding.tvResendTimer.text = getString(R.string.resend_available_in)
                binding.btnResend.isEnabled = false
            }
        }
    }

    /**
     * Runs after every edit and enables submit only when setOtpValidation accepts the code.
     */
    private fun otpChange() = setOtpValidation(binding.otpInput, binding.btnSubmitOtp)

    fun onCallCenterClick() {
        viewModel.trackScreen("click", "btn_call_center_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        CommonUtils.lastCallAction = "call"
        PZj0cndW7H.u(requireActivity(), "")
    }
}
