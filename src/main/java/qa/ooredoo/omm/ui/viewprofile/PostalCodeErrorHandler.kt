/*
 * Shows or clears the postal code field error: a non-null message turns the error slot on, and
 * null turns it off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class PostalCodeErrorHandler(
    private val binding: ProfileEditBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.layoutPostalCode.error = it
        binding.layoutPostalCode.isErrorEnabled = it != null
    }
}
