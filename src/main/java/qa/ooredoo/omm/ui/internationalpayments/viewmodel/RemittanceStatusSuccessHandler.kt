/*
 * Success callback for a GetRemittanceTransactionResponse: status "0" publishes it to
 * productsState, and any other code turns progress off and reports a red-bar ApiErrorModel. The
 * isSequenceCall flag comes from RemittanceTransactionExecuteBlock and decides whether the success
 * path turns progress off.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

internal class RemittanceStatusSuccessHandler(
    private val viewModel: InternationalPaymentsViewModel,
    private val isSequenceCall: Boolean
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        // A result of any other type leaves progress untouched, because every showProgressBar call
        // here sits inside this check.
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                // In a sequence of calls the progress bar stays for the next call.
                if (!isSequenceCall) {
                    viewModel.showProgressBar(false, false)
                }
                // When isSequenceCall is true, productsState is updated while progress is still
                // on.
                viewModel.productsState.setValue(it)
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
