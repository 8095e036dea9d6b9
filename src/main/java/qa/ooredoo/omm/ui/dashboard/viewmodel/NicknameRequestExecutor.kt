/*
 * Sets up the nickname use case, passing the nickname to the success handler so it is available
 * when card details arrive, and routing errors to EnableVirtualCardErrorLambda.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the callbacks of the nickname request of [DashboardViewModel3].
 */
class NicknameRequestExecutor(
    private val nickName: String,
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    /**
     * Throws ClassCastException if the argument is not UseCaseCallbacks.
     */
    override fun invoke(runBlock: Any?) {
            (runBlock as UseCaseCallbacks).onSuccess = CardDetailsResponseLambda(nickName, vm)
            runBlock.onError = EnableVirtualCardErrorLambda(vm)
            runBlock.onCancel = CancellationCallback.NO_OP_5
    }
}
