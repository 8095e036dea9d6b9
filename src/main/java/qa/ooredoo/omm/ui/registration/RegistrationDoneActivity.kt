/*
 * Shows the registration-complete screen and sends the user to the login flow's MAIN destination.
 * This happens when they tap the text, press back, or wait 5 seconds. Back presses and the timer
 * both call performClick on the same text view, so every exit runs one listener, and the navigated
 * flag makes that listener navigate at most once. Each onResume also records a view event tagged
 * with the stored language.
 */
package qa.ooredoo.omm.ui.registration

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.databinding.SingleTextBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.login.LoginNavigation

class RegistrationDoneActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var navigated = false

    /**
     * Handler on the main looper that holds the pending auto-dismiss, kept in a field so onDestroy
     * can cancel it.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_registration_done

    override fun createViewModel(): RegistrationDoneViewModel =
        ViewModelProvider(this, viewModelFactory)[RegistrationDoneViewModel::class.java]

    /**
     * Back goes through the same click path, so pressing back navigates onward instead of just
     * closing this screen.
     */
    override fun handleBackPress() {
        (binding as SingleTextBinding).textView.performClick()
    }

    override fun setupViews() {
        // After 5000 ms a tap is simulated, so the timeout follows exactly the manual-tap path.
        dismissHandler.postDelayed({
            (binding as SingleTextBinding).textView.performClick()
        }, 5000)
        // Guarded so the automatic and manual dismiss only navigate once
        setDebouncedClickListener((binding as SingleTextBinding).textView, 2000) {
            if (!navigated) {
                navigated = true
                val intent = LoginNavigation.intentFor(this, LoginNavigation.MAIN)
                startActivity(intent)
                // finishAffinity closes this task's activities, so back from the next screen
                // cannot return here.
                finishAffinity()
            }
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback, so the delayed click cannot fire after the
        // activity is destroyed.
        dismissHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The !! throws NullPointerException if no selected_language value comes back.
        val selectedLanguage = (viewModel as RegistrationDoneViewModel).sharedPref.getString("selected_language")!!
        (viewModel as RegistrationDoneViewModel).registrationUseCase.trackEvent(
            "view",
            "RegistrationDoneActivity",
            selectedLanguage,
            ""
        )
    }
}
