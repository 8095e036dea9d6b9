package qa.ooredoo.omm.ui.login

import ke.NoArgFunction
import kotlin.jvm.internal.Lambda

class LoginActivityResetAction(
    private val activity: LoginActivity,
) : Lambda<Unit>(0), NoArgFunction<Unit> {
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
