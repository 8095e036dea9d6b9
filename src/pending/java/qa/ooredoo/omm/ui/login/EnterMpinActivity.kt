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
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.internationaltopup.fragment.ObserverWrapper
import app.util.CommonUtils
import app.util.FeedbackHelper
import util.SnackbarStyle
import app.watchers2.MultiModeTextWatcher

class EnterMpinActivity : BaseActivity() {

    var msisdn: String = ""
    var credentialStatus: String = ""
    var isBiometricEnabled: Boolean = false
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var isRetryAllowed: Boolean = false
    var customerName: String = ""
    val forceUpdateCallback = BaseActivity.registerActivityLauncher(this, ::forceUpdateHandler)

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_set_mpin

    override fun createViewModel(): LoginViewModel4 =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[LoginViewModel4::class.java]

    override fun setupViews() {
        Thread(EnterMpinTask(this, 0)).start()
        (binding as SetMpinBinding).s.setText(getString(R.string.enter_mpin))
        CommonUtils.authFlag = true
        CommonUtils.resetFlag = false
        (binding as SetMpinBinding).n.postInvalidate()
        CommonUtils.setButtonEnabledState((binding as SetMpinBinding).l, false)
        // Missing extras become empty strings, so the comparisons below never see null.
        msisdn = intent.getStringExtra("msisdn").orEmpty()
        credentialStatus = intent.getStringExtra("credentialStatus").orEmpty()
        val otp = intent.getStringExtra("otp").orEmpty()
        val qid = intent.getStringExtra("qid").orEmpty()
        var displayName = intent.getStringExtra("customerName").orEmpty()
        val biometricStatus = CommonUtils.getBiometricStatusKey(this)
        // The name is only shown to the number that logged in last
        if (msisdn != sharedPref.preferences.getString("msisdnLastLoggedIn", ""))
            displayName = ""
        // A shared holder, so LoginStateObserver reads this same greeting. With a name it becomes
        // welcome_back + txt_comma + " " + name.
        val welcomeUser = Ref.ObjectRef<String>()
        welcomeUser.element = getString(R.string.welcome_back)
        if (displayName.isNotEmpty()) {
            welcomeUser.element += getString(R.string.txt_comma) + " " + displayName
        }
        // TEMP, OTP_EXHAUSTED and ACTIVE greet the user, and TWICEWRONG swaps the greeting for a
        // warning. Each known status hides p. An unknown one leaves p as it is and shows the
        // default title.
        when (credentialStatus) {
            "TEMP" -> {
                (binding as SetMpinBinding).s.setText(welcomeUser.element)
                (binding as SetMpinBinding).r.setText(getString(R.string.enter_temp_mpin))
                (binding as SetMpinBinding).p.visibility = View.GONE

            }

            "OTP_EXHAUSTED" -> {
                (binding as SetMpinBinding).s.setText(welcomeUser.element)
                (binding as SetMpinBinding).r.setText(getString(R.string.enter_mpin_to_login))
                (binding as SetMpinBinding).p.visibility = View.GONE
            }

            "ACTIVE" -> {
                (binding as SetMpinBinding).s.setText(welcomeUser.element)
                (binding as SetMpinBinding).r.setText(getString(R.string.enter_mpin_to_login))
                (binding as SetMpinBinding).p.visibility = View.GONE
            }

            "TWICEWRONG" -> {
                (binding as SetMpinBinding).s.setText(getString(R.string.enter_mpin_again))
                (binding as SetMpinBinding).r.setText(getString(R.string.mpin_will_be_blocked))
                (binding as SetMpinBinding).p.visibility = View.GONE
            }

            else -> {
                (binding as SetMpinBinding).s.setText(getString(R.string.enter_mpin))
            }
        }
        // The prompt opens by itself only when the stored status is "biometric_success",
        // enrollment is recorded, and the saved biometric number string contains the login number.
        if ((biometricStatus == "biometric_success") && ((viewModel as LoginViewModel4).sharedPref
                .getBoolean("g_biometricEnrolled"))) {
            val mobileNumber = (viewModel as LoginViewModel4).sharedPref.preferences.getString("g_loginMsisdn", "")
            if ((viewModel as LoginViewModel4).sharedPref
                    .preferences.getString("biometric_msisdn", "").contains(mobileNumber)
            ) {
                biometricAuth((binding as SetMpinBinding).l)
            }
        }

        // The flag is cleared before the snackbar is shown, so the error appears once rather than
        // on every later setup.
        if (CommonUtils.errorFlag) {
            CommonUtils.errorFlag = false
            val view = findViewById<View>(android.R.id.content)
            val model = UiErrorModel(
                getString(R.string.err_msg_10001),
                SnackbarType.RED_BAR
            )
            FeedbackHelper.showSnackbar(view, model.message!!, model.snackbarType, SnackbarStyle.DEFAULT, 0, false)
        }
        setDebouncedClickListener((binding as SetMpinBinding).q, 2000L, HelpClickHandler(this))
        setDebouncedClickListener((binding as SetMpinBinding).p, 2000L, CloseClickHandler(this))
        val mpin = Ref.IntRef()
        (binding as SetMpinBinding).n.addTextChangedListener(
            MultiModeTextWatcher(
                mpin,
                4,
                this
            )
        )
        // The otp and qid taken from the intent go to this handler, and are empty when not
        // supplied.
        setDebouncedClickListener((binding as SetMpinBinding).l, 2000L, SubmitMpinClickHandler(this, otp, qid))
        setDebouncedClickListener((binding as SetMpinBinding).k, 2000L, ForgotMpinClickHandler(this))
        (binding as SetMpinBinding).n.setOnEditorActionListener(ImeDoneListener(7, this))
        (viewModel as LoginViewModel4).loginState.observe(this, ObserverWrapper(9, LoginStateObserver(welcomeUser, this)))

        (viewModel as LoginViewModel4).credentialState.observe(this, ObserverWrapper(9, CredentialStateObserver(this)))
        (viewModel as LoginViewModel4).resetState.observe(this, ObserverWrapper(9, ResetStateObserver(this)))
        (viewModel as LoginViewModel4).otpState.observe(this, ObserverWrapper(9, OtpStateObserver(this, viewModel, qid)))

        (viewModel as LoginViewModel4).oldPinState.observe(this, ObserverWrapper(9, OldPinStateObserver(this)))

        (viewModel as LoginViewModel4).pinResetStatus.observe(this, ObserverWrapper(9, PinResetStatusObserver(this)))
        (viewModel as LoginViewModel4).errorState.observe(this, ObserverWrapper(9, ErrorStateObserver(this)))
        setDebouncedClickListener((binding as SetMpinBinding).m, 2000L, SwitchAccountClickHandler(this))
        (binding as SetMpinBinding).t.setOnClickListener(ResetMpinClickListener(0, this))
        (viewModel as LoginViewModel4).enrollState.observe(this, ObserverWrapper(9, EnrollStateObserver(this)))

    }

    fun biometricAuth(view: View) {
        // Callbacks run on the main executor, so they may update views directly.
        val executor: Executor = ContextCompat.getMainExecutor(this)
        val callback = BiometricAuthCallback(this, 0)
        val biometricPrompt =
            BiometricPrompt(this, executor, callback)
        CommonUtils.showBiometricPrompt(this, biometricPrompt)
    }

    override fun handleBackPress() {
        // While p is visible, back goes through its click handler instead of finishing straight
        // away.
        if ((binding as SetMpinBinding).p.visibility == View.VISIBLE) {
            (binding as SetMpinBinding).p.performClick()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the screen is first created.
        (viewModel as LoginViewModel4).callAnalyticApi(getScreenName(""))
        CommonUtils.scheduleDelayedTask(this)
    }

}
