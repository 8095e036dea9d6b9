/*
 * Sets the employer layout's error to the given text, and enables the error display only when that
 * text is non-null.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class EmployerErrorHandler(private val binding: ProfileEditBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.layoutEmployer.apply {
            error = value
            isErrorEnabled = value != null
        }
    }
}
