package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

/**
 * Shows the value as the last-name layout's error, and null hides it.
 */
internal class ThirdFieldErrorSetter(private val binding: ProfileEditBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.layoutLastName.error = value
        binding.layoutLastName.isErrorEnabled = value != null
    }
}
