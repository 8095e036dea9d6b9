/*
 * Fills the eKYC form from a customer profile response. When the status code is "0", the user's
 * details are copied into the view model. Free-text fields are copied only if validateField
 * accepts them against a fixed pattern. Coded fields are mapped to the matching entry in lookup
 * lists that the view model must already hold. Any other status is reported as a red-bar API
 * error. A payload that is not a CustomerProfileResponse is ignored; for any
 * CustomerProfileResponse, isDocumentUploaded ends up true.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CustomerProfileResponse

/**
 * ProfileExecuteInit assigns this to callbacks.onSuccess, so the payload arrives as Any and is
 * type-checked first.
 */
class ProfileResponseHandler(private val viewModel: EkycFormViewModel) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if (it is CustomerProfileResponse) {
            val customerStatus = it as CustomerProfileResponse
            // Only the exact code "0" counts as success; any other code, including an empty one,
            // goes to the error branch.
            if (customerStatus.status.code == "0") {
                val customerProfileUser = customerStatus.user
                // A null user skips all prefilling and the progress bar call, but
                // isDocumentUploaded is still set.
                if (customerProfileUser != null) {
                    // A null email clears the field to "". The other fields instead keep their
                    // current value when the profile lacks them.
                    viewModel.email.value = customerProfileUser.email ?: ""
                    val placeOfBirth = customerProfileUser.placeOfBirth
                    if (placeOfBirth != null) {
                        // Place of birth is copied without any pattern check.
                        viewModel.placeOfBirth.value = placeOfBirth
                    }
                    val zone = customerProfileUser.zone
                    if (zone != null) {
                        // A result of "" is treated as valid; a failing value is not copied. The
                        // pattern allows one to four digits that are not all zeros: "12" and
                        // "0042" pass, while "0", "000" and "12345" fail.
                        if (viewModel.validateField(
                                zone,
                                "ZONE_NUMBER",
                                "^(?!0+$)\\d{1,4}$",
                                R.string.txt_zone_number
                            ) == "") {
                            viewModel.zoneNumber.value = zone
                        }
                    }
                    val streetNum = customerProfileUser.streetNum
                    // Holds the street field, which the assignment below writes through.
                    val validateStreetNumberField = viewModel.street
                    if (streetNum != null) {
                        // Same one-to-four-digit, not-all-zeros rule as the zone number.
                        if (viewModel.validateField(
                                streetNum,
                                "STREET",
                                "^(?!0+$)\\d{1,4}$",
                                R.string.txt_street_number
                            ) == "") {
                            validateStreetNumberField.value = streetNum
                        }
                    }
                    val houseNumber = customerProfileUser.houseNumber
                    if (houseNumber != null) {
                        if (viewModel.validateField(
                                houseNumber,
                                "HOUSE_NUMBER",
                                "^(?!0+$)\\d{1,4}$",
                                R.string.txt_house_building_number
                            ) == "") {
                            viewModel.houseNumber.value = houseNumber
                        } else {
                            // Only the house number does this: an invalid value removes
                            // HOUSE_NUMBER from touchedFieldKeys and leaves the field unchanged.
                            // The other checked fields don't touch touchedFieldKeys here.
                            viewModel.touchedFieldKeys.remove("HOUSE_NUMBER")
                        }
                    }
                    val unit = customerProfileUser.unit
                    if (unit != null) {
                        // Same digit rule as zone, street and house number.
                        if (viewModel.validateField(
                                unit,
                                "UNIT_NUMBER",
                                "^(?!0+$)\\d{1,4}$",
                                R.string.txt_unit_number
                            ) == "") {
                            viewModel.unitNumber.value = unit
                        }
                    }
                    val jobTitle = customerProfileUser.jobTitle
                    if (jobTitle != null) {
                        // Allows 2 to 40 letters, digits, whitespace, hyphens, commas, colons,
                        // semicolons or ampersands. "Sales Manager" passes; "A" fails.
                        if (viewModel.validateField(
                                jobTitle,
                                "jobTitle",
                                "^([a-zA-Z0-9\\s\\-,:;&]{2,40})$",
                                R.string.txt_job_title
                            ) == "") {
                            viewModel.jobTitle.value = jobTitle
                        }
                    }
                    val sponsorName = customerProfileUser.sponsorName
                    if (sponsorName != null) {
                        // The first character must be a letter, followed by 1 to 79 letters,
                        // apostrophes, whitespace, hyphens, dots, commas or ampersands, so 2 to 80
                        // characters overall. "A. B & Co" passes; "1st Co" fails.
                        if (viewModel.validateField(
                                sponsorName,
                                "sponsorName",
                                "^[a-zA-Z]{1}[a-zA-Z'\\s\\-.,&]{1,79}$",
                                R.string.txt_name_of_sponsor
                            ) == "") {
                            viewModel.sponsorName.value = sponsorName
                        }
                    }
                    val sponsorAddress = customerProfileUser.sponsorAddress
                    if (sponsorAddress != null) {
                        // Allows 5 to 80 letters, digits, whitespace, hyphens, commas, ampersands
                        // or hashes. "Zone 5" passes; "#12" fails because it is only 3 characters.
                        if (viewModel.validateField(
                                sponsorAddress,
                                "sponsorAddress",
                                "^([a-zA-Z0-9\\s\\-,&#]{5,80})$",
                                R.string.txt_address_of_sponsor
                            ) == "") {
                            viewModel.sponsorAddress.value = sponsorAddress
                        }
                    }
                    val securityAnswer = customerProfileUser.securityAnswer
                    if (securityAnswer != null) {
                        // Same character set as the sponsor address, but with a minimum of 2
                        // characters instead of 5.
                        if (viewModel.validateField(
                                securityAnswer,
                                "SECURITY_ANSWER",
                                "^([a-zA-Z0-9\\s\\-,&#]{2,80})$",
                                R.string.txt_security_answer
                            ) == "") {
                            viewModel.securityAnswer.value = securityAnswer
                        }
                    }
                    // Each coded field is resolved to the first lookup entry whose key equals the
                    // profile's code. If the lookup response or its list is null, or no key
                    // matches, the field keeps its current value. City, occupation, source of
                    // income, salary range, employer category and security question follow the
                    // same steps.
                    val gender = customerProfileUser.gender
                    if (gender != null) {
                        val commonResponse = viewModel.genderLookups
                        if (commonResponse != null) {
                            val lookups = commonResponse.lookups
                            if (lookups != null) {
                                // Inside this lambda, it is the lookup entry, not the handler's
                                // response parameter.
                                val stringValue = lookups.find { it.key == gender }
                                if (stringValue != null) {
                                    viewModel.gender.value = stringValue
                                }
                            }
                        }
                    }
                    val city = customerProfileUser.city
                    if (city != null) {
                        val lookupResponse = viewModel.cityLookups
                        if (lookupResponse != null) {
                            val lookups = lookupResponse.lookups
                            if (lookups != null) {
                                val cityValue = lookups.find { it.key == city }
                                if (cityValue != null) {
                                    viewModel.city.value = cityValue
                                }
                            }
                        }
                    }
                    val occupation = customerProfileUser.occupation
                    if (occupation != null) {
                        val lookupResponse = viewModel.occupationLookups
                        if (lookupResponse != null) {
                            val lookups = lookupResponse.lookups
                            if (lookups != null) {
                                val occupationValue = lookups.find { it.key == occupation }
                                if (occupationValue != null) {
                                    viewModel.occupation.value = occupationValue
                                }
                            }
                        }
                    }
                    val sourceOfIncome = customerProfileUser.sourceOfIncome
                    if (sourceOfIncome != null) {
                        val lookupResponse = viewModel.sourceOfIncomeLookups
                        if (lookupResponse != null) {
                            val lookups = lookupResponse.lookups
                            if (lookups != null) {
                                val incomeValue = lookups.find { it.key == sourceOfIncome }
                                if (incomeValue != null) {
                                    viewModel.sourceOfIncome.value = incomeValue
                                }
                            }
                        }
                    }
                    val salaryRange = customerProfileUser.salaryRange
                    if (salaryRange != null) {
                        val lookupResponse = viewModel.salaryRangeLookups
                        if (lookupResponse != null) {
                            val lookups = lookupResponse.lookups
                            if (lookups != null) {
                                val salaryValue = lookups.find { it.key == salaryRange }
                                if (salaryValue != null) {
                                    viewModel.salaryRange.value = salaryValue
                                }
                            }
                        }
                    }
                    val employerCategory = customerProfileUser.employerCategory
                    if (employerCategory != null) {
                        val lookupResponse = viewModel.employerCategoryLookups
                        if (lookupResponse != null) {
                            val lookups = lookupResponse.lookups
                            if (lookups != null) {
                                val employerValue = lookups.find { it.key == employerCategory }
                                if (employerValue != null) {
                                    viewModel.employerCategory.value = employerValue
                                }
                            }
                        }
                    }
                    val securityQuestion = customerProfileUser.securityQuestion
                    if (securityQuestion != null) {
                        val lookupResponse = viewModel.securityQuestionLookups
                        if (lookupResponse != null) {
                            val lookups = lookupResponse.lookups
                            if (lookups != null) {
                                val questionValue = lookups.find { it.key == securityQuestion }
                                if (questionValue != null) {
                                    viewModel.securityQuestion.value = questionValue
                                }
                            }
                        }
                    }
                    // The progress bar is hidden only on this path. The null-user and error-status
                    // paths do not call showProgressBar in this method.
                    viewModel.showProgressBar(false, false)
                }
            } else {
                // For a non-"0" status, the server's status value and code are wrapped with a red
                // snackbar type for handleApiError, and no form field is changed.
                viewModel.handleApiError(
                    ApiErrorModel(
                        customerStatus.status.value,
                        customerStatus.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
            // Runs for every CustomerProfileResponse, whether the request succeeded or returned an
            // API error.
            viewModel.isDocumentUploaded.setValue(true)
        }
    }
}
