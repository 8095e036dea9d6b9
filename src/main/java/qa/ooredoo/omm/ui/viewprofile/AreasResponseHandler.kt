/*
 * Handles the result of the areas-for-address request. On status code "0" it turns each area
 * string into a lookup entry for the city list. On any other status it hides the progress bar and
 * reports the status as a red-bar API error. In both cases it then requests the sourceOfIncome
 * lookups.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel.Companion.fetchCustomerProfile
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel.Companion.fetchLookups

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetAreasForAddressResponse

internal class AreasResponseHandler(private val viewModel: ProfileViewModel) : (Any?) -> Unit {
    /**
     * The when has no else branch, so null or any other type does nothing, not even the
     * sourceOfIncome fetch.
     */
    override fun invoke(data: Any?) {
        when (data) {
            is GetAreasForAddressResponse -> {
                if (data.status.code == "0") {
                    val areas = arrayListOf<CommonKeyValue>()
                    data.areas?.forEach {
                        // Each area is both key and value, so ProfileResponseHandler can match
                        // user.city against the raw area string.
                        areas.add(CommonKeyValue(it, it, "", false))
                    }
                    viewModel.cityLookup.setValue(areas)
                } else {
                    viewModel.showProgressBar(false, false)
                    viewModel.handleApiError(
                        ApiErrorModel(
                            data.status.value,
                            data.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
                viewModel.run {
                    fetchLookups("sourceOfIncome", this)
                }
            }
        }
    }
}
