package qa.ooredoo.omm.ui.login

import kotlin.Function0
import kotlin.jvm.internal.Lambda

class LoginActivityResetAction(
    private val activity: LoginActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.run {
            // Toggles between login and registration, then clears the input and message before
            // relabelling.
            isRegistration = !isRegistration
            binding.etLoginInput.text.clear()
            binding.tvLoginMessage.setText("")
            updateRegisterTexts()
        }
    }
}
