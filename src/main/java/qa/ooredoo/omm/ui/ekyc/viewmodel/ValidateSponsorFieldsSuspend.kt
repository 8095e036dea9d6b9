/*
 * Validates the job title, the sponsor or employer name, and the sponsor or employer address. Each
 * validateField result is stored in its error field, and the method returns true only when all
 * three are null. The message labels for name and address switch on validateBusinessAddressField.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R

class ValidateSponsorFieldsSuspend(private val viewModel: EkycFormViewModel) {
    // The first value is not validated here
    suspend operator fun invoke(
        contactPerson: String,
        jobTitle: String,
        sponsorName: String,
        sponsorAddress: String
    ): Boolean {
        // Same pattern as the job title check in ProfileResponseHandler: 2 to 40 allowed
        // characters.
        viewModel.jobTitleError.value =
            viewModel.validateField(
                jobTitle,
                "jobTitle",
                "^([a-zA-Z0-9\\s\\-,:;&]{2,40})$",
                R.string.txt_job_title
            )
        // A true validateBusinessAddressField selects the sponsor labels; false or null selects
        // the employer labels. Only the message label changes; the field keys and patterns stay
        // the same.
        val label: Int
        if (viewModel.validateBusinessAddressField.value == true) {
            label = R.string.txt_name_of_sponsor
        } else {
            label = R.string.txt_name_of_employer
        }
        val otherError: Int
        if (viewModel.validateBusinessAddressField.value == true) {
            otherError = R.string.txt_address_of_sponsor
        } else {
            otherError = R.string.txt_address_of_employer
        }
        viewModel.sponsorNameError.value =
            viewModel.validateField(
                sponsorName,
                "sponsorName",
                "^[a-zA-Z]{1}[a-zA-Z'\\s\\-.,&]{1,79}$",
                label
            )
        viewModel.sponsorAddressError.value =
            viewModel.validateField(
                sponsorAddress,
                "sponsorAddress",
                "^([a-zA-Z0-9\\s\\-,&#]{5,80})$",
                otherError
            )
        // Every field is checked; true only when none of them has an error
        return ((viewModel.jobTitleError.value == null) and (viewModel.sponsorNameError.value == null) and (viewModel.sponsorAddressError.value == null))
    }
}
