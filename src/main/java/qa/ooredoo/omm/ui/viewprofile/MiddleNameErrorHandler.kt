/*
 * Shows or clears the middle name field error: a non-null message turns the error slot on, and
 * null turns it off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class MiddleNameErrorHandler(
    private val binding: ProfileEditBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.layoutMiddleName.error = it
        binding.layoutMiddleName.isErrorEnabled = it != null
    }
}
