/*
 * Checks five profile inputs in one pass and writes either a message or null into each matching
 * error LiveData on the view model. The three picker fields fail only when their key is empty,
 * while house number and address also go through a regex via LogUtil.matchesPattern. All five
 * LiveData are set before the result is computed, so every failing field shows its message at once
 * instead of stopping at the first failure.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import util.LogUtil

class ValidateFieldsCoroutine(
    private val viewModel: ProfileViewModel
) {
    // Sets the error text of each address field and reports whether all of them are valid
    suspend operator fun invoke(
        gender: CommonKeyValue,
        occupation: CommonKeyValue,
        location: CommonKeyValue,
        houseNumber: String,
        address: String
    ): Boolean {
        // Allows 1 to 10 letters, digits, commas, whitespace, hyphens or dots; for example, "12-B"
        // matches and "12#" does not.
        val isValidHouseNumber = LogUtil.matchesPattern(
            "^([a-zA-Z0-9,\\s\\-.]{1,10})$", houseNumber
        )

        // Uses the same character set with a length of 6 to 30; for example, "Zone 5" (6 chars)
        // matches and "Zone5" (5) does not.
        val isValidAddress = LogUtil.matchesPattern(
            "^([a-zA-Z0-9,\\s\\-.]{6,30})$", address
        )

        // Each required message joins the field name resource and the required text with one
        // space.
        viewModel.genderErrorLiveData.value = if (gender.key.isEmpty()) {
            viewModel.application.getString(R.string.gender) + " " +
                    viewModel.application.getString(R.string.is_required)
        } else null

        viewModel.occupationErrorLiveData.value = if (occupation.key.isEmpty()) {
            viewModel.application.getString(R.string.occupation) + " " +
                    viewModel.application.getString(R.string.is_required)
        } else null

        viewModel.locationErrorLiveData.value = if (location.key.isEmpty()) {
            viewModel.application.getString(R.string.location) + " " +
                    viewModel.application.getString(R.string.is_required)
        } else null

        // Empty is checked first so that an empty value gets the required message rather than the
        // invalid one.
        viewModel.houseNumberErrorLiveData.value = when {
            houseNumber.isEmpty() -> {
                viewModel.application.getString(R.string.house_number) + " " +
                        viewModel.application.getString(R.string.is_required)
            }
            // A value that does not match the pattern is rejected.
            !isValidHouseNumber -> {
                viewModel.application.getString(R.string.house_number) + " " +
                        viewModel.application.getString(R.string.is_invalid)
            }
            else -> null
        }

        viewModel.addressErrorLiveData.value = when {
            address.isEmpty() -> {
                viewModel.application.getString(R.string.address) + " " +
                        viewModel.application.getString(R.string.is_required)
            }
            // An address that fails the pattern, for example by being too short, gets one
            // dedicated message instead of the name-plus-invalid form.
            !isValidAddress -> {
                viewModel.application.getString(R.string.Error_sender_compound)
            }
            else -> null
        }

        // Reads back the values set above; LiveData's value setter must run on the main thread, so
        // this coroutine has to run there.
        return viewModel.genderErrorLiveData.value == null &&
                viewModel.occupationErrorLiveData.value == null &&
                viewModel.locationErrorLiveData.value == null &&
                viewModel.houseNumberErrorLiveData.value == null &&
                viewModel.addressErrorLiveData.value == null
    }
}
