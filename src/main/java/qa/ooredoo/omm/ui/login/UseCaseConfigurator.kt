/*
 * Fills in a UseCaseCallbacks so a use case reports back to a BiometricEnrollViewModel2. Success
 * and error both hide the progress bar first. Success publishes the result to eventEnrollSuccess
 * only when it is a CommonResponse, and an error goes to handleError.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class UseCaseConfigurator(
    private val viewModel: BiometricEnrollViewModel2
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        // The first MPIN's answer goes to the set-MPIN screen's success event.
        callbacks.onSuccess = {
            viewModel.showProgressBar(false, true)
            if (it is CommonResponse) viewModel.eventEnrollSuccess.value = it
        }
        callbacks.onError = {
            viewModel.showProgressBar(false, true)
            viewModel.handleError(it)
        }
        callbacks.onCancel = CancellationNoOpLambda.NO_OP_10
    }
}
