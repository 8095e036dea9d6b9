package qa.ooredoo.omm.ui.login

import android.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import binding2.ActivityEnterVerificationCodeBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.internationaltopup.fragment.ObserverWrapper
import app.util.CommonUtils
import app.watchers.FieldTextWatcher

/**
 * Screen for entering the verification code. The number it was sent to is shown in tvTimer.
 */
class VerificationCodeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.activity_enter_verification_code
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[VerificationCodeViewModel::class]
    }

    override fun setupViews() {
        var msisdn = intent.getStringExtra("msisdn")
        if (msisdn == null) {
            msisdn = ""
        }
        var isdCode = intent.getStringExtra("isdCode")
        if (isdCode == null) {
            isdCode = ""
        }
        // Unlike msisdn and isdCode, this is left nullable and passed to the handler as it is.
        val credentialStatus = intent.getStringExtra("credentialStatus")
        // For example, isdCode "+44" gives "+44 ", then the formatted number, then a trailing
        // period.
        val timer = "$isdCode ${CommonUtils.formatMsisdn(msisdn)}."
        (binding as ActivityEnterVerificationCodeBinding).tvTimer.text =
            BidiFormatter.getInstance().unicodeWrap(timer)
        // Clears the flags left by the set-MPIN screen, since CommonUtils keeps them across
        // screens.
        CommonUtils.isSetMpinFlow = false
        CommonUtils.hasError = false
        (binding as ActivityEnterVerificationCodeBinding).edtVerification.postInvalidate()
        // Submit starts disabled.
        CommonUtils.setButtonEnabledState(
            (binding as ActivityEnterVerificationCodeBinding).btnSubmitVerificationcode,
            false
        )

        //set on click events
        setDebouncedClickListener((binding as ActivityEnterVerificationCodeBinding).imgBtnCross,
            2000, LoginActivityNavigator(this))
        (binding as ActivityEnterVerificationCodeBinding).edtVerification.addTextChangedListener(
            FieldTextWatcher(
                21,
                this@VerificationCodeActivity
            )
        )
        setDebouncedClickListener(
            (binding as ActivityEnterVerificationCodeBinding).btnSubmitVerificationcode,
            2000,
            VerificationCodeSubmitAction(this@VerificationCodeActivity, isdCode, msisdn)
        )
        (binding as ActivityEnterVerificationCodeBinding).edtVerification.setOnEditorActionListener(
            ImeDoneListener(
                12,
                this@VerificationCodeActivity
            )
        )
        // These are read-only copies, so the handler gets the values fixed at this point.
        val finalMsisdn = msisdn
        val finalIsdCode = isdCode
        val verificationViewModel = viewModel as VerificationCodeViewModel
        verificationViewModel.eventVerifyOtpSuccess.observe(
            this@VerificationCodeActivity,
            ObserverWrapper(
                16,
                OtpVerificationResponseHandler(
                    this@VerificationCodeActivity,
                    verificationViewModel,
                    finalMsisdn,
                    finalIsdCode,
                    credentialStatus
                )
            )
        )
    }

    /**
     * Logs a view event on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        val verificationViewModel = viewModel as VerificationCodeViewModel
        verificationViewModel.analyticsTracker.trackEvent(
            "view",
            getScreenKey(""),
            verificationViewModel.screenShowCount,
            ""
        )
    }

    /**
     * This is routed to the close button, which goes through LoginActivityNavigator.
     */
    override fun handleBackPress() {
        (binding as ActivityEnterVerificationCodeBinding)
            .imgBtnCross
            .performClick()
    }
}
