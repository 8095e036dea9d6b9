/*
 * Takes a bank list result of any type: after showProgressBar(false, false), anything not a
 * GetBankListResponse is ignored, status "0" is set on districtLazy's value, and any other code
 * becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler7(
    private val viewModel: SendMoneyInternationalViewModel,
    private val bgdDistrictId: String?,
    private val bankName: String
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is GetBankListResponse) {
            if (it.status.code == "0") {
                viewModel.districtLazy.value.setValue(it)
                // Branches are fetched only after the list is stored, and only when a district id
                // was given.
                if (bgdDistrictId != null) {
                    viewModel.fetchBangladeshBranches(
                        bankName, bgdDistrictId
                    )
                }
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
