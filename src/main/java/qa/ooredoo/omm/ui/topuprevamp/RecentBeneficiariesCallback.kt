/*
 * Handles the recent-beneficiaries response by storing it on success or reporting its status
 * error. It then starts the Hala min/max request, whose callback builds the cart from these
 * beneficiaries.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.TopUpRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.RecentBeneficiriesResponse

// Recent Beneficiaries response
class RecentBeneficiariesCallback (val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(v: Any) {
        if (v is RecentBeneficiriesResponse) {
            // The min/max request is sent for either status code, but nothing is sent if the
            // payload is not a RecentBeneficiriesResponse.
            if (v.status.code == "0") {
                viewModel.recentBeneficiaries = v
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        v.status.value,
                        v.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }

            //call Hala min/max api
            viewModel.topUpUseCase.execute(
                TopUpRequestHashMap.commonRequestHashMap(),
                ApiRequestType.HALATOPUPMINMAX, HalaMinMaxRequestSetup(viewModel)
            )
        }
    }
}
