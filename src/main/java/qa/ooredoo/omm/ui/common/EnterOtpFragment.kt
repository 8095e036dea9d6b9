/*
 * Bottom sheet that asks for an OTP for a wallet or bank transfer, lets the user type it or fills
 * it from an SMS, and submits it. The flow is picked from recipientInfo.payeeType ("0" means
 * wallet) or, otherwise, from the shared CommonUtils.recipientType (QNB account or mobile, or
 * other banks). The same three-way choice drives the first request, the resend button and the
 * analytics event. Replies arrive through the view model's LiveData and are passed to separate
 * handler objects, one per state. A 30-second resend timer is saved from its on-screen text in
 * onStop and restarted with the saved remainder in onResume.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.compat.IntentExtras.getParcelable
import app.databinding.OtpVerifyBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.CommonUtils
import app.util.OtpType
import app.util.PromoConstants
import app.watchers.FieldTextWatcher

class EnterOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, OtpViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the arguments under CommonUtils.REQUEST_TAG_KEY; stays "" when that key is
     * missing.
     */
    var requestTag: String = ""
    lateinit var recipientInfo: CapturedRecipientInfo
    var p2pEnabled: Boolean = false
    /**
     * Milliseconds the resend timer starts from in onResume; onStop saves the remaining time here,
     * and every timer start resets it to the full 30 seconds.
     */
    var timerMillis = 30_000L
    /**
     * True until the first onResume has started the timer, so the first showing always starts it
     * even at a full 30 seconds.
     */
    var timerPending = true

    override fun getLayoutId() = R.layout.enter_otp_fragment

    override fun initViews() {
        // Clears the shared OTP-flow flag each time the views are set up.
        CommonUtils.otpFlowActive = false
        when {
            // The host must be an OoredooWalletActivity for payeeType "0" and a
            // LocalTransferActivity for every other type, or the cast throws.
            recipientInfo.payeeType == "0" -> {
                (activity as OoredooWalletActivity).hideHeader()
            }

            else -> {
                (activity as LocalTransferActivity).hideCollapsingHeader()
            }
        }
        (activity as AppCompatActivity)
            .supportActionBar!!
            .apply {
                // A single space, not an empty string, is set as the action bar title.
                this.title = " "
                this.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            }
        arguments?.let {
            requestTag = it.getString(CommonUtils.REQUEST_TAG_KEY) ?: ""
            // Reads false when the arguments lack "p2pForServiceEnabled".
            p2pEnabled = it.getBoolean("p2pForServiceEnabled")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PromoConstants.currentScreen = "enter_otp"
        arguments?.let {
            // recipientInfo is replaced only when the arguments carry "recipientData"; later code
            // reads it without a check, so it must be set by then.
            if (getParcelable(requireArguments(), "recipientData", CapturedRecipientInfo::class.java) != null) {
                recipientInfo = getParcelable(requireArguments(), "recipientData", CapturedRecipientInfo::class.java)!!
            }
        }

        // Begun here but not committed here; it is handed to TransferOtpResponseHandler, which
        // uses it for the next screen.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The subtitle is built as the ISD code, a space, the grouped login number and a full
        // stop, both read from shared preferences.
        val mobileNumber = CommonUtils.formatDigitsGroup(viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!)
        val mobileCode = viewModel.sharedPref.preferences.getString("g_loginIsdCode", "")
        val otpSubtitle = "$mobileCode $mobileNumber."
        // Submit starts disabled and the shared sending flag is cleared before the first request
        // goes out.
        CommonUtils.setButtonEnabledState(viewDataBinding.btnSubmitOtp, false)
        viewDataBinding.titleText.text = otpSubtitle
        CommonUtils.otpSending = false
        viewModel.showProgressBar(false, false)
        // First OTP request: wallet, then QNB account or mobile, then other banks; any other
        // recipientType sends no request.
        recipientInfo.apply {
            if (payeeType == "0") {
                viewModel.requestWalletOtp(payee, amount)
            } else if (CommonUtils.recipientType == "QNB_ACCOUNT" || CommonUtils.recipientType == "QNB_MOBILE") {
                viewModel.requestQnbOtp(OtpType.OTP_TYPE_LOCAL_TRANSFER_QNB.value, amount, payee)
            } else if (CommonUtils.recipientType == "OTHER_BANKS") {
                viewModel.requestOtherBankOtp(
                    OtpType.OTP_TYPE_LOCAL_TRANSFER_OTHER_BANK.value,
                    amount,
                    bankName,
                    payee,
                )
            }
        }

        val textWatcher = FieldTextWatcher(FieldTextWatcher.ENTER_OTP, this)
        viewDataBinding.otpInput.addTextChangedListener(textWatcher)

        // Bind events
        viewDataBinding.btnResend.setDebouncedClick {
            if (recipientInfo.payeeType == "0") {
                viewModel.requestWalletOtp(recipientInfo.payee, recipientInfo.amount)
            } else if (CommonUtils.recipientType == "QNB_ACCOUNT" || CommonUtils.recipientType == "QNB_MOBILE") {
                viewModel.requestQnbOtp(
                    OtpType.OTP_TYPE_LOCAL_TRANSFER_QNB.value,
                    recipientInfo.amount,
                    recipientInfo.payee,
                )
            } else if (CommonUtils.recipientType == "OTHER_BANKS") {
                viewModel.requestOtherBankOtp(
                    OtpType.OTP_TYPE_LOCAL_TRANSFER_OTHER_BANK.value,
                    recipientInfo.amount,
                    recipientInfo.bankName,
                    recipientInfo.payee,
                )
            }
            // Shows the progress bar, restarts the timer from timerMillis, then resets timerMillis
            // to 30 seconds so the next start is a full one.
            viewModel.showProgressBar(true, false)
            CommonUtils.setResendTimerState(requireContext(), viewDataBinding.tvResendTimer, viewDataBinding.btnResend, viewDataBinding.tvResend, "timerStart", timerMillis)
            timerMillis = 30_000L
        }

        viewDataBinding.tvResend.setOnClickListener {
            // Routes the text link through the button, so both share its debounce and its resend
            // logic.
            viewDataBinding.btnResend.performClick()
        }

        viewDataBinding.btnSubmitOtp.setDebouncedClick {
            // SubmitOtpAction is built fresh for each tap and invoked right away with this
            // fragment.
            SubmitOtpAction(this)()
            CommonUtils.hideKeyboard(requireActivity())
        }

        // The keyboard's Done action only closes the keyboard and consumes the event; it does not
        // submit the OTP.
        viewDataBinding.otpInput.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                CommonUtils.hideKeyboard(requireActivity())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        val otpViewModel = viewModel

        // The auth reply of a bank transfer (P2P's goes to txnStatusState) opens the submitted
        // screen through the transaction begun above.
        otpViewModel.otpSendState.value.observe(viewLifecycleOwner) { response ->
            TransferOtpResponseHandler(otpViewModel, this, transaction)(response as TransactionPreAuthNAuthResponse)
        }

        // A wallet transfer's failed auth reply, or the status polled after its success.
        otpViewModel.txnStatusState.value.observe(viewLifecycleOwner) { response ->
            if (response is TransactionPreAuthNAuthResponse) OtpVerifyResponseHandler(this, otpViewModel)(response)
            else OtpTxnStatusHandler(this)(response as CommonGetTxnStatusResponse?)
        }

        // Replies to the OTP request, which also covers each resend.
        otpViewModel.resendState.observe(viewLifecycleOwner) { OtpStepOneHandler(this, otpViewModel)(it) }

        // Replies to the OTP verification step.
        otpViewModel.verifyState.observe(viewLifecycleOwner) { OtpStepTwoHandler(this, otpViewModel)(it) }
    }

    override fun onResume() {
        super.onResume()
        // Sends one "view" event keyed by the flow; a bank recipientType outside the three known
        // values sends none.
        if (recipientInfo.payeeType == "0") {
            viewModel.trackClick("view", getAnalyticsKey("OOREDOO_WALLET"), "")
        } else {
            when {
                CommonUtils.recipientType == "QNB_ACCOUNT" -> {
                    viewModel.trackClick("view", getAnalyticsKey("QNB_ACCOUNT"), "")
                }
                CommonUtils.recipientType == "OTHER_BANKS" -> {
                    viewModel.trackClick("view", getAnalyticsKey("OTHER_BANKS"), "")
                }
                CommonUtils.recipientType == "QNB_MOBILE" -> {
                    viewModel.trackClick("view", getAnalyticsKey("QNB_MOBILE"), "")
                }
            }
        }
        // Clicks the input, then closes the keyboard 100 ms later; the isAdded check keeps
        // requireActivity from throwing if the fragment has been detached by then.
        viewDataBinding.otpInput.performClick()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                CommonUtils.hideKeyboard(requireActivity())
            }
        }, 100)

        // Restart the resend timer when it was interrupted or has not been started yet
        if (timerMillis in 1L until 30_000L || timerPending) {
            // For example, after onStop saved 12 s, the timer restarts from 12000 ms; a saved 0 or
            // a full 30000 restarts it only while timerPending is still true.
            CommonUtils.setResendTimerState(requireContext(), viewDataBinding.tvResendTimer, viewDataBinding.btnResend, viewDataBinding.tvResend, "timerStart", timerMillis)
            timerPending = false
            timerMillis = 30_000L
        }
        // Registered on every resume and removed in onPause, so SMS codes are read only while the
        // sheet is in the foreground.
        registerSmsListener(::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()
        // Remember the seconds left on the resend timer ("mm:ss") for the next onResume
        val timeStr = viewDataBinding.tvResendTimer.text
        // Only the part after the colon is read: "00:12" splits into "00" and "12", giving 12
        // seconds; a null or empty text gives 0.
        val lastTimeInSecs = timeStr?.toString()?.takeIf { it.isNotEmpty() }?.split(":")?.component2()?.toLong() ?: 0L
        // 12 seconds becomes 12000 ms; 0 stays 0, which onResume treats as a finished timer.
        timerMillis = if (lastTimeInSecs > 0) lastTimeInSecs.times(1000) else lastTimeInSecs
        // The timer is stopped only after its text has been read, because stopping it first could
        // change that text.
        CommonUtils.setResendTimerState(requireContext(), viewDataBinding.tvResendTimer, viewDataBinding.btnResend, viewDataBinding.tvResend, "timerStop", 30_000L)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerSmsListener in onResume.
        unregisterSmsReceiver()
    }

    /**
     * Scoped to this fragment's own store, so viewModelFactory must be injected before the base
     * class calls this.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[OtpViewModel::class.java]

    /** Closes the keyboard once the OTP request went out (the request handler posts it). */
    fun keyboardCloseByAccessibilityFeature() {
        CommonUtils.hideKeyboard(requireActivity())
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        viewDataBinding.otpInput.setText(otp)
    }
}
