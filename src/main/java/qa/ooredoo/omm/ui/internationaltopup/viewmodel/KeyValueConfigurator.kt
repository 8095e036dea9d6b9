/*
 * Callback set for the key-value request: a response goes to KeyValueResponseHandler, which chains
 * the operators request; errors clear the list through ErrorListResetHandler; cancel is
 * VARIANT_12.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class KeyValueConfigurator(private val viewModel: InternationalTopUpViewModel) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = KeyValueResponseHandler(viewModel)
        it.onError = ErrorListResetHandler(viewModel)
        it.onCancel = CancellationHandler.VARIANT_12
    }
}
