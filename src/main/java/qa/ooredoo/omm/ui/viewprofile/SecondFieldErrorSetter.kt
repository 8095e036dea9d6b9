package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

/**
 * Shows the value as the address layout's error, and null hides it.
 */
internal class SecondFieldErrorSetter(private val binding: ProfileEditBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.layoutAddress.error = value
        binding.layoutAddress.isErrorEnabled = value != null
    }
}
