/*
 * Handles a balance lookup result for an international transfer. A non-zero status code stops the
 * progress bar and reports the status as a red-bar error. Code "0" stores the balance and chains a
 * request for the FX rate by send amount, using the captured recipient's country, currency,
 * delivery option and exchange house. RecipientInfoUseCaseInitializer handles the result of that
 * request.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

class BalanceResponseCallback (
    private val viewModel: SendMoneyInternationalPreAuthViewModel,
    private val recipientInfo: CapturedRecipientInfo
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(it: Any?): Unit {

        // Any other type, null included, is ignored and leaves the progress bar as it is.
        if (it is BalanceResponse) {
            val response = it
            if (response.status.code != "0") {
                viewModel.showProgressBar(false, true)
                viewModel.handleApiError(
                    ApiErrorModel(
                    response.status.value,
                    response.status.code, SnackbarType.RED_BAR))
            } else {
                viewModel.secondLazyData.value.setValue(it)

                // The FX rate request always sends the fixed amount "10000", whatever the returned
                // balance is.
                val amount = "10000"
                val fxRequestBySendAmountRequestHashMap =
                    CommonRequestHashMap.getFxRateBySendAmountRequestHashMap(amount, recipientInfo.countryCode, recipientInfo.currencyCode, recipientInfo.deliveryOption, recipientInfo.exchangeHouse)

                viewModel.commonUseCase.execute(fxRequestBySendAmountRequestHashMap, ApiRequestType.GETFXRATEBYSENDAMOUNT, RecipientInfoUseCaseInitializer(viewModel, recipientInfo))
            }
        }
        return Unit
    }
}
