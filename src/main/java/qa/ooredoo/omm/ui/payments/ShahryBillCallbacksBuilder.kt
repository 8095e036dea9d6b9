/*
 * Wires a UseCaseCallbacks object for the Shahry bill request. The error callback keeps its
 * default progress-button flag of true, so the error path always passes true as the second
 * showProgressBar argument.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures UseCaseCallbacks for [ShahryBillPayViewModel]:
 *   onSuccess → PreAuthSuccessHandler
 *   onError   → ShahryBillErrorCallback
 *   onCancel  → CancellationCallback.CALLBACK_26
 */
class ShahryBillCallbacksBuilder(private val viewModel: ShahryBillPayViewModel) : (UseCaseCallbacks) -> Unit {

    override fun invoke(p1: UseCaseCallbacks) {
        p1.run {
            onSuccess = PreAuthSuccessHandler(this@ShahryBillCallbacksBuilder.viewModel)
            onError   = ShahryBillErrorCallback(this@ShahryBillCallbacksBuilder.viewModel)
            onCancel  = CancellationCallback.CALLBACK_26
        }
    }
}
