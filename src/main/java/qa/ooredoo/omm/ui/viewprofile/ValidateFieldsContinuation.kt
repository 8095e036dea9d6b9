/*
 * Validates five profile fields against regex patterns. It writes a localized error text, or null,
 * into one LiveData per field and returns true only when all five are null. Email and the sponsor
 * name are always checked. Empty occupation, sponsor address and place of birth count as errors
 * only while isRefreshing is true. The sponsor flag decides whether sponsor or employer wording is
 * used.
 */
package qa.ooredoo.omm.ui.viewprofile

import android.util.Patterns
import qa.ooredoo.omm.R
import validation.matchesPattern

internal class ValidateFieldsContinuation(private val viewModel: ProfileViewModel) {
    operator fun invoke(email: String, occupation: String, sponsorName: String, sponsorAddress: String, place: String): Boolean {
        // Occupation must be 2 to 40 characters from ASCII letters, digits, whitespace and - , : ;
        // &.
        val occupationNamePattern = "^([a-zA-Z0-9\\s\\-,:;&]{2,40})$".matchesPattern(occupation)
        // One ASCII letter followed by 1 to 79 more characters from letters, apostrophe,
        // whitespace and - . , &, so 2 to 80 in total. A lone "A" fails.
        val sponsorNamePattern = "^[a-zA-Z]{1}[a-zA-Z'\\s\\-.,&]{1,79}$".matchesPattern(sponsorName)
        // Address must be 5 to 80 characters; "12 A" (4 characters) fails.
        val addressPattern = "^([a-zA-Z0-9\\s\\-,&#]{5,80})$".matchesPattern(sponsorAddress)
        val placeOfBirthPattern = "^([a-zA-Z0-9\\s\\-&,]{2,80})$".matchesPattern(place)
        // A null flag counts as not a sponsor, so employer wording is used.
        val isSponsor = viewModel.sponsorFlagLiveData.value == true

        // first field email
        viewModel.emailErrorText.setValue(
            when {
                // An empty email is accepted, which makes the field optional.
                email.isEmpty() -> null
                email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches() -> null
                else -> {
                    "${viewModel.application.getString(R.string.email)} ${viewModel.application.getString(R.string.is_invalid)}"
                }
            }
        )

        // second field job title
        viewModel.mobileNumberText.setValue(
            when {
                occupationNamePattern ->
                    null
                // While isRefreshing is false, an empty job title shows no error; while it is
                // true, the next branch reports it as required.
                occupation.isEmpty() && !viewModel.isRefreshing -> null
                occupation.isEmpty() ->
                    "${viewModel.application.getString(R.string.txt_job_title)} ${viewModel.application.getString(R.string.is_required)}"
                else -> viewModel.application.getString(R.string.error_job_title)
            }
        )

        // third field employer name or sponsor name
        viewModel.employerErrorText.setValue(
            when {
                sponsorNamePattern -> null
                // Unlike the other text fields, an empty sponsor name is an error whatever
                // isRefreshing is.
                sponsorName.isEmpty() -> {
                    if (isSponsor) {
                        "${viewModel.application.getString(R.string.txt_name_of_sponsor)} ${viewModel.application.getString(R.string.is_required)}"
                    } else {
                        "${viewModel.application.getString(R.string.txt_name_of_employer)} ${viewModel.application.getString(R.string.is_required)}"
                    }
                }
                // isLetter also accepts non-ASCII letters, so a name like "Émile" passes this
                // check and falls through to the generic sponsor or employer error. "1abc" is
                // reported as invalid here.
                !sponsorName.first().isLetter() -> {
                    if (isSponsor) {
                        "${viewModel.application.getString(R.string.txt_name_of_sponsor)} ${viewModel.application.getString(R.string.is_invalid)}"
                    } else {
                        "${viewModel.application.getString(R.string.txt_name_of_employer)} ${viewModel.application.getString(R.string.is_invalid)}"
                    }
                }
                isSponsor -> viewModel.application.getString(R.string.error_sponsor_name)
                else -> viewModel.application.getString(R.string.error_employer_name)
            }
        )

        // fourth field employer address or sponsor address
        viewModel.salaryRangeErrorText.setValue(
            when {
                addressPattern -> null
                // An empty address is tolerated only while isRefreshing is false.
                sponsorAddress.isEmpty() && !viewModel.isRefreshing -> null

                sponsorAddress.isEmpty() -> {
                    if (isSponsor) {
                        "${viewModel.application.getString(R.string.txt_address_of_sponsor)} ${viewModel.application.getString(R.string.is_required)}"
                    } else {
                        "${viewModel.application.getString(R.string.txt_address_of_employer)} ${viewModel.application.getString(R.string.is_required)}"
                    }
                }
                isSponsor -> viewModel.application.getString(R.string.error_sponsor_address)
                else -> viewModel.application.getString(R.string.error_employer_address)
            }
        )

        // fifth field place of birth
        viewModel.sourceOfIncomeText.setValue(
            when {
                placeOfBirthPattern -> null
                // An empty place of birth is likewise tolerated only while isRefreshing is false.
                place.isEmpty() && !viewModel.isRefreshing -> null

                place.isEmpty() -> {
                    "${viewModel.application.getString(R.string.txt_place_of_birth)} ${viewModel.application.getString(R.string.is_required)}"
                }
                else -> viewModel.application.getString(R.string.error_place_of_birth)
            }
        )
        // Reads back the five values set above and combines them with the non-short-circuit and.
        // For example, a bad email alone gives false.
        return (viewModel.emailErrorText.value == null) and
                (viewModel.mobileNumberText.getValue() == null) and
                (viewModel.employerErrorText.getValue() == null) and
                (viewModel.salaryRangeErrorText.getValue() == null) and
                (viewModel.sourceOfIncomeText.getValue() == null)
    }

}
