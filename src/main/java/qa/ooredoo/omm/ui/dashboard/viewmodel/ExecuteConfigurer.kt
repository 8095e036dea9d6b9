/*
 * Wires the callbacks for a send-money request on SendMoneyInternationalViewModel: success goes to
 * SendMoneyResponseHandler and errors go to UiLoadingErrorHandler.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ExecuteConfigurer(private val viewModel: SendMoneyInternationalViewModel) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = SendMoneyResponseHandler(viewModel)

        it.onError = UiLoadingErrorHandler(viewModel)

        it.onCancel = CancellationCallback.NO_OP_0
    }
}
