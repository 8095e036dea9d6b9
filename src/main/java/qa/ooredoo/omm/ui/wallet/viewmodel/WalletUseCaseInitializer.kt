/*
 * Configures use-case callbacks: SuccessHandler takes results, ErrorHandlerNoLoading takes
 * failures, and the shared no-op cancelDefault takes cancellation. invoke only assigns these three
 * fields and starts no work itself.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class WalletUseCaseInitializer constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = SuccessHandler(viewModel)
        callbacks.onError = ErrorHandlerNoLoading(viewModel)
        callbacks.onCancel = CancellationHandler.cancelDefault
    }
}
