/*
 * Fills a use-case callback set for the transfer view model: success goes to
 * RecipientDetailsCallback2, errors call showProgressBar(false, false) then handleError, and
 * cancel uses a shared handler.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigurator(
    private val transferViewModel: TransferViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.run {
            onSuccess = RecipientDetailsCallback2(transferViewModel)
            onError = { error: ErrorModel ->
                transferViewModel.apply {
                    showProgressBar(false, false)
                    handleError(error)
                }
            }
            onCancel = CancellationLambda.cancelHandler9
        }
    }
}
