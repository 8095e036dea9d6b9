package qa.ooredoo.omm.ui.more.savedpaymentdetails

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * The delete request's callbacks: once the backend has deleted the saved payment (status "0"),
 * the list is asked for again; another status is shown as a red bar, a failure goes to the view
 * model's error handling.
 */
class SavedPaymentDeleteCallback(private val viewModel: SavedPaymentsViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { response ->
            viewModel.showProgressBar(false, false)
            if (response is AddReferralResponse) {
                if (response.status.code == "0") {
                    viewModel.loadSavedPayments()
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
