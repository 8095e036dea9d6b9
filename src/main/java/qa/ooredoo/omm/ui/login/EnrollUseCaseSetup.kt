/*
 * Fills in the callbacks object for an enrolment use case call, so that success goes to
 * EnrollResponseHandler, errors go to EnrollErrorHandler and cancellation goes to a shared no-op
 * lambda.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class EnrollUseCaseSetup(
    private val viewModel: LoginViewModel2,
) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val handler = it as UseCaseCallbacks
        handler.onSuccess = EnrollResponseHandler(viewModel)
        handler.onError = EnrollErrorHandler(viewModel)
        handler.onCancel = CancellationNoOpLambda.NO_OP_15
    }
}
