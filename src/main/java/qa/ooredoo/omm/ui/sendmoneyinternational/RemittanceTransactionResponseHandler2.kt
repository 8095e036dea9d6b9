/*
 * Handles a remittance-transaction reply. A GetRemittanceTransactionResponse with status code "0"
 * is stored through viewModel.recipientAliasLazy, and any other code goes to handleApiError with a
 * red-bar snackbar type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RemittanceTransactionResponseHandler2(private val viewModel: SendMoneyInternationalViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        // This is called first, so it runs for every argument, even one that is not a
        // GetRemittanceTransactionResponse and is then ignored.
        viewModel.showProgressBar(false, false)
        if (p is GetRemittanceTransactionResponse) {
            if (p.status.code.equals("0")) {
                viewModel.recipientAliasLazy.value.setValue(p)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(p.status.value, p.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
