/*
 * Sets up the callbacks for the top-up services request. Success and error go to the matching
 * handlers, both bound to the same view model, and onCancel is set to RequestType.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TopUpServicesRequestConfig(private val viewModel: TopUpRevampViewModel) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as UseCaseCallbacks
        p.onSuccess = TopUpServicesSuccessCallback(viewModel)
        p.onError = TopUpServicesErrorCallback(viewModel)
        p.onCancel = RequestType
        return Unit
    }
}
