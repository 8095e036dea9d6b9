package qa.ooredoo.omm.ui.login

import android.view.View
import androidx.lifecycle.ViewModelProvider
import binding2.ActivitySetMpinBinding
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.internationaltopup.fragment.ObserverWrapper
import app.watchers2.MultiModeTextWatcher
import app.util.CommonUtils

/**
 * Screen for setting the MPIN. msisdn, isdCode, credentialStatus and errorCode are read from the
 * intent, and each one becomes empty when its extra is absent.
 */
class SetMpinActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var isdCode = ""
    var isProcessing = false
    var msisdn = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_set_mpin
    }

    override fun createViewModel(): BaseViewModel {
        // The view model comes from the injected factory and is scoped to this activity's store,
        // so it survives configuration changes.
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[BiometricEnrollViewModel::class]
    }

    override fun setupViews() {
        (binding as ActivitySetMpinBinding).tvSetMpinLabel.visibility = View.GONE
        (binding as ActivitySetMpinBinding).imgSetMpinStep.visibility = View.GONE
        (binding as ActivitySetMpinBinding).imgForgotMpin.visibility = View.GONE
        (binding as ActivitySetMpinBinding).tvForgotMpin.visibility = View.GONE
        // Submit starts disabled.
        CommonUtils.setButtonEnabledState((binding as ActivitySetMpinBinding).btnSubmitMpin, false)
        // get the parameter
        var msisdn = intent.getStringExtra("msisdn")
        if (msisdn == null) {
            msisdn = ""
        }
        var isdCode = intent.getStringExtra("isdCode")
        if (isdCode == null) {
            isdCode = ""
        }

        // get the parameter
        var credentialStatus = intent.getStringExtra("credentialStatus")
        if (credentialStatus == null) {
            credentialStatus = ""
        }
        var errorCode = intent.getStringExtra("errorCode")
        if (errorCode == null) {
            errorCode = ""
        }
        // This flag lives in CommonUtils and outlasts this screen. VerificationCodeActivity sets
        // it back to false.
        CommonUtils.isSetMpinFlow = true
        // shared by the close action, the text watcher and the submit action
        val wrongMpinAttemptCount = Ref.IntRef()
        // An empty errorCode means no earlier failure, so the field error is cleared. Otherwise
        // the message for that code is shown on ilPass. hasError records which case applies.
        if (errorCode.isEmpty()) {
            CommonUtils.hasError = false
            (binding as ActivitySetMpinBinding).ilPass.error = null
            (binding as ActivitySetMpinBinding).edtPass.postInvalidate()
        } else {
            CommonUtils.hasError = true
            (binding as ActivitySetMpinBinding).ilPass.error =
                CommonUtils.getErrorMessage(
                    applicationContext,
                    errorCode,
                    ""
                )
            (binding as ActivitySetMpinBinding).edtPass.postInvalidate()
        }
        // The close action, the text watcher and the submit action all get the same IntRef, so
        // they see one shared attempt count.
        setDebouncedClickListener(
            (binding as ActivitySetMpinBinding).imgBtnCross,
            2000,
            SetMpinCloseAction(
                this@SetMpinActivity,
                wrongMpinAttemptCount,
                msisdn,
                isdCode,
                credentialStatus
            )
        )
        (binding as ActivitySetMpinBinding).edtPass.addTextChangedListener(
            MultiModeTextWatcher(wrongMpinAttemptCount, 5, this@SetMpinActivity)
        )
        // Unlike the close action, submit receives only msisdn, not isdCode or credentialStatus.
        setDebouncedClickListener(
            (binding as ActivitySetMpinBinding).btnSubmitMpin,
            2000,
            SetMpinSubmitAction(
                this@SetMpinActivity,
                wrongMpinAttemptCount,
                msisdn
            )
        )
        (binding as ActivitySetMpinBinding).edtPass.setOnEditorActionListener(
            ImeDoneListener(
                11,
                this@SetMpinActivity
            )
        )
        (viewModel as BiometricEnrollViewModel).apply {
            // All three observers use this activity as owner, so they are bound to its lifecycle
            // rather than registered forever.
            eventEnrollSuccess.observe(
                this@SetMpinActivity,
                ObserverWrapper(14, SetMpinResponseHandler(credentialStatus, this@SetMpinActivity, this))
            )

            eventEnrollFailure.observe(
                this@SetMpinActivity,
                ObserverWrapper(
                    14,
                    SetMpinResponseHandler2(
                        credentialStatus,
                        this@SetMpinActivity,
                        this
                    )
                )
            )

            eventRequestOtp.observe(
                this@SetMpinActivity,
                ObserverWrapper(
                    14,
                    OtpRequestResponseHandler(
                        msisdn,
                        this@SetMpinActivity,
                        this
                    )
                )
            )
        }
    }

    /**
     * Logs a view event on every resume, not just on first creation.
     */
    override fun onResume() {
        super.onResume()
        val setMpinViewModel = viewModel as BiometricEnrollViewModel
        setMpinViewModel.analyticsTracker.trackEvent(
            "view",
            getScreenKey(""),
            setMpinViewModel.screenShowCount,
            ""
        )
    }

    /**
     * This is routed to the close button, so it runs the same debounced SetMpinCloseAction and not
     * the submit action.
     */
    override fun handleBackPress() {
        (binding as ActivitySetMpinBinding).imgBtnCross.performClick()
    }
}
