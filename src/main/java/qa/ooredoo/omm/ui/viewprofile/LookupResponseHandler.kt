/*
 * Handles the reply to one lookup fetch and moves a fixed chain forward: sourceOfIncome,
 * salaryRange, employerCategory, occupationList, then the customer profile. Each successful step
 * stores its response in the matching view model LiveData before it asks for the next lookup. So
 * the profile fetch starts only after all four lookups have loaded in order. A non-success status
 * stops the chain and reports the status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel.Companion.fetchCustomerProfile
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel.Companion.fetchLookups

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetLookupsResponse

class LookupResponseHandler(
    private val lookupName: String,
    private val viewModel: ProfileViewModel
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Any other response type is ignored, so this handler requests nothing further.
        if (it is GetLookupsResponse) {
            // Status codes are compared as strings, and only exactly "0" counts as success; a
            // lookup name outside the four listed stores nothing and fetches nothing.
            if (it.status.code == "0") {
                // Lookups load one after another; the last one loads the customer profile
                when (lookupName) {
                    "sourceOfIncome" -> {
                        viewModel.sourceOfIncomeLookup.value = it
                        fetchLookups("salaryRange", viewModel)
                    }

                    "salaryRange" -> {
                        viewModel.salaryRangeLookup.value = it
                        fetchLookups("employerCategory", viewModel)
                    }

                    "employerCategory" -> {
                        viewModel.employerCategoryLookup.value = it
                        fetchLookups("occupationList", viewModel)
                    }

                    "occupationList" -> {
                        viewModel.occupationLookup.value = it
                        fetchCustomerProfile(viewModel)
                    }
                }
            } else {
                // Builds the error from the response status's value and code with the red bar
                // type, and requests no further lookups.
                viewModel.handleApiError(it.status.let { it1 ->
                    ApiErrorModel(it1.value, it1.code, SnackbarType.RED_BAR)
                })
            }
        }
    }
}
