package qa.ooredoo.omm.ui.login

import android.app.Activity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the success, error and cancel callbacks of the enroll request in LoginViewModel.
 */
class BiometricEnrollBinder(
    private val viewModel: LoginViewModel,
    private val activity:  Activity
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        // Only the success handler gets the activity, which it needs to start MainActivity and
        // close the task.
        callbacks.onSuccess = BiometricEnrollSuccessHandler(viewModel, activity)
        callbacks.onError   = BiometricErrorHandler(viewModel)
        callbacks.onCancel  = CancellationNoOpLambda.NO_OP_7
    }
}
