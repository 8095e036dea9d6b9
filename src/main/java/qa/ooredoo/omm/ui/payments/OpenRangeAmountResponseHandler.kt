package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

internal class OpenRangeAmountResponseHandler(private val viewModel: PaymentViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        // Runs first for any argument, so even a result that is not a
        // GetRemittanceTransactionResponse still clears the progress bar.
        viewModel.showProgressBar(false, false)
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                viewModel.remittanceLiveData.setValue(it)
            } else {
                // Any code other than "0" is reported as a red-bar error carrying the status value
                // and code.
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
