/*
 * Fills a use case's callbacks for the enrol request: success goes to EnrollResponseHandler and
 * errors to ForgotMpinErrorCallback, both bound to the done-screen view model, while cancel gets
 * the shared CancellationNoOp.ZERO_KIND.
 */
package qa.ooredoo.omm.ui.forgotmpin

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class EnrollExecuteConfigurer(private val owner: ForgotMpinDoneViewModel) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = EnrollResponseHandler(owner)
        callbacks.onError = ForgotMpinErrorCallback(owner)
        callbacks.onCancel = CancellationNoOp.ZERO_KIND
    }
}
