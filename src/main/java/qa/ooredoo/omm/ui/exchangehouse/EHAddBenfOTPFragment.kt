/*
 * Bottom sheet that asks for a one-time code before an exchange-house recipient is added. On
 * creation it reads the recipient fields, captured recipient details and origin flow from its
 * arguments. It sets the toolbar of the matching host activity, requests the code through the view
 * model, and wires the input, resend, submit and SMS listener. The resend countdown is read back
 * from the timer text in onStop and restarted from that remainder in onResume. Each emission on
 * five LiveData streams goes to a new handler built with this fragment, and the public listener
 * methods are the actions of the recipient-status sheet's buttons.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.AppUtils
import app.databinding.OtpVerifyBinding
import app.compat.getParcelableCompat
import app.compat.getSerializableCompat
import javax.inject.Inject
import app.compliance.aml.SharedState
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import re.LocationLauncher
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

class EHAddBenfOTPFragment :
    BaseBottomSheetFragment<OtpVerifyBinding, ExchangeHouseViewModel2>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Begun once in onViewCreated and committed only by listenerEditRecipient, which stages its
     * replace on this same transaction.
     */
    lateinit var fragmentTransaction: FragmentTransaction

    var recipientFields: ArrayList<EHField> = arrayListOf()

    lateinit var capturedRecipientInfo: CapturedRecipientInfo

    /**
     * "fx_rate" means the sheet sits in FxRateActivity and its fragment container; any other value
     * means SendMoneyActivity and R.id.myFragment.
     */
    var selectFragment: String = ""

    val recipientInfo: RecipientInfo = RecipientInfo()

    var fxRate = ""

    /**
     * This and sendMoneyDraft are the values handed to the recipient form when Edit is chosen.
     */
    var additionalInfo: CapturedRecipientInfo = CapturedRecipientInfo()

    var sendMoneyDraft: InternalRecipientInfo = InternalRecipientInfo()

    /**
     * Countdown left in milliseconds, saved in onStop and used in onResume; 30000 is a full
     * 30-second countdown.
     */
    private var resendTimeoutMs = 30000L

    /**
     * Stays true until the first onResume starts the countdown, and while true the resend button's
     * click does nothing.
     */
    private var initialTimer: Boolean = true

    override fun initViews() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(AmlBeneficiaryMenuProvider(6), viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        // Stop listening for the OTP SMS
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackScreen("view", getAnalyticsKey(CommonUtils.mapPiTypeCode(capturedRecipientInfo.piType)), "")

        CommonUtils.scheduleDelayedTask(requireActivity())

        // The countdown restarts on the first resume or when a partial remainder was saved. For
        // example, stopping at "00:12" saves 12000, which is in range, so it resumes with 12 s. A
        // saved 0 leaves it stopped. Resetting to 30000 afterwards means a later resume without an
        // onStop in between does not restart it.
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

        val timerText = binding.tvResendTimer.text?.toString()

        val timeout = if (!timerText.isNullOrEmpty()) {
            // Expects "mm:ss" text and reads only the part after the colon, so any minutes are
            // dropped; the text must contain a colon.
            val secondsPart = timerText.split(":")[1]
            val seconds = secondsPart.toLong()

            // Positive seconds become milliseconds ("00:07" gives 7000); zero or less is kept as
            // is, which fails onResume's range check.
            if (seconds > 0) seconds * 1000 else seconds
        } else {
            0L
        }

        resendTimeoutMs = timeout

        // Halts the running countdown; the remainder has already been saved in resendTimeoutMs.
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000L,)
    }

    override fun getLayoutId(): Int = R.layout.enter_otp_fragment

    override fun createViewModel(): ExchangeHouseViewModel2 {
        return ViewModelProvider(this, viewModelFactory)[ExchangeHouseViewModel2::class.java]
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

        CommonUtils.setButtonEnabled(binding.btnSubmitOtp, false)

        // Falls back to an empty number when the preference is absent.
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

        // Inside this block the casts require "relation" and "recipientDataFieldValues", and
        // "selectFragment" must be present or the !! throws; missing "additionalData" falls back
        // to empty details.
        if (arguments !== null) {
            // Only checks that a relation was passed
            arguments?.getSerializableCompat("relation", String::class.java) as String

            recipientFields = arguments?.getSerializableCompat("recipientDataFieldValues", ArrayList::class.java) as ArrayList<EHField>
            capturedRecipientInfo = requireArguments().getParcelableCompat("additionalData", CapturedRecipientInfo::class.java)
                ?: CapturedRecipientInfo()
            selectFragment = arguments?.getString("selectFragment")!!
            // The exchange rate is kept only in the FX-rate flow.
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
            // A single space rather than an empty string, giving a visually blank title.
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
            // While the first countdown has not started yet, the tap is ignored. Otherwise the
            // countdown is stopped, the resend state is flagged and a new code is requested with
            // the same country and first name.
            activity?.runOnUiThread {
                if(initialTimer) return@runOnUiThread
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
        binding.btnSubmitOtp.setDebouncedClick(SubmitOtpAction(this))

        // Done action on OTP input
        binding.otpInput.setOnEditorActionListener(ImeDoneListener(1, this))

        // Each of these observers builds a new handler per emission. The !! calls require non-null
        // values from the bank-list, OTP, and beneficiary streams.
        viewModel.exchangeHouseLiveData.observe(viewLifecycleOwner) { AddBenfOtpResponseHandler(this, viewModel)(it as CommonResponse) }
        viewModel.bankListLiveData.observe(viewLifecycleOwner) { EHAddBenfOtpResponseHandler(this, viewModel)(it!!) }
        viewModel.otpLiveData.observe(viewLifecycleOwner) { EHAddBenfOtpStateSetter(this)(it!!) }
        viewModel.beneficiaryLiveData.observe(viewLifecycleOwner) { AddBenfStatusHandler(this)(it!!) }
        viewModel.recipientLiveData.observe(viewLifecycleOwner) { AddBenefOtpResponseHandler(this)(it as CommonResponse) }
    }

    /**
     * Runs after every edit of the code field, so the submit button tracks the current length.
     */
    private fun otpChange() = setOtpValidation(binding.otpInput, binding.btnSubmitOtp)

    /** Submit is enabled only once the whole six-digit code is entered. */
    private fun setOtpValidation(input: TextView, submit: View) =
        CommonUtils.setButtonEnabled(submit, input.text?.length == 6)

    /** The flow the sheet was opened from, by which the recipient-details step routes. */
    val baseActivity: String get() = selectFragment

    /** The amount the recipient-details step carries on to the amount screen. */
    val fxAmount: String get() = capturedRecipientInfo.amount

    /** A code read from the SMS is put in the field. */
    fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }

    // The recipient-status sheet's buttons (AddBenfStatusHandler).

    /** Edit: the recipient form, with the captured recipient and the draft of its fields. */
    fun listenerEditRecipient() {
        CommonUtils.enabledFlag = true
        // Uses the same flow test as the toolbar, so the form replaces the container of whichever
        // activity hosts this sheet.
        val containerId = if (selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment
        CommonUtils.screenName = "eh_enter_otp_benf_add"
        // The recipient form gets the captured recipient, the field draft and the origin flow, and
        // the entry goes on the back stack so Back returns here.
        fragmentTransaction.replace(containerId, OtherExchangeHouseRecipientInformationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("recipientData", additionalInfo)
                putParcelable("recipientInfo", sendMoneyDraft)
                putString("selectFragment", selectFragment)
            }
        }, null)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /** Dismiss: back to the home screen, closing the flow. */
    fun listenerDismiss() {
        val activity = requireActivity()
        // The home activity is started by its class name. finishAffinity then closes the current
        // activity and those below it in the task that share its affinity, so the flow cannot be
        // returned to.
        activity.startActivity(Intent().setClassName(activity, MAIN_ACTIVITY))
        activity.finishAffinity()
    }

    /** Okay on the pending-AML sheet: the send-money hub. */
    fun listenerPendingAmlOk() {
        // An empty country opens the send-money hub without a preselected country.
        AppUtils.openSendMoneyWithCountry(requireActivity(), "")
    }

    fun listenerCustomerCenter() {
        onCallCenterClick()
    }

    /** Additional information is needed: the recipient's management screen. */
    fun listenerBlockedStatus() {
        viewModel.trackScreen("click", "btn_adtnl_info_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        // Shared state is cleared first so only the exchange-house flag is carried into the
        // management screen.
        SharedState.reset()
        SharedState.isExchangeHouseFlow = true
        val activity = requireActivity()
        val intent = Intent(activity, RecipientManagementActivity::class.java)
        intent.putExtra("recipientData", recipientInfo)
        activity.startActivity(intent)
        // The host is finished only when it is itself the management screen; otherwise it stays
        // below the new one.
        if (activity.javaClass.simpleName == "RecipientManagementActivity") {
            activity.finish()
        }
    }

    fun listenerCancel() {
        listenerDismiss()
    }

    fun listenerVisitShop() {
        viewModel.trackScreen("click", "btn_visit_shop_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        CommonUtils.screenName = "visit_shop"
        LocationLauncher.openSsmLocations(requireContext(), "TYPE_STORE")
    }

    /** Delete on the rejected-details sheet: the recipient is deleted. */
    fun listenerDeleteBeneficiary() {
        viewModel.trackScreen("click", "btn_delete_benf_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        viewModel.showProgressBar(true, false)
        // Deletion is keyed by the recipient's pid with the other two request values empty; the
        // result comes back through ExchangeRequestBuilder.
        viewModel.sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientInfo.pid.toString(), "", ""),
            ApiRequestType.BENEFICIRYDELETE,
            ExchangeRequestBuilder(viewModel)
        )
    }

    /**
     * Records the call action, then opens the same send-money hub as the pending-AML Okay button.
     */
    fun onCallCenterClick() {
        viewModel.trackScreen("click", "btn_call_center_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        CommonUtils.lastCallAction = "call"
        AppUtils.openSendMoneyWithCountry(requireActivity(), "")
    }

    private companion object {
        /** The home screen, opened by name (the dashboard part's activity). */
        const val MAIN_ACTIVITY = "qa.ooredoo.omm.ui.dashboard.MainActivity"
    }
}
