/*
 * Shows the MPIN entry screen and connects its controls and LoginViewModel4 state streams to
 * separate handler and action classes. setupViews does all the wiring once: it reads the intent
 * extras, picks the header and description from credentialStatus, may open the biometric prompt,
 * then attaches debounced buttons and observers. Those handlers call back into the public fields
 * and listener methods here, and the screen also reads and clears static flags on CommonUtils.
 * viewModelFactory must be assigned before createViewModel runs, because it is lateinit.
 */
package qa.ooredoo.omm.ui.login

import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.SetMpinBinding
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import android.content.Intent
import app.util.CommonUtils
import app.util.FeedbackHelper

class EnterMpinActivity : BaseActivity() {

    /**
     * Filled from the "msisdn" extra in setupViews; it stays empty when the extra is missing.
     */
    var msisdn: String = ""
    var credentialStatus: String = ""
    var isBiometricEnabled: Boolean = false
    /**
     * Reading this lateinit factory before it is assigned throws
     * UninitializedPropertyAccessException, so it must be set before createViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var isRetryAllowed: Boolean = false
    var customerName: String = ""
    /**
     * Built in a property initializer, so the launcher exists before any lifecycle callback, and
     * its result always goes to forceUpdateHandler.
     */
    val forceUpdateCallback = BaseActivity.registerActivityLauncher(this, ::forceUpdateHandler)

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_set_mpin

    override fun createViewModel(): LoginViewModel4 =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[LoginViewModel4::class.java]

    override fun setupViews() {
        // This DeferredAction runs on a new thread with argument 0, while listenerContinue runs
        // DeferredAction with argument 1 on the calling thread.
        Thread(DeferredAction(this, 0)).start()
        (binding as SetMpinBinding).tvMpinHeader.setText(getString(R.string.enter_mpin))
        CommonUtils.authFlag = true
        CommonUtils.resetFlag = false
        (binding as SetMpinBinding).edtSetupMpin.postInvalidate()
        CommonUtils.setButtonEnabledState((binding as SetMpinBinding).btnSubmitMpin, false)
        // orEmpty turns a missing extra into "", so a missing credentialStatus takes the else
        // branch below.
        msisdn = intent.getStringExtra("msisdn").orEmpty()
        credentialStatus = intent.getStringExtra("credentialStatus").orEmpty()
        val otp = intent.getStringExtra("otp").orEmpty()
        val qid = intent.getStringExtra("qid").orEmpty()
        var displayName = intent.getStringExtra("customerName").orEmpty()
        val biometricStatus = CommonUtils.getBiometricStatusKey(this)
        // The name is only shown to the number that logged in last
        if (msisdn != sharedPref.preferences.getString("msisdnLastLoggedIn", ""))
            // When no "msisdnLastLoggedIn" is stored, the default "" differs from any non-empty
            // msisdn, so the name is cleared.
            displayName = ""
        // A shared reference box rather than a local string, because the same object is handed to
        // WelcomeMessageHandler when loginState is observed.
        val welcomeUser = Ref.ObjectRef<String>()
        welcomeUser.element = getString(R.string.welcome_back)
        if (displayName.isNotEmpty()) {
            // For a non-empty name the header becomes the welcome text, then the comma string, a
            // space and the name.
            welcomeUser.element += getString(R.string.txt_comma) + " " + displayName
        }
        // Three statuses show the welcome header and hide the cross. TWICEWRONG shows a warning
        // with the cross hidden, and any other value keeps the cross as the layout left it, which
        // changes how handleBackPress behaves.
        when (credentialStatus) {
            "TEMP" -> {
                (binding as SetMpinBinding).tvMpinHeader.setText(welcomeUser.element)
                (binding as SetMpinBinding).tvMpinDesc.setText(getString(R.string.enter_temp_mpin))
                (binding as SetMpinBinding).imgBtnCross.visibility = View.GONE

            }

            "OTP_EXHAUSTED" -> {
                (binding as SetMpinBinding).tvMpinHeader.setText(welcomeUser.element)
                (binding as SetMpinBinding).tvMpinDesc.setText(getString(R.string.enter_mpin_to_login))
                (binding as SetMpinBinding).imgBtnCross.visibility = View.GONE
            }

            "ACTIVE" -> {
                (binding as SetMpinBinding).tvMpinHeader.setText(welcomeUser.element)
                (binding as SetMpinBinding).tvMpinDesc.setText(getString(R.string.enter_mpin_to_login))
                (binding as SetMpinBinding).imgBtnCross.visibility = View.GONE
            }

            "TWICEWRONG" -> {
                (binding as SetMpinBinding).tvMpinHeader.setText(getString(R.string.enter_mpin_again))
                (binding as SetMpinBinding).tvMpinDesc.setText(getString(R.string.mpin_will_be_blocked))
                (binding as SetMpinBinding).imgBtnCross.visibility = View.GONE
            }

            else -> {
                (binding as SetMpinBinding).tvMpinHeader.setText(getString(R.string.enter_mpin))
            }
        }
        // The prompt opens only when all three hold: the device status is "biometric_success",
        // enrolment is flagged, and the stored biometric number string contains the login number.
        if ((biometricStatus == "biometric_success") && ((viewModel as LoginViewModel4).sharedPref
                .getBoolean("g_biometricEnrolled"))) {
            val mobileNumber = (viewModel as LoginViewModel4).sharedPref.preferences.getString("g_loginMsisdn", "")
            if ((viewModel as LoginViewModel4).sharedPref
                    .preferences.getString("biometric_msisdn", "").contains(mobileNumber)
            ) {
                biometricAuth((binding as SetMpinBinding).btnSubmitMpin)
            }
        }

        if (CommonUtils.errorFlag) {
            // The flag is cleared before the snackbar is shown, so the error appears only once per
            // raised flag.
            CommonUtils.errorFlag = false
            val view = findViewById<View>(android.R.id.content)
            val model = UiErrorModel(
                getString(R.string.err_msg_10001),
                SnackbarType.RED_BAR
            )
            FeedbackHelper.showSnackbar(view, model.message!!, model.snackbarType, {}, 0, false)
        }
        // Every button uses the same 2000L debounce window, which drops repeated taps inside it.
        setDebouncedClickListener((binding as SetMpinBinding).imgBtnHelp, 2000L, EnterMpinAction(this))
        setDebouncedClickListener((binding as SetMpinBinding).imgBtnCross, 2000L, { finish() })
        // A mutable int box handed to EnterMpinWatcher along with the activity.
        val mpin = Ref.IntRef()
        (binding as SetMpinBinding).edtSetupMpin.addTextChangedListener(
            EnterMpinWatcher(
                mpin,
                this
            )
        )
        // The otp and qid values are taken once here from the intent, and are also passed to the
        // otpState handler.
        setDebouncedClickListener((binding as SetMpinBinding).btnSubmitMpin, 2000L, MpinSubmitAction(this, otp, qid))
        setDebouncedClickListener((binding as SetMpinBinding).btnForgotMpin, 2000L, MpinContinueAction(this))
        (binding as SetMpinBinding).edtSetupMpin.setOnEditorActionListener(LoginImeDoneListener(7, this))
        (viewModel as LoginViewModel4).loginState.observe(this, ObserverAdapter(9, WelcomeMessageHandler(welcomeUser, this)))

        (viewModel as LoginViewModel4).credentialState.observe(this, ObserverAdapter(9) { EnterMpinEnrollResultAction(this)(it as EnrollResponse) })
        (viewModel as LoginViewModel4).resetState.observe(this, ObserverAdapter(9) { EnterMpinResetBiometricsAction(this)(it as Boolean) })
        (viewModel as LoginViewModel4).otpState.observe(this, ObserverAdapter(9) { EnterMpinLoginResultHandler(this, viewModel as LoginViewModel4, qid)(it as CheckLoginCredentialResponse) })

        (viewModel as LoginViewModel4).oldPinState.observe(this, ObserverAdapter(9) { EnterMpinValidationHandler(this)(it as CheckLoginCredentialResponse) })

        (viewModel as LoginViewModel4).pinResetStatus.observe(this, ObserverAdapter(9, EnterMpinStateObserver(this)))
        (viewModel as LoginViewModel4).errorState.observe(this, ObserverAdapter(9, EnterMpinBooleanObserver(this)))
        // The text label delegates through performClick, so it shares this button's debounce and
        // its start-LoginActivity-then-finish behaviour.
        setDebouncedClickListener((binding as SetMpinBinding).btnSwitchAccount, 2000L, { startActivity(Intent(this, LoginActivity::class.java)); finish() })
        (binding as SetMpinBinding).tvSwitchAccount.setOnClickListener { (binding as SetMpinBinding).btnSwitchAccount.performClick() }
        (viewModel as LoginViewModel4).enrollState.observe(this, ObserverAdapter(9) { EnterMpinEnrollResultAction(this)(it as EnrollResponse) })

    }

    /**
     * The prompt delivers its callbacks on the main thread, and EnterMpinBiometricCallback gets
     * the outcome with this activity.
     */
    fun biometricAuth(view: View) {
        val executor: Executor = ContextCompat.getMainExecutor(this)
        val callback = EnterMpinBiometricCallback(this)
        val biometricPrompt =
            BiometricPrompt(this, executor, callback)
        CommonUtils.showBiometricPrompt(this, biometricPrompt)
    }

    /** Back to the mobile number screen, or to the MPIN reset, as the blocked-MPIN rule says. */
    fun redirectToLoginDashboard() {
        // Run synchronously on the calling thread; no new thread is started.
        LoginRedirectTask(viewModel as LoginViewModel4, this, 0).run()
    }

    /** The customer agreed that biometric login was reset: it is switched off on the backend too. */
    fun listenerResetUserDetails() {
        isBiometricEnabled = true
        (viewModel as LoginViewModel4).enrollTouchId(isBiometricEnabled)
    }

    /** The MPIN is reset by answering the questions about the last transaction. */
    fun listenerContinue() {
        DeferredAction(this, 1).run()
    }

    /** A basic wallet is upgraded to a full wallet through the identity check, which resets the MPIN. */
    fun listenerUpgradeFW() {
        (viewModel as LoginViewModel4).prepareResetMpin(true)
        // The reset is prepared in the view model before the eKYC screen opens.
        LoginNavigation.openEkyc(this)
    }

    /** After the update screen closes, the eKYC setting is read as when no update was needed. */
    private fun forceUpdateHandler(result: Intent) {
        // The result Intent is not read; the eKYC check runs whatever the update screen returns.
        EnterMpinEkycCheckAction(this).invoke()
    }

    override fun handleBackPress() {
        // A visible cross means back takes the cross's debounced finish path; otherwise the screen
        // finishes directly.
        if ((binding as SetMpinBinding).imgBtnCross.visibility == View.VISIBLE) {
            (binding as SetMpinBinding).imgBtnCross.performClick()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as LoginViewModel4).callAnalyticApi(getScreenKey(""))
        CommonUtils.scheduleDelayedTask(this)
    }

}
