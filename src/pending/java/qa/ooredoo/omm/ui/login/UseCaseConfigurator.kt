package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UseCaseConfigurator(
    private val viewModel: BiometricEnrollViewModel
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    /**
     * Success and error go to handlers sharing the view model; cancellation does nothing.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = RecipientSuccessHandler(
            viewModel
        )
        callbacks.onError = RecipientErrorHandler(
            viewModel
        )
        callbacks.onCancel = CancellationNoOpLambda.NO_OP
    }
}
