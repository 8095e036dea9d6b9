/*
 * Drives the OTP screen: it reads the login details passed in the intent, shows the formatted
 * mobile number and any starting error, and hands submit, resend, close and IME actions to
 * separate action classes that carry those details. Four LoginViewModel streams are observed, and
 * each emission is cast to its response type and passed to a new handler built for it. A 30-second
 * resend countdown survives leaving the app: onStop reads the seconds left from the timer label,
 * and onResume restarts the countdown from that value. The SMS receiver is registered in onResume
 * and unregistered in onPause, and it feeds otpSmsAction.
 */
package qa.ooredoo.omm.ui.login

import android.widget.ImageButton

import android.text.BidiFormatter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import android.text.Editable
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.data.model.responsemodel.GuestLoginResponse
import app.databinding.EnterOtpBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils

class EnterOtpActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Milliseconds left on the resend countdown; onStop overwrites it and onResume resets it to
     * the full 30000 after restarting the timer.
     */
    private var resendTimerMillis = 30000L
    /**
     * True until the first onResume has started the countdown.
     */
    private var timerPending = true

    override fun getLayoutId(): Int = R.layout.activity_enter_otp

    /**
     * Scoping the provider to this activity's viewModelStore keeps one LoginViewModel for the
     * activity's lifetime, shared by every observer and action below.
     */
    override fun createViewModel(): BaseViewModel {
        val factory = viewModelFactory
        val store = viewModelStore
        val defaultExtras = defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(store, factory, defaultExtras)
        return viewModelProvider[LoginViewModel::class.java]
    }

    /**
     * Back goes through the close button so it gets the same debounced close action.
     */
    override fun handleBackPress() {
        (binding as EnterOtpBinding).imgBtnClose.performClick()
    }

    override fun setupViews() {
        with(intent) {
            val mMsisdn = getStringExtra("msisdn").orEmpty()
            val mIsdCode = getStringExtra("isdCode").orEmpty()
            val mCredential = getStringExtra("credential").orEmpty()
            val mCredentialStatus = getStringExtra("credentialStatus").orEmpty()
            val qid = getStringExtra("qid").orEmpty()
            val errorCode = getStringExtra("errorCode").orEmpty()

            // For example, isd code "+974" gives "+974 " plus the grouped digits and a trailing
            // period; the bidi wrap keeps this order intact when the layout runs right-to-left.
            val msisdn = "$mIsdCode ${CommonUtils.formatDigitsGroup(mMsisdn)}."
            (binding as EnterOtpBinding).tvMobileNo.text =
                BidiFormatter.getInstance().unicodeWrap(msisdn)
            // Submit starts disabled; the OTP field watcher registered below is the only thing
            // here that can change it.
            CommonUtils.setButtonEnabledState((binding as EnterOtpBinding).btnSubmitOtp, false)
            // CommonUtils.isArabicSwitchOn and CommonUtils.hasError are shared static flags, so
            // setting them here affects any other code that reads them.
            CommonUtils.isArabicSwitchOn = false
            (binding as EnterOtpBinding).tvResendTimer.text = "0:00"

            val isFromRegistration = intent?.getBooleanExtra("isRegistration", false) ?: false

            // The darker close icon is used only when neither a credential nor a credential status
            // was passed in.
            if (mCredential == "" && mCredentialStatus == "") {
                (binding as EnterOtpBinding).imgBtnClose.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@EnterOtpActivity,
                        R.drawable.ic_close_blue_darker
                    )
                )
            }

            // An empty error code clears the field error. Any other code is also pushed into the
            // view model, and its mapped message is shown on the OTP field.
            if (errorCode == "") {
                CommonUtils.hasError = false
                (binding as EnterOtpBinding).edtOtpLayout.error = null
                (binding as EnterOtpBinding).edtOtp.postInvalidate()
            } else {
                (viewModel as LoginViewModel).errorCodeLiveData.value = errorCode
                CommonUtils.hasError = true
                (binding as EnterOtpBinding).edtOtpLayout.error =
                    CommonUtils.getErrorMessage(applicationContext, errorCode, "")
                (binding as EnterOtpBinding).edtOtp.postInvalidate()
            }
            (binding as EnterOtpBinding).edtOtp.addTextChangedListener(
                EnterOtpFieldWatcher(
                    this@EnterOtpActivity
                )
            )
            // The 2000 ms debounce stops a double tap from submitting the same OTP twice.
            setDebouncedClickListener(
                (binding as EnterOtpBinding).btnSubmitOtp, 2000L,
                OtpSubmitAction(
                    this@EnterOtpActivity,
                    mCredential,
                    mCredentialStatus,
                    mMsisdn,
                    mIsdCode,
                    qid
                )
            )
            (binding as EnterOtpBinding).edtOtp.setOnEditorActionListener(
                LoginImeDoneListener(8, this@EnterOtpActivity)
            )
            (binding as EnterOtpBinding).tvResend.setOnClickListener {
                (binding as EnterOtpBinding).edtOtp.setText("")
                (binding as EnterOtpBinding).btnResend.performClick()
            }
            // The resend text view clears the field and clicks this button, so both ways of
            // resending share this one debounce.
            setDebouncedClickListener(
                (binding as EnterOtpBinding).btnResend, 2000L,
                ResendOtpAction(this@EnterOtpActivity, mCredentialStatus, qid)
            )

            (viewModel as LoginViewModel).run {
                // A new handler is built for each emission, so a handler keeps no state from one
                // response to the next.
                loginResultLiveData.observe(
                    this@EnterOtpActivity,
                    ObserverAdapter(0) { EnterOtpResponseHandler(this@EnterOtpActivity, this)(it as CommonResponse) }
                )
                errorLiveData5.observe(
                    this@EnterOtpActivity,
                    ObserverAdapter(1) {
                        // Receives the isFromRegistration flag and the msisdn from the intent,
                        // together with the guest login response.
                        EnterOtpGuestLoginResultAction(
                            this@EnterOtpActivity,
                            isFromRegistration,
                            mMsisdn
                        )(it as GuestLoginResponse)
                    }
                )
                timerLiveData.observe(
                    this@EnterOtpActivity,
                    ObserverAdapter(2) {
                        // Despite the stream's name, each value is cast to
                        // CheckLoginCredentialResponse, and the cast throws if anything else
                        // arrives.
                        CheckCredentialResultAction(
                            this@EnterOtpActivity,
                            this,
                            mCredential,
                            mMsisdn,
                            mIsdCode,
                            mCredentialStatus
                        )(it as CheckLoginCredentialResponse)
                    }
                )
                loadingLiveData.observe(
                    this@EnterOtpActivity,
                    ObserverAdapter(3) { EnterOtpStatusHandler(this@EnterOtpActivity)(it as CommonResponse) }
                )

                // The close action gets every intent value, so closing can pass the login context
                // on.
                setDebouncedClickListener(
                    (binding as EnterOtpBinding).imgBtnClose, 2000L,
                    EnterOtpTimerFinishedAction(
                        this@EnterOtpActivity,
                        mMsisdn,
                        mIsdCode,
                        mCredential,
                        mCredentialStatus,
                        qid
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as LoginViewModel).run {
            val keyScreen = getScreenKey("")
            loginUseCase.trackEvent("view", keyScreen, getSelectedLanguage(), "")
        }
        CommonUtils.scheduleDelayedTask(this)
        // Restarts the countdown on the first resume, or when onStop saved a partial value. For
        // example, 17000 restarts from 17 s; 0 or a full 30000 leaves the timer alone.
        if ((timerPending //The 1st time onResume() is executed
                    || resendTimerMillis in 1L..<30000L)
        ) //Subsequent onResume()s are executed (Eg: when user comes back after leaving the app)
        {
            CommonUtils.setResendTimerState(
                this,
                (binding as EnterOtpBinding).tvResendTimer,
                ((binding as EnterOtpBinding).imgResend as ImageButton),
                (binding as EnterOtpBinding).tvResend,
                "timerStart",
                resendTimerMillis
            )
            // After the restart the saved value goes back to the full 30000, so the next onStop is
            // what sets the resume point again.
            timerPending = false;
            resendTimerMillis = 30000L;
        }
        // Registered on every resume, and onPause unregisters it.
        registerSmsReceiver(this::otpSmsAction)

    }

    override fun onStop() {
        super.onStop()
        //Save the timer value of resend OTP, to restore while coming back to this activity.
        val timeLeftStr = (binding as EnterOtpBinding).tvResendTimer.text?.toString()?.takeIf { it.isNotEmpty() }

        // Only the part after the colon is read as seconds. For example, "0:17" becomes 17, and an
        // empty label gives 0.
        resendTimerMillis = timeLeftStr?.split(":")?.get(1)?.toLong() ?: 0

        // Seconds become milliseconds, so 17 becomes 17000, and 0 stays 0.
        if (resendTimerMillis > 0) resendTimerMillis *= 1000

        // Stops the running countdown; it restarts in onResume.
        CommonUtils.setResendTimerState(
            this,
            (binding as EnterOtpBinding).tvResendTimer,
            ((binding as EnterOtpBinding).imgResend as ImageButton),
            (binding as EnterOtpBinding).tvResend,
            "timerStop",
            30000L
        )
    }

    override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so calling it twice does no harm.
            applicationContext.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was not registered.
        }
    }

    // Fills in the OTP read from SMS and submits it once complete.
    fun otpSmsAction(otp: String) {
        (binding as EnterOtpBinding).edtOtp.text = Editable.Factory.getInstance().newEditable(otp)
        // Submits automatically only when the filled text is exactly 4 characters; any other
        // length leaves it for the user.
        if ((binding as EnterOtpBinding).edtOtp.text.toString().length == 4) {
            (binding as EnterOtpBinding).btnSubmitOtp.performClick()
        }
    }

    companion object {
        /** Fills in and submits the OTP the SMS retriever read (the SMS callbacks call it). */
        fun autoFillOtp(activity: EnterOtpActivity, otp: String) {
            // Delegates to the instance method, so SMS code and direct calls follow the same
            // fill-and-submit path.
            activity.otpSmsAction(otp)
        }
    }
}
