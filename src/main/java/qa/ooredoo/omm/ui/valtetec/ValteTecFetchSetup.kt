/*
 * Wires use-case callbacks to ValtetecCommonResponseHandler and ValteTecErrorHandler, with mode
 * CancellationCallback.VARIANT_11.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecFetchSetup(private val viewModel: ValteTecViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = ValtetecCommonResponseHandler(viewModel)
        it.onError = ValteTecErrorHandler(viewModel)
        it.mode = CancellationCallback.VARIANT_11
    }
}
