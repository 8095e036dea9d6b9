/*
 * Shows a non-null message as the occupation layout's error; null clears it and turns error
 * display off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

internal class FirstFieldErrorSetter(private val binding: ProfileEditBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.layoutOccupation.error = value
        binding.layoutOccupation.isErrorEnabled = value != null
    }
}
