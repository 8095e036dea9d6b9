package qa.ooredoo.omm.ui.more.savedpaymentdetails

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.PaymentCostumerList
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * The saved payments list request's callbacks: status "0" publishes the Karwa cards and DPS ids
 * (a missing list as an empty one), another status is shown as a red bar, a failure goes to the
 * view model's error handling.
 */
class SavedPaymentsLoadCallback(private val viewModel: SavedPaymentsViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { response ->
            viewModel.showProgressBar(false, false)
            if (response is PaymentCostumerList) {
                if (response.status.code == "0") {
                    viewModel.karwaPayments.value.value = response.karwaPayments ?: emptyList()
                    viewModel.dpsPayments.value.value = response.dpspayments ?: emptyList()
                } else {
                    viewModel.handleApiError(
                        ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                    )
                }
            }
        }
        callbacks.onError = { error ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        }
        callbacks.onCancel = {}
    }
}
