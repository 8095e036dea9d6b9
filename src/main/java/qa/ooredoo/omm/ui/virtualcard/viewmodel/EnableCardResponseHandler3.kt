/*
 * Turns an enable-virtual-card response into view-model state. The progress bar is hidden first,
 * then the status code decides between publishing card details, showing a red snackbar error, or
 * passing the status to generic API error handling. Input of any other type is ignored once the
 * bar is hidden.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse

/** Handler for enable VC response. */
class EnableCardResponseHandler3(
    private val viewModel: VirtualCardViewModel,
    private val nickName: String
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, false)
        if (p1 is EnableVirtualCardResponse) {
            val response = p1
            if (response.status.code == "0") {
                // Status "0" is not enough on its own: card number, CVV2 and expiry date must all
                // be present, or a card-details error is shown instead.
                if (response.cardNumber != null && response.cvv2 != null && response.expDate != null) {
                    viewModel.payeeInfoData.value.value = response
                } else {
                    viewModel.uiErrorLiveData.setValue(
                        UiErrorModel(
                            viewModel.ooredooApplication.getString(R.string.unable_card_details),
                            SnackbarType.RED_BAR
                        )
                    )
                }
            } else if (response.status.code == "10217") {
                // The localized message is a format string that gets the card nickname filled in.
                viewModel.uiErrorLiveData.setValue(
                    UiErrorModel(
                        String.format(viewModel.ooredooApplication.getString(R.string.err_msg_10217), nickName),
                        SnackbarType.RED_BAR
                    )
                )
            } else {
                viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
