/*
 * Callback that fills a UseCaseCallbacks with the mini wallet KYC success handler, an error
 * handler and a no-op cancel action, all bound to the given view model and qid.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbackConfigurer(
    private val viewModel: LoginViewModel3,
    private val qid: String
) : Function1<Any?, Unit> {
    override fun invoke(callbacks: Any?) {
        val jobHandle = callbacks as UseCaseCallbacks
        jobHandle.onSuccess = MiniWalletKycHandler(viewModel, qid)
        jobHandle.onError = MiniWalletErrorHandler2(viewModel)
        jobHandle.onCancel = CancellationNoOpLambda.NO_OP_14
        return
    }
}
