/*
 * Shows or clears the country field error: a non-null message turns the error slot on, and null
 * turns it off.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class CountryErrorHandler(
    private val binding: ProfileEditBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.layoutCountry.error = it
        binding.layoutCountry.isErrorEnabled = it != null
    }
}
