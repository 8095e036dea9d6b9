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
            incomeAmount.value =
                validateAlphabetField(
                    nationality,
                    "nationality",
                    "",
                    R.string.txt_nationality
                )

            bankName.value =
                validateAlphabetField(
                    dob,
                    "dob",
                    "",
                    R.string.txt_date_of_birth
                )

            // Two to 80 letters, digits, whitespace, hyphens, ampersands or commas. "Doha" passes
            // and a single letter fails.
            branchName.value =
                validateAlphabetField(
                    placeOfBirth,
                    "placeOfBirth",
                    "^([a-zA-Z0-9\\s\\-&,]{2,80})$",
                    R.string.txt_place_of_birth
                )
            // Gender is checked only for a present key, not against a pattern.
            alternateNumber.value =
                checkRequiredField(gender.key, "gender", R.string.gender)

            // Three to 6 digits: "12345" passes and "12" fails.
            walletPurpose.value =
                validateAlphabetField(
                    postalCode,
                    "POSTAL_CODE",
                    "^[0-9]{3,6}$",
                    R.string.txt_postal_code
                )
        }

        // True only when all five fields hold null.
        return (viewModel.incomeAmount.value == null) and
                (viewModel.bankName.value == null) and
                (viewModel.branchName.value == null) and
                (viewModel.alternateNumber.value == null) and
                (viewModel.walletPurpose.value == null)
    }

}
