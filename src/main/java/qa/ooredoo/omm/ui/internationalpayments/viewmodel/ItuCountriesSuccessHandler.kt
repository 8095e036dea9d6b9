/*
 * Takes the ITU countries reply. It always hides the progress bar first, then publishes a status
 * "0" reply to ituCountries or reports any other status through handleApiError. A reply of any
 * other type is ignored.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ItuCountriesResponse

class ItuCountriesSuccessHandler(private val viewModel: InternationalPaymentsViewModel) : (Any?) -> Unit {
	override fun invoke(response: Any?) {
		viewModel.showProgressBar(false, false)
		if (response is ItuCountriesResponse) {
			if (response.status.code == "0") {
				viewModel.ituCountries.setValue(response)
			} else {
				viewModel.handleApiError(
						ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
				)
			}
		}
	}
}
