/*
 * Runs the OTP step of an international send-money transfer. It shows the signed-in number and
 * asks the view model for a first OTP for the recipient read from the intent. Each control gets a
 * 2000 ms debounced handler, and the view model's two state LiveData are observed. A 30-second
 * resend countdown starts on the first resume, is saved from its on-screen text in onStop, and
 * restarts from the saved seconds in the next onResume. While the screen is resumed, an SMS
 * receiver fills the OTP field through otpSmsAction, and onPause unregisters it.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.EnterOtpBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter
import strings.StringUtils
import app.util.CommonUtils

class EnterOtpSendMoneyActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Recipient details from the "additionalData" extra. setupViews sets this, and onResume reads
     * its piType for the screen key, so it must be set before the first onResume.
     */
    lateinit var additionalInfo: CapturedRecipientInfo

    /**
     * Countdown length for the next timer start. onStop overwrites it with the seconds left, and
     * onResume resets it to 30000 after using it.
     */
    private var resendRemainingMillis: Long = 30000L
    /**
     * Stays true until the first onResume starts the countdown. That start is needed because 30000
     * is outside the 1..29999 range checked there.
     */
    private var timerPending = true

    override fun getLayoutId() = R.layout.activity_enter_otp
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[SendMoneyViewModel3::class.java]
    }

    override fun setupViews() {

        (binding as EnterOtpBinding).otpInput.requestFocus()
        (binding as EnterOtpBinding).btnCancel.visibility = View.VISIBLE
        CommonUtils.setButtonEnabledState((binding as EnterOtpBinding).btnSubmitOtp, false)
        // A missing stored login number falls back to an empty string, so formatDigitsGroup never
        // gets null. The label reads the ISD code, a space, the grouped number and a full stop.
        val msisdn = CommonUtils.formatDigitsGroup(viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") ?: "")
        (binding as EnterOtpBinding).tvMobileNo.text =
            StringUtils.join(viewModel.sharedPref.preferences.getString("g_loginIsdCode", ""), " ", msisdn) + "."

        // otpRequested is cleared and the delayed task is scheduled before the first OTP request
        // is sent below.
        CommonUtils.otpRequested = false
        CommonUtils.scheduleDelayedTask(this)
        if (IntentExtras.getParcelable(intent, "additionalData", CapturedRecipientInfo::class.java) != null) {
            additionalInfo = IntentExtras.getParcelable(intent, "additionalData", CapturedRecipientInfo::class.java)!!
        }
        (viewModel as SendMoneyViewModel3).requestFirstTimeC2AOtp(additionalInfo.firstName, additionalInfo.countryName, additionalInfo.amount)

        // Tapping the resend text is routed to ClickSubmitButton. Every listener here is given a
        // 2000 ms interval.
        setDebouncedClickListener((binding as EnterOtpBinding).tvResend, 2 * 1000L,
            ClickSubmitButton(this))

        setDebouncedClickListener((binding as EnterOtpBinding).imgBtnClose, 2 * 1000L,
            EnterOtpCloseAction(this))

        setDebouncedClickListener((binding as EnterOtpBinding).btnCancel, 2 * 1000L,
            OtpTimerNavigateHome(this))

        (binding as EnterOtpBinding).otpInput.addTextChangedListener(
            SendMoneyOtpWatcher(this)
        )

        setDebouncedClickListener((binding as EnterOtpBinding).btnResend, 2 * 1000L,
            ResendOtpTimerLambda(this))

        setDebouncedClickListener((binding as EnterOtpBinding).btnSubmitOtp, 2 * 1000L,
            SubmitOtpAction(this))

        (binding as EnterOtpBinding).otpInput.setOnEditorActionListener(SendMoneyOtpImeListener(this))

        (viewModel as SendMoneyViewModel3).sendMoneyState.observe(this, CallbackAdapter(16, OtpVerifyCallback(this)))

        (viewModel as SendMoneyViewModel3).commonState.observe(this, CallbackAdapter(16, OtpResponseHandler(this, viewModel as SendMoneyViewModel3)))
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // That case is ignored so onPause does not crash.
        try {
            applicationContext.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onResume() {
        // Each resume reports a "view" event with the screen key for the recipient's piType and
        // the current language.
        super.onResume()
        (viewModel as SendMoneyViewModel3).sendMoneyUseCase.sendEvent(
            "view",
            getScreenKey(CommonUtils.mapPiTypeCode(additionalInfo.piType)),
            (viewModel as SendMoneyViewModel3).getSelectedLanguage(),
            ""
        )
        (binding as EnterOtpBinding).otpInput.performClick()
        (binding as EnterOtpBinding).otpInput.requestFocus()
        CommonUtils.scheduleDelayedTask(this)
        // Example: onStop saved 25000, which is in 1..29999, so the timer restarts with 25 s. A
        // saved 0 (empty text) or 30000 gives no restart, except on the first resume, where
        // timerPending forces a start with the full 30000.
        if ((resendRemainingMillis in 1..<30000) || timerPending) {
            CommonUtils.setResendTimerState(
                this@EnterOtpSendMoneyActivity,
                (binding as EnterOtpBinding).tvResendTimer,
                (binding as EnterOtpBinding).imgResend as android.widget.ImageButton,
                (binding as EnterOtpBinding).tvResend,
                "timerStart",
                resendRemainingMillis
            )
            timerPending = false
            // This is reset to 30000 so that a pause and resume without onStop, which leaves the
            // value at 30000, does not restart the countdown.
            resendRemainingMillis = 30000L
        }
        // The receiver is registered on each resume and removed in onPause, so SMS codes are read
        // only while the screen is in front.
        registerSmsReceiver(parseFunction = ::otpSmsAction)
    }


    override fun onStop() {
        super.onStop()
        // Keeps the seconds still shown on the resend timer so onResume can restart it from there.
        val timerText = (binding as EnterOtpBinding).tvResendTimer.text?.toString()
            ?.takeIf { it.isNotEmpty() }
        val parts = timerText?.split(":")
        // Text "00:25" splits into ["00","25"], giving 25 seconds, which becomes 25000 below. Null
        // or empty text gives 0.
        val remainingSeconds = parts?.get(1)?.toLong() ?: 0L
        resendRemainingMillis =
            if (remainingSeconds > 0) remainingSeconds * 1000 else remainingSeconds
        // The countdown is stopped while the screen is hidden, and onResume restarts it from
        // resendRemainingMillis.
        CommonUtils.setResendTimerState(
            this@EnterOtpSendMoneyActivity,
            (binding as EnterOtpBinding).tvResendTimer,
            (binding as EnterOtpBinding).imgResend as android.widget.ImageButton,
            (binding as EnterOtpBinding).tvResend,
            "timerStop",
            30000L
        )
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        (binding as EnterOtpBinding).otpInput.setText(otp)
    }

    companion object {
        private val addedRecipientCount = 0
    }
}
