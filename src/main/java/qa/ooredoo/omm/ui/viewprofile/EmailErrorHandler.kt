/*
 * Shows or clears the email field error, and enables the error slot only while a message is
 * present.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class EmailErrorHandler(
    private val binding: ProfileEditBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        binding.layoutEmail.error = it
        binding.layoutEmail.isErrorEnabled = it != null
    }
}
