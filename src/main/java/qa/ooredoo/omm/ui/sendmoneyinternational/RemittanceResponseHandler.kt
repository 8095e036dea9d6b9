/*
 * Stores a successful remittance-transaction response in recipientIdLazy's LiveData on
 * SendMoneyInternationalViewModel, or shows a red-bar error for any other status code.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RemittanceResponseHandler(private val viewModel: SendMoneyInternationalViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Hidden before the type check, so the bar also goes away for unexpected input, which is
        // otherwise ignored.
        viewModel.showProgressBar(false, false)
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                viewModel.recipientIdLazy.value.value = it
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
