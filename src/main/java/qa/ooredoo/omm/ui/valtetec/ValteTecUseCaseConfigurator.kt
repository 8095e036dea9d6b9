/*
 * Sets up the use-case callbacks for the remittance purpose request: its success handler, the
 * shared error handler and VARIANT_4 of CancellationCallback.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecUseCaseConfigurator(private val mViewModel: ValteTecViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = RemitPurposeResponseHandler(mViewModel)
            onError = ValteTecErrorHandler2(mViewModel)
            variant = CancellationCallback.VARIANT_4
        }
    }
}
