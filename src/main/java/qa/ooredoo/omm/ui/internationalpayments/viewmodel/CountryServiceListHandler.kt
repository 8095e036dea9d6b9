/*
 * Handles the country-service list reply. It publishes a usable list to the view model. In a
 * sequence call it then goes on to the recent payment products request for the same service type
 * and country.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.InternationalPaymentsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CountryServiceListResponse
import app.network.ApiRequestType

class CountryServiceListHandler(private val isSequenceCall: Boolean, private val viewModel: InternationalPaymentsViewModel,
								private val serviceType: String, private val countryCode: String) : (Any?) -> Unit {
	override fun invoke(response: Any?) {
		// In a sequence call the bar stays up because a second request follows; this handler hides
		// it again only on the empty-list path.
		if (!isSequenceCall)
			viewModel.showProgressBar(false, false)
		if (response is CountryServiceListResponse) {
			if (response.status.code == "0") {
				// A status "0" reply with no tf2Services shows a red "service not available"
				// snackbar and is not published, and the chain stops here.
				if (response.tf2Services.isEmpty()) {
					val errorModel = UiErrorModel(viewModel.ooredooApplication.getString(R.string.txt_service_not_available),
							SnackbarType.RED_BAR)
					viewModel.uiErrorLiveData.setValue(errorModel)
					if (isSequenceCall)
						viewModel.showProgressBar(false, false)
					return
				}
				viewModel.countryServiceList.setValue(response)
				// RecentPaymentProductsExecuteBlock takes the reply of this chained request.
				if (isSequenceCall) {
					val requestParams = InternationalPaymentsRequestHashMap.getRecentPaymentProductsRequestHashMap(
							serviceType, countryCode)
					viewModel.paymentUseCase.executeRequest(requestParams, ApiRequestType.RECENTPAYMENTPRODUCTS,
							RecentPaymentProductsExecuteBlock(viewModel))
				}
			} else {
				// Any status other than "0" goes to handleApiError, with the status value as the
				// message; a reply of any other type is ignored.
				viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
			}
		}
	}
}
