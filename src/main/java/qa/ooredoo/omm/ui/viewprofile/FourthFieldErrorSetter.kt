/*
 * Shows a non-null message as the nationality layout's error; null clears it and turns error
 * display off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

internal class FourthFieldErrorSetter(private val binding: ProfileEditBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.layoutNationality.error = value
        binding.layoutNationality.isErrorEnabled = value != null
    }
}
