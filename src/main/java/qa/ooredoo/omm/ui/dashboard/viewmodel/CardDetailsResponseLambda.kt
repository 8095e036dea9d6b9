/*
 * Success callback for a card-details request: it hides the progress bar, ignores any result that
 * is not an EnableVirtualCardResponse, and routes the status code to the card data, a specific
 * message, or generic API error handling.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse

internal class CardDetailsResponseLambda(
    private val nickName: String,
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        if (it is EnableVirtualCardResponse) {
            val status = it.status
            if (status.code.equals("0")) {
                // Code "0" still counts as a failure if the card number, CVV2 or expiry date is
                // null; only a complete response reaches cardDetailsLazy.
                if (it.cardNumber == null || it.cvv2 == null || it.expDate == null) {
                    viewModel.uiErrorLiveData.setValue(UiErrorModel(viewModel.application.getString(R.string.unable_card_details), SnackbarType.RED_BAR))
                } else {
                    viewModel.cardDetailsLazy.value.setValue(it)
                }
            } else if (status.code.equals("10217")) {
                // Code "10217" shows a red bar built from the err_msg_10217 format with the
                // nickname inserted.
                viewModel.uiErrorLiveData.setValue(UiErrorModel(String.format(viewModel.application.getString(R.string.err_msg_10217), nickName), SnackbarType.RED_BAR))
            } else {
                viewModel.handleApiError(ApiErrorModel(status.value, status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
