/*
 * Validates the personal-details step through the view model's validateField and
 * checkRequiredField helpers. Each result goes into the matching error holder. All five checks run
 * every time, so each field shows its own error at once. The method returns true only when all
 * five holders end up null.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class ValidateDetailsSuspend(private val viewModel: EkycFormViewModel) {

    /*
        Validate the nationality, date of birth, place of birth, gender and postal code
     */
    suspend operator fun invoke(
        nationality: String,
        dob: String,
        placeOfBirth: String,
        gender: CommonKeyValue,
        postalCode: String,
    ): Boolean {
        viewModel.run {
            nationalityError.value =
                validateField(
                    nationality,
                    "nationality",
                    "",
                    R.string.txt_nationality
                )

            dobError.value =
                validateField(
                    dob,
                    "dob",
                    "",
                    R.string.txt_date_of_birth
                )

            // Place of birth must be 2 to 80 letters, digits, whitespace, hyphens, ampersands or
            // commas: "Doha" matches, "D" does not.
            placeOfBirthError.value =
                validateField(
                    placeOfBirth,
                    "placeOfBirth",
                    "^([a-zA-Z0-9\\s\\-&,]{2,80})$",
                    R.string.txt_place_of_birth
                )
            // Gender is checked by its key only, not by its displayed value.
            genderError.value =
                checkRequiredField(gender.key, "gender", R.string.gender)

            // The postal code must be 3 to 6 digits: "12345" matches, "12a45" and "12" do not.
            postalCodeError.value =
                validateField(
                    postalCode,
                    "POSTAL_CODE",
                    "^[0-9]{3,6}$",
                    R.string.txt_postal_code
                )
        }

        return (viewModel.nationalityError.value == null) and
                (viewModel.dobError.value == null) and
                (viewModel.placeOfBirthError.value == null) and
                (viewModel.genderError.value == null) and
                (viewModel.postalCodeError.value == null)
    }

}
