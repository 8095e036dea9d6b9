/*
 * Configures the UseCaseCallbacks it receives: success goes to InitiateCashinResultHandler, errors
 * to HideLoadingOnErrorLambda, and dispatcher is set to CASE_13. Any other argument type makes the
 * cast throw.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Sets the use case callbacks for the view model's request. */
class IrBenfExecuteAction(
    private val viewModel: SendMoneyInternationalPreAuthViewModel,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val remittanceTransactionRequestHashMap = p1 as UseCaseCallbacks
        remittanceTransactionRequestHashMap.onSuccess = InitiateCashinResultHandler(viewModel)
        remittanceTransactionRequestHashMap.onError = HideLoadingOnErrorLambda(viewModel)
        remittanceTransactionRequestHashMap.dispatcher = CancellationCallback.CASE_13
    }
}
