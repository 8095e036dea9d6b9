/*
 * Shows or clears the ID number field error: a non-null message turns the error slot on, and null
 * turns it off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class IdNumberErrorHandler(
    private val binding: ProfileEditBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.layoutIdNumber.error = it
        binding.layoutIdNumber.isErrorEnabled = it != null
    }
}
