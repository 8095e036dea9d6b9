/*
 * Handles the customer-profile response. On status code "0" it writes the user's ID and name
 * fields to shared preferences and refreshes the expiry text. It then pushes each non-null profile
 * field into the view model's LiveData, selecting lookup-backed fields only when a loaded lookup
 * entry has the same key. Finally it publishes the whole response through profileLiveData. Any
 * other status hides the progress bar and raises a red-bar API error. Null or data of any other
 * type is ignored.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CustomerProfileResponse

internal class ProfileResponseHandler(private val viewModel: ProfileViewModel) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (data) {
            is CustomerProfileResponse -> {
                // Only the code string "0" counts as success; every other code, including empty,
                // takes the error branch.
                if (data.status.code == "0") {
                    // A null user skips every write below, but profileLiveData is still set. A
                    // null or empty idExpiry is stored as 0L; a non-empty value that is not a
                    // whole number makes toLong throw.
                    data.user?.let { user ->
                        viewModel.sharedPref.setLong(
                            "idExpiry",
                            if (!user.idExpiry.isNullOrEmpty()) user.idExpiry.toLong() else 0L
                        )
                        // Null strings are stored as "", so a missing field overwrites an older
                        // saved value instead of keeping it.
                        viewModel.sharedPref.setString("idNumber", user.idNumber ?: "")
                        viewModel.sharedPref.setString("customerFirstName", user.firstName ?: "")
                        viewModel.sharedPref.setString("customerMiddleName", user.middleName ?: "")
                        viewModel.sharedPref.setString("customerLastName", user.lastName ?: "")
                        viewModel.sharedPref.setString("email", user.email ?: "")
                        viewModel.updateExpiryText()
                        viewModel.salaryRangeLiveData.setValue(
                            user.email ?: ""
                        )
                        // Selection needs the gender lookup to be loaded already. If its value is
                        // null or no key matches, the current selection is left as it is. For
                        // example, gender "F" selects only an entry whose key is "F".
                        user.gender?.apply {
                            // In the outer apply, this is the user's key string. In the inner
                            // apply, this is the matched entry, so the entry object is stored, not
                            // the string.
                            viewModel.genderLookup.getValue()?.firstOrNull { it.key == this }
                                ?.apply {
                                    viewModel.genderSelectionLiveData.setValue(
                                        this
                                    )
                                }
                        }
                        user.occupation?.apply {
                            // Unlike the gender and city lookups, this lookup's value wraps its
                            // entries in a lookups list, so either level being null skips the
                            // match.
                            viewModel.occupationLookup.getValue()?.lookups?.firstOrNull { it.key == this }
                                ?.apply {
                                    // otherEnabledLiveData is set to false only when a matching
                                    // entry is found, and before the selection is published.
                                    viewModel.otherEnabledLiveData.setValue(
                                        false
                                    )
                                    viewModel.occupationSelectionLiveData
                                        .setValue(
                                            this
                                        )
                                }
                        }
                        user.city?.apply {
                            // cityLookup is filled by AreasResponseHandler, so the city is
                            // selected only if that response has already arrived.
                            viewModel.cityLookup.getValue()?.firstOrNull { it.key == this }
                                ?.apply {
                                    viewModel.cityLiveData.setValue(
                                        this
                                    )
                                }
                        }
                        user.houseNumber?.apply {
                            viewModel.spaceErrorLiveData.setValue(
                                this
                            )
                        }
                        user.streetAddress?.apply {
                            // Plain text fields are copied as they are; a null field leaves the
                            // previous LiveData value unchanged.
                            viewModel.streetAddressLiveData.setValue(
                                this
                            )
                        }
                        user.sourceOfIncome?.apply {
                            // Same key match against the source-of-income lookups, which
                            // AreasResponseHandler requests.
                            viewModel.sourceOfIncomeLookup.getValue()?.lookups?.firstOrNull { it.key == this }
                                ?.apply {
                                    viewModel.sourceOfIncomeLiveData
                                        .setValue(
                                            this
                                        )
                                }
                        }
                        user.salaryRange?.apply {
                            viewModel.salaryRangeLookup.getValue()?.lookups?.firstOrNull { it.key == this }
                                ?.apply {
                                    // As with occupation, a matched salary range also sets
                                    // otherEnabledLiveData to false.
                                    viewModel.otherEnabledLiveData.setValue(
                                        false
                                    )
                                    viewModel.salaryRangeSelectedValue.setValue(
                                        this
                                    )
                                }
                        }
                        user.employerCategory?.apply {
                            viewModel.employerCategoryLookup.getValue()?.lookups?.firstOrNull { it.key == this }
                                ?.apply {
                                    // Employer category follows the same rule:
                                    // otherEnabledLiveData is set to false only on a match.
                                    viewModel.otherEnabledLiveData.setValue(
                                        false
                                    )
                                    viewModel.employerCategorySelectedValue.setValue(
                                        this
                                    )
                                }
                        }
                        user.jobTitle?.apply {
                            viewModel.expiryLiveData
                                .setValue(this)
                        }
                        user.sponsorName?.apply {
                            viewModel.sponsorNameLiveData
                                .setValue(this)
                        }
                        user.sponsorAddress?.apply {
                            viewModel.sponsorAddressLiveData
                                .setValue(this)
                        }
                        user.placeOfBirth?.apply {
                            viewModel.placeOfBirthLiveData
                                .setValue(this)
                        }
                    }
                    // Set after all field updates, so observers of profileLiveData see the fields
                    // already filled.
                    viewModel.profileLiveData.setValue(data)
                } else {
                    // Progress is hidden before the error is shown, and status.value is used as
                    // the message.
                    viewModel.showProgressBar(false, false)
                    viewModel.handleApiError(
                        ApiErrorModel(
                            data.status.value,
                            data.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }

            }
        }
    }
}
