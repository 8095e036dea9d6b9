/*
 * Starts LoginActivity and finishes the verification screen, so Back does not return to it.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent

class LoginActivityNavigator(
    private val activity: VerificationCodeActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }
}
