/*
 * Handles a bank-list result for SendMoneyInternationalViewModel7. It hides the progress bar, then
 * posts a successful GetBankListResponse to messageLiveData, or reports a failed one through
 * handleApiError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler3(
    private val viewModel: SendMoneyInternationalViewModel7
) : Lambda<Unit>(1),
    Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        // This call passes true as its second argument, while AttachmentResponseHandler passes
        // false.
        viewModel.showProgressBar(false, true)
        if (it is GetBankListResponse) {
            // Only code "0" counts as success; any other code, including an empty one, becomes a
            // red-bar error.
            if (it.status.code.equals("0")) {
                viewModel.messageLiveData.setValue(it)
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
        return Unit
    }

}
