package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the success, error and cancel callbacks of a LoginViewModel3 use case.
 */
class MiniWalletUseCaseBinder(
    private val viewModel: LoginViewModel3
) : Function1<UseCaseCallbacks, Unit> {

    /**
     * Every handler wraps the same LoginViewModel3, and a cancelled call only runs NO_OP_12.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = MiniWalletSuccessHandler(viewModel)
        callbacks.onError   = MiniWalletErrorHandler(viewModel)
        callbacks.onCancel  = CancellationNoOpLambda.NO_OP_12
    }
}
