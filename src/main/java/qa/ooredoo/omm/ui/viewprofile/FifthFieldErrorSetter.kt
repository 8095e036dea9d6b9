/*
 * Shows a non-null message as the email layout's error; null clears it and turns error display
 * off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

internal class FifthFieldErrorSetter(private val binding: ProfileEditBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.layoutEmail.error = value
        binding.layoutEmail.isErrorEnabled = value != null
    }
}
