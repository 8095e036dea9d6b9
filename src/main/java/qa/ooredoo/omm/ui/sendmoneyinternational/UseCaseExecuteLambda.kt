/*
 * Fills in UseCaseCallbacks for SendMoneyInternationalViewModel. Success goes to
 * BeneficiaryAddedCallback, errors go to ErrorHandlerLambda5, and the dispatcher is set to
 * CancellationHandler.HANDLER_TWO.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UseCaseExecuteLambda(private val viewModel: SendMoneyInternationalViewModel) :
    Function1<Any, Unit> {
    /**
     * Any other argument type fails the cast.
     */
    override fun invoke(onReady: Any) {
        (onReady as UseCaseCallbacks).run {
            onSuccess = BeneficiaryAddedCallback(viewModel)
            onError = ErrorHandlerLambda5(viewModel)
            dispatcher = CancellationHandler.HANDLER_TWO
        }
    }
}
