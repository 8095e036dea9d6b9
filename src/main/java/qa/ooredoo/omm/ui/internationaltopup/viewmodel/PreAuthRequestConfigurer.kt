package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callbacks of the top-up pre-authorisation (requestPreAuth): the progress bar is hidden for any
 * reply; a reply with status code "0" goes to preAuthLiveData, any other code is shown as a red
 * snackbar. Errors hide the progress bar and are handed to the view model.
 */
class PreAuthRequestConfigurer(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = { response ->
            viewModel.showProgressBar(false, false)
            if (response is TransactionPreAuthNAuthResponse) {
                if (response.hasStatusCode("0")) {
                    viewModel.preAuthLiveData.value = response
                } else {
                    viewModel.handleApiError(
                        ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                    )
                }
            }
        }
        p1.onError = { error: ErrorModel ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        }
        p1.onCancel = CancellationHandler.VARIANT_10
    }
}
