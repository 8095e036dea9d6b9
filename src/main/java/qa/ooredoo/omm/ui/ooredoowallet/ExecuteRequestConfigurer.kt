/*
 * Installs the request callbacks: success goes to CustomerExistHandler, errors to
 * WalletErrorHandler, and cancellation is ignored; each call builds fresh handlers.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteRequestConfigurer(
    private val vm: WalletViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(input: Any?): Unit {
        val cb = input as UseCaseCallbacks

        cb.onSuccess = CustomerExistHandler(vm)
        cb.onError = WalletErrorHandler(vm)
        cb.onCancel = CancellationHandler.IGNORE_REQUEST_CANCELLATION

        return Unit
    }
}
