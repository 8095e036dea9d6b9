/*
 * Handles the balance result, then always starts the next request. A BalanceResponse with status
 * code "0" is published to productCountries. Any other code becomes a red-bar API error that
 * carries the server's message and code.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import app.network.ApiRequestType
import app.data.model.CountryListProvider
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

class BalanceResponseHandler(private val viewModel: InternationalPaymentsViewModel) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        if (response is BalanceResponse) {
            if (response.status.code == "0") {
                viewModel.productCountries.setValue(response)
            } else {
                val errorCode = response.status.code
                val errorMessage = response.status.value
                viewModel.handleApiError(ApiErrorModel(errorMessage, errorCode, SnackbarType.RED_BAR))
            }
        }

        // This runs whatever the response was, so a failed or non-balance result still triggers
        // TF2OPENRANGEAMOUNT. The request uses the currency currently selected in
        // CountryListProvider.
        val requestHashMap = PaymentRequestHashMap.tf2OpenRangeAmountRequestHashMap(CountryListProvider.selectedCurrencyCode, "1")
        viewModel.paymentUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.TF2OPENRANGEAMOUNT,
            RemittanceStatusExecuteBlock(viewModel)
        )

    }
}
