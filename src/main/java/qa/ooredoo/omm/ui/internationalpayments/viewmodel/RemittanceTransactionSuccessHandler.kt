/*
 * Success callback that calls showProgressBar(false, true) before anything else. It then publishes
 * a GetRemittanceTransactionResponse with status "0" to billAmount, or turns any other code into a
 * red-bar ApiErrorModel.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

internal class RemittanceTransactionSuccessHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        viewModel.showProgressBar(false, true)
        // A result of any other type is ignored after the progress call.
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                viewModel.billAmount.setValue(it)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
