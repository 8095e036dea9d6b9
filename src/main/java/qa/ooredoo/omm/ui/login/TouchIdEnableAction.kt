/*
 * Action that turns on touch id login. It records the click through submitCredential and sets up
 * biometric authentication with the form button. Then it shows biometricPrompt through
 * CommonUtils.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.ScrollableFormBinding

import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class TouchIdEnableAction(
    private val activity: SetTouchIdLoginActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.run {
            (viewModel as LoginSettingsViewModel).submitCredential("click", "btn_turn_on_touch_id_login_click", getScreenKey(""))
            activity.biometricAuth((binding as ScrollableFormBinding).button)
            CommonUtils.showBiometricPrompt(activity, biometricPrompt)
        }
    }
}
