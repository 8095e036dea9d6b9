/*
 * Receives a banks response and always hides the progress bar first. On status code "0" it posts
 * the response to bankBranches, and otherwise it reports the status message and code as a red-bar
 * API error. Arguments of any other type only hide the progress bar.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBanksResponse

class ExchangeBanksCallback(private val viewModel: ExchangeHouseViewModel) : Function1<Any, kotlin.Unit> {
    override fun invoke(any: Any): kotlin.Unit {
        viewModel.showProgressBar(false, false)
        (any as? GetexchgHouseBanksResponse)?.let {
            if (it.status.code == "0") {
                viewModel.bankBranches.setValue(any)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = it.status.value,
                        code = it.status.code,
                        snackbarType = SnackbarType.RED_BAR
                    )
                )
            }
        }
        return kotlin.Unit
    }
}
