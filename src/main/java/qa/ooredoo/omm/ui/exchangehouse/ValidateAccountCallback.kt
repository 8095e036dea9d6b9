/*
 * Handles an account validation response, hiding the progress bar first. A status code of "0"
 * publishes the typed response to beneficiaryResult, and any other code is shown as a red-bar API
 * error from the status value and code. Other argument types are ignored.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateAccountResponse

class ValidateAccountCallback(private val viewModel: ExchangeHouseViewModel) : Function1<Any, kotlin.Unit> {
    override fun invoke(any: Any): kotlin.Unit {
        viewModel.showProgressBar(false, false)


        (any as? ValidateAccountResponse)?.let {
            if (it.status.code == "0") {
                viewModel.beneficiaryResult.setValue(it)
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
