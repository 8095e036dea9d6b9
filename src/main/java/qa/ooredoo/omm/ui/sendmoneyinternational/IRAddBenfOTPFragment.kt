/*
 * Bottom sheet that checks an OTP before a beneficiary is added in the international send-money
 * flow. onViewCreated reads the recipient data from the arguments, sets up the host activity's
 * toolbar, requests the OTP, and wires the resend, submit and input controls. It also hooks five
 * view-model streams to handler objects that call back into this fragment. The resend countdown
 * survives stop and resume: onStop saves the seconds left on the timer text into timeRemaining,
 * and onResume restarts the timer from that value. The SMS OTP listener is registered in onResume
 * and removed in onPause, so it is live only while the sheet is resumed.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import com.bumptech.glide.AppUtils
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.MgField
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.payments.InputWatcher
import qa.ooredoo.omm.ui.payments.PaymentActionInvoker
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter
import app.util.CommonUtils
import app.util.OtpType
import app.util.PromoConstants

class IRAddBenfOTPFragment : BaseBottomSheetFragment<OtpVerifyBinding, IrEnterAmountViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only inside onViewCreated's arguments block, so the fragment must be given
     * arguments before the OTP request reads it.
     */
    lateinit var capturedRecipientInfo: CapturedRecipientInfo

    var fragmentTransaction: FragmentTransaction? = null

    var recipientFields = arrayListOf<MgField>()

    var relation = ""

    var selectFragment = ""

    val recipientInfo: RecipientInfo = RecipientInfo()

    /**
     * Holds the captured amount only when selectFragment is "fx_rate"; otherwise it stays empty.
     */
    var fieldValue: String? = ""
    /** The fx amount kept above, under the name the add-beneficiary answer's handler reads. */
    val savedFieldValue: String? get() = fieldValue

    var additionalData: CapturedRecipientInfo = CapturedRecipientInfo()

    // The recipient and its captured data under the names the status handlers use.
    val blankRecipientInfo: RecipientInfo
        get() = recipientInfo
    var blankAdditionalData: CapturedRecipientInfo
        get() = additionalData
        set(value) { additionalData = value }

    var otpTimerHelper = InternalRecipientInfo()
    /**
     * Milliseconds left on the resend countdown; 30000 is the full window and also means "no
     * partial countdown to resume".
     */
    var timeRemaining: Long = 30000
    /**
     * Makes the first onResume start the countdown even though timeRemaining is still the full
     * 30000.
     */
    var firstTimeIsLaunch = true

    override fun getLayoutId(): Int = R.layout.enter_otp_fragment

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()

        viewModel.logEvent("view", getAnalyticsKey("MONEY_GRAM"), "")
        CommonUtils.scheduleDelayedTask(requireActivity())

        // Restarts the timer only for a partial countdown or on first launch. For example, a stop
        // at 12 seconds saved 12000, so the timer resumes from 12000. A stop at 0 saved 0, so the
        // timer is not restarted.
        if ((timeRemaining in 1..29999 || firstTimeIsLaunch)) {
            CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", timeRemaining)
            firstTimeIsLaunch = false
            // Resets to the full window so that a later resume without a saved partial countdown
            // does not restart the timer.
            timeRemaining = 30000
        }

        // Each OTP read from an SMS is written into the input field through otpSmsAction.
        val action = { value: String -> otpSmsAction(value) }
        registerSmsListener(action)
    }

    override fun onStop() {
        super.onStop()
        // Takes the part after the first colon of the timer text; empty text gives null and a
        // saved time of 0.
        val countDown = binding.tvResendTimer.text?.toString()?.ifEmpty { null }?.split(":")?.get(1)
        timeRemaining = if (countDown != null) {
            val totalSeconds = countDown.toLong()
            // Converts seconds to milliseconds, for example "00:25" gives 25 and then 25000; zero
            // is kept as 0.
            if (totalSeconds > 0) totalSeconds * 1000 else totalSeconds
        } else 0

        // Stops the countdown while the sheet is not visible; the saved timeRemaining is what
        // onResume restarts from.
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000)
    }

    override fun initViews() {
        // The menu provider is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(22), viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.screenFlag = false

        PromoConstants.screenName = "ir_enter_otp_benf_add"

        fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // Submit starts disabled until the input allows it.
        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)

        // Set Static Info
        val mobileNumberIsd = viewModel.sharedPref.preferences.getString("g_loginIsdCode", "") + " " + CommonUtils.formatDigitsGroup(viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") ?: "") + "."
        // Shows the ISD code, a space, the grouped login number and a full stop; a missing
        // preference gives an empty part.
        binding.titleText.text = mobileNumberIsd

        CommonUtils.progressVisible = false
        viewModel.showProgressBar(false, false)

        arguments?.apply {
            // "relation", "recipientDataFieldValues" and "selectFragment" must be present, because
            // the casts and the !! fail otherwise; "additionalData" is optional and falls back to
            // an empty CapturedRecipientInfo.
            relation = IntentExtras.getSerializable(this, "relation", String::class.java) as String
            val statics = IntentExtras.getSerializable(this, "recipientDataFieldValues", ArrayList::class.java) as ArrayList<MgField>
            recipientFields = statics

            val additional = IntentExtras.getParcelable(requireArguments(), "additionalData", CapturedRecipientInfo::class.java)
            capturedRecipientInfo = additional ?: CapturedRecipientInfo()
            selectFragment = getString("selectFragment")!!

            if (selectFragment == "fx_rate") {
                fieldValue = capturedRecipientInfo.amount
            }
        }

        // "fx_rate" means the host is FxRateActivity; any other value requires a SendMoneyActivity
        // host, or the cast fails.
        if (selectFragment == "fx_rate") {
            (activity as FxRateActivity).setupToolbar()
        } else {
            (activity as SendMoneyActivity).setupSimpleToolbar()
        }

        (activity as AppCompatActivity).supportActionBar?.title = " "
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        val otpType = OtpType.OTP_TYPE_IR_EH_ADD_BENF.value
        // A new OTP is requested each time the view is created, using the captured beneficiary
        // name and first name.
        viewModel.requestOtp(otpType, capturedRecipientInfo.beneficiaryName, capturedRecipientInfo.firstName)

        // Resend
        setDebouncedClick(this, binding.tvResend, ClearAndSubmitOtpLambda(this))

        // OTP Input
        binding.otpInput.addTextChangedListener(InputWatcher(InputWatcher.KIND_ADD_BENEFICIARY_OTP, this))
        setDebouncedClick(this, binding.btnResend, OtpTimerStartAction(this))
        setDebouncedClick(this, binding.btnSubmitOtp, SubmitOtpClickAction(this))

        binding.otpInput.setOnEditorActionListener(ImeDoneListener(23, this))

        // Observe sending response
        viewModel.otpResponseLiveData.observe(viewLifecycleOwner, CallbackAdapter(18, OtpResponseHandler2(this, viewModel)))
        // Each stream is wrapped in a CallbackAdapter of kind 18 and observed on the view
        // lifecycle, so the handlers stop receiving once the view is destroyed.
        viewModel.validateResponseLiveData.observe(viewLifecycleOwner, CallbackAdapter(18, ValidateBeneficiaryResponseHandler(this, viewModel)))
        viewModel.otpResultLiveData.observe(viewLifecycleOwner, CallbackAdapter(18, OtpResultCallback(this)))
        viewModel.otpResult.observe(viewLifecycleOwner, CallbackAdapter(18, BeneficiaryStatusHandler(this)))
        viewModel.addBenfResponseLiveData.observe(viewLifecycleOwner, CallbackAdapter(18, AddBenfOtpResponseHandler(this)))
    }

    override fun createViewModel(): IrEnterAmountViewModel =
        ViewModelProvider(this, viewModelFactory)[IrEnterAmountViewModel::class.java]

    /** The analytics key of a PI type, under the name the status sheet's actions use. */
    fun buildEventParams(piTypeKey: String): String = getAnalyticsKey(piTypeKey)

    // The recipient-status sheet's buttons (BeneficiaryStatusHandler): kinds 9 to 17 of the
    // merged PaymentActionInvoker, in the order the handler hands them to the sheets.
    private fun statusAction(name: String, kind: Int) {
        // Builds an invoker from the method name, a no-argument void descriptor and the kind
        // number, then runs it at once.
        PaymentActionInvoker(0, this, IRAddBenfOTPFragment::class.java, name, "$name()V", 0, kind).invoke()
    }
    fun listenerEditRecipient() = statusAction("listenerEditRecipient", 9)
    fun listenerDismiss() = statusAction("listenerDismiss", 10)
    fun listenerPendingAmlOk() = statusAction("listenerPendingAmlOk", 11)
    /**
     * Calls the companion's openCallCenter directly instead of going through the invoker.
     */
    fun listenerCustomerCenter() = openCallCenter()
    fun listenerBlockedStatus() = statusAction("listenerBlockedStatus", 13)
    fun listenerCancel() = statusAction("listenerCancel", 14)
    fun listenerVisitShop() = statusAction("listenerVisitShop", 16)
    fun listenerDeleteBeneficiary() = statusAction("listenerDeleteBeneficiary", 17)

    companion object {
        /** The call-centre action in the form the status sheet's actions call it. */
        @JvmStatic
        @JvmName("openCallCenterOf") // the extension below has the same JVM signature
        fun openCallCenter(fragment: IRAddBenfOTPFragment) = fragment.openCallCenter()

        // Logs the call-centre click, marks "call" as the last action, and opens the screen with
        // an empty country.
        @JvmStatic
        fun IRAddBenfOTPFragment.openCallCenter() {
            viewModel.logEvent("click", "btn_call_center_click", getAnalyticsKey("MONEY_GRAM"))
            CommonUtils.lastAction = "call"
            AppUtils.openSendMoneyWithCountry(requireActivity(), "")
        }
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }
}
