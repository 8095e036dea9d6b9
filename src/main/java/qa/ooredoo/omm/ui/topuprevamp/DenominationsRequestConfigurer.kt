/*
 * Handles the result of the denominations request. A ShahryHalaDenominationsResponse with status
 * code "0" is stored on the view model and at once starts the top-up services request, whose
 * callbacks TopUpServicesRequestConfig sets up. Any other outcome hides the progress bar, and a
 * bad status or an error is also reported.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.TopUpRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.ShahryHalaDenominationsResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class DenominationsRequestConfigurer(private val viewModel: TopUpRevampViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(requestProps: UseCaseCallbacks) {
        requestProps.onSuccess = {
            if (it is ShahryHalaDenominationsResponse) {
                if (it.status.code == "0") {
                    viewModel.shahryHalaDenominations = it
                    // The progress bar stays visible here because loading continues with the
                    // services request.
                    viewModel.topUpUseCase.execute(TopUpRequestHashMap.commonRequestHashMap(), ApiRequestType.TOPUPSERVICES, TopUpServicesRequestConfig(viewModel))
                } else {
                    viewModel.showProgressBar(false, false)
                    viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                }
            } else {
                // Any other response type only hides the progress bar and shows no error.
                viewModel.showProgressBar(false, false)
            }
        }
        requestProps.onError = {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it)
        }
        requestProps.onCancel = RequestType
    }
}
