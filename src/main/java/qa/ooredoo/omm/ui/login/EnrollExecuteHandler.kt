/*
 * Sets the callbacks of an enrol request. Success goes to a BiometricEnrollLoginHandler that
 * receives the activity, mPin, credential status and view model. Errors go to
 * EnrollFailureHandler, and a cancellation is ignored through the shared NO_OP_19.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class EnrollExecuteHandler(
    private val activity: Activity,
    private val mPin: String,
    private val credentialStatus: String,
    private val viewModel: LoginSettingsViewModel
):
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(enrollRequest: UseCaseCallbacks) {
        enrollRequest.apply {
            onSuccess = BiometricEnrollLoginHandler(
                activity,
                mPin,
                credentialStatus,
                viewModel
            )
            onError = EnrollFailureHandler(viewModel)
            onCancel = CancellationNoOpLambda.NO_OP_19
        }
    }
}
