/*
 * Shows or clears the first name field error: a non-null message turns the error slot on, and null
 * turns it off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class FirstNameErrorHandler(
    private val binding: ProfileEditBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.layoutFirstName.error = it
        binding.layoutFirstName.isErrorEnabled = it != null
    }
}
