/*
 * Screen offering biometric login. setupViews stores the credentialStatus and pin extras, turning
 * null into empty, and binds the button, textView and imageView to the enable, continue and
 * login-click actions. It observes two LoginSettingsViewModel streams: EnrollResponse values go to
 * a bottom-sheet handler and CommonResponse values to the enroll response handler. onResume
 * submits a "view" event, back press reuses the continue action, and biometricAuth builds the
 * BiometricPrompt.
 */
package qa.ooredoo.omm.ui.login

import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScrollableFormBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse

class SetTouchIdLoginActivity : BaseActivity() {
    /**
     * Assigned only in biometricAuth, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var credentialStatus: String
    lateinit var pin: String
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override
    fun getLayoutId(): Int {
        return R.layout.activity_set_touch_id_login
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[LoginSettingsViewModel::class.java]
    }

    override
    fun setupViews() {
        // get the parameter
        var statusCode = intent.getStringExtra("credentialStatus")
        if (statusCode == null) {
            statusCode = ""
        }
        // credentialStatus and pin are lateinit, so the helper actions can read them only after
        // setupViews has run.
        credentialStatus = statusCode
        var pinCode = intent.getStringExtra("pin")
        if (pinCode == null) {
            pinCode = ""
        }
        pin = pinCode
        setDebouncedClickListener(
            (binding as ScrollableFormBinding).button,
            2000,
            TouchIdEnableAction(this@SetTouchIdLoginActivity)
        )


        setDebouncedClickListener(
            (binding as ScrollableFormBinding).textView,
            2000,
            TouchIdContinueAction(this@SetTouchIdLoginActivity)
        )


        setDebouncedClickListener(
            (binding as ScrollableFormBinding).imageView,
            2000,
            TouchIdLoginClickAction(this@SetTouchIdLoginActivity)
        )

        (viewModel as LoginSettingsViewModel).apply {
            // Every value is cast to EnrollResponse, so another type on this stream throws.
            loginStateLiveData.observe(
                this@SetTouchIdLoginActivity,
                ObserverAdapter(15) { DeenrollBottomSheetHandler(this@SetTouchIdLoginActivity)(it as EnrollResponse) }
            )
            loginErrorLiveData.observe(
                this@SetTouchIdLoginActivity,
                ObserverAdapter(15) { TouchIdEnrollResponseHandler(this@SetTouchIdLoginActivity, this)(it as CommonResponse) }
            )
        }
    }

    /**
     * Submitted on every resume, so returning to this screen sends another "view" event.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as LoginSettingsViewModel).submitCredential(
            "view",
            getScreenKey(""),
            ""
        )
    }

    /**
     * Back press acts as a tap on textView, running TouchIdContinueAction with its debounce.
     */
    override fun handleBackPress() {
        (binding as ScrollableFormBinding).textView.performClick()
    }

    fun biometricAuth(v: View) {
        // With the main executor, the callback's methods run on the UI thread.
        val executor = ContextCompat.getMainExecutor(this)
        // This builds the prompt and its callback but never calls authenticate, so nothing is
        // shown until another caller does.
        biometricPrompt = BiometricPrompt(
            this,
            executor, SetTouchIdBiometricCallback(
                this
            )
        )
    }
}
