/*
 * Fills the given UseCaseCallbacks so success goes to MgAdditionalInfoHandler, errors go to
 * ItErrorHandler and cancel uses CancellationCallback.CASE_4, with both handlers bound to one view
 * model.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigF2(private val viewModel: SendMoneyInternationalViewModel3) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = MgAdditionalInfoHandler(viewModel)
            onError = ItErrorHandler(viewModel)
            onCancel = CancellationCallback.CASE_4
        }
    }
}
