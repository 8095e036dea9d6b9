/*
 * Hosts the biometric enrolment flow, starting with EnrollOTPFragment in the fragment container.
 * startActivity passes isLoginFlow and credentialStatus as extras. setupViews reads them, sets up
 * the toolbar and menu, and forwards them to the fragment together with the last logged-in msisdn.
 * Back presses pop inner fragments; on the OTP fragment they either go to MainActivity during
 * sign-in or close the activity with enrollResult set to "no".
 */
package qa.ooredoo.omm.ui.more.enrollbiometric

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding9
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class EnrollBiometricActivity : BaseActivity() {

    /**
     * True when enrolment follows sign-in; it decides where back from the OTP step leads.
     */
    var isLoginFlow = false
    var credentialStatus = "";

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.activity_enroll_biometric
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[EnrollBiometricViewModel::class.java]
    }

    override fun setupViews() {
        (binding as ToolbarBinding9).setViewModel(viewModel as EnrollBiometricViewModel)
        (binding as ToolbarBinding9).toolbar2.title = ""
        setSupportActionBar((binding as ToolbarBinding9).toolbar2)
        addMenuProvider(EnrollBiometricMenuProvider(this))
        intent.extras?.let {
            // credentialStatus is read only when isLoginFlow is present, so otherwise it stays
            // empty.
            if (it.containsKey("isLoginFlow")) {
                this.isLoginFlow = it.getBoolean("isLoginFlow")
                this.credentialStatus = intent.getStringExtra("credentialStatus") ?: ""
            }
        }
        (viewModel as EnrollBiometricViewModel).primaryState.value.setValue(getString(R.string.code_sent_to_msg_header))

        (binding as ToolbarBinding9).toolbar2.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_close_blue_darker, null)
        // Falls back to an empty string when no number was saved.
        val msisdn = viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "") ?: ""
        EnrollOTPFragment().let {
            it.arguments = Bundle().apply {
                putString("msisdn", msisdn)
                putBoolean("isLoginFlow", isLoginFlow)
                putString("credentialStatus", credentialStatus)
            }
            supportFragmentManager.commit {
                replace(R.id.fv_container, it, null)
                addToBackStack(EnrollOTPFragment::class.java.simpleName)
            }
        }
    }

    companion object {
        /**
         * Opens the enrolment screen, where the OTP sent for enrolment is entered; isLoginFlow says
         * it continues a sign-in (it then goes on to the home screen).
         */
        @JvmStatic
        fun startActivity(activity: Activity, credentialStatus: String, isLoginFlow: Boolean) {
            activity.startActivity(
                Intent(activity, EnrollBiometricActivity::class.java)
                    .putExtra("isLoginFlow", isLoginFlow)
                    .putExtra("credentialStatus", credentialStatus)
            )
        }
    }

    override fun handleBackPress() {
        // last() needs at least one fragment, which setupViews adds.
        if(supportFragmentManager.fragments.last() is EnrollOTPFragment) {
            if (isLoginFlow) {
                (viewModel as EnrollBiometricViewModel).resetBiometricPreferences()
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
            else {CommonUtils.enrollResult = "no"
                finish()}
        } else {
            // Any later step returns to the previous fragment instead of leaving.
            supportFragmentManager.popBackStack()
        }
    }
}
