/*
 * Sets the callbacks of a request on LoginViewModel. Success goes to a GuestLoginResponseHandler
 * that holds both the view model and the activity, errors go to LoginFailureHandler, and a
 * cancellation goes to the shared NO_OP_6.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LoginExecuteWithActivityHandler(
    private val viewModel: LoginViewModel,
    private val activity: Activity
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(getAccountRequest: UseCaseCallbacks) {
        getAccountRequest.apply {
            onSuccess = GuestLoginResponseHandler(
                viewModel = viewModel,
                activity = activity
            )
            onError = LoginFailureHandler(viewModel)
            onCancel = CancellationNoOpLambda.NO_OP_6
        }
    }
}
