/*
 * Validates the name and contact step. The three names and the mobile number go through the view
 * model's validateField, each with its own pattern, while email is checked here directly. Each
 * outcome is stored in the field's error holder, and the method returns true only when all five
 * holders end up null.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import android.util.Patterns
import qa.ooredoo.omm.R

class ValidateNameFieldsSuspend(private val viewModel: EkycFormViewModel) {

    /*
        Validate the first, middle and last name, the mobile number and the email
     */
    suspend operator fun invoke(
        firstName: String,
        middleName: String,
        lastName: String,
        phone: String,
        email: String,
    ): Boolean {
        viewModel.run {
            // Each name must start with a letter, followed by up to 79 letters, apostrophes,
            // whitespace, hyphens or dots, so 1 to 80 characters: "O'Neil" matches, "'Neil" does
            // not.
            firstNameError.value =
                validateField(
                    firstName,
                    "firstName",
                    "^[a-zA-Z]{1}[a-zA-Z'\\s\\-.]{0,79}$",
                    R.string.first_name
                )

            middleNameError.value =
                validateField(
                    middleName,
                    "middleName",
                    "^[a-zA-Z]{1}[a-zA-Z'\\s\\-.]{0,79}$",
                    R.string.txt_middle_name
                )

            lastNameError.value =
                validateField(
                    lastName,
                    "lastName",
                    "^[a-zA-Z]{1}[a-zA-Z'\\s\\-.]{0,79}$",
                    R.string.last_name
                )

            // The mobile number must be exactly 8 digits, with no prefix, spaces or separators.
            msisdnError.value =
                validateField(
                    phone,
                    "msisdn",
                    "^[0-9]{8}$",
                    R.string.mobile_number
                )
            emailError.value =
                if (email.isEmpty() || (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()))
                    null
                else
                    getInvalidMessage(R.string.email)
        }

        return (viewModel.firstNameError.value == null) and
                (viewModel.middleNameError.value == null) and
                (viewModel.lastNameError.value == null) and
                (viewModel.msisdnError.value == null) and
                (viewModel.emailError.value == null)
    }

}
