package qa.ooredoo.omm.ui.payments

import app.model.PaymentData
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * The international variable-amount request's callbacks (EnterAmountContinueAction): an accepted amount
 * (status "0") goes on to the pre-auth of the payment as the amount screen filled it, whose reply
 * opens the review (PreAuthResponseHandler2 on responseLiveData); any other status, or a failed call,
 * is shown as an error.
 */
class PaymentRequestConfigurator2(
    private val viewModel: PaymentViewModel,
    private val paymentData: PaymentData
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { reply ->
            if (ResponseUtils.hasStatusCode(reply, "0")) {
                with(paymentData) {
                    viewModel.preAuthPayment(
                        serviceId, cardNumber ?: "", billAmount, skuid, productDesc, operatorId,
                        productValue, wholesalePrice, countryCurency ?: "", true, fieldData, fieldKeys
                    )
                }
            } else {
                viewModel.showProgressBar(false, true)
                val status = ResponseUtils.statusOf(reply)
                viewModel.handleApiError(ApiErrorModel(status?.value, status?.code, SnackbarType.RED_BAR))
            }
        }
        callbacks.onError = BillPayFailureHandler(viewModel, true)
    }
}
