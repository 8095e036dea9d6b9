/*
 * Hides the progress bar for any input, then publishes or reports a
 * GetexchgHouseBankBranchesResponse on ExchangeHouseViewModel; inputs of other types are ignored.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBankBranchesResponse

class BankBranchesResponseHandler(
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(av: Any): Unit {
        viewModel.showProgressBar(false, false)
        (av as? GetexchgHouseBankBranchesResponse)?.let {
            // Only status code "0" publishes to exchangeHouseFields; any other code becomes a
            // red-bar ApiErrorModel built from the status value and code.
            if (it.status.code == "0") {
                viewModel.exchangeHouseFields.value = av
            } else viewModel.handleApiError(
                ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
            )
        }
        return Unit
    }
}
