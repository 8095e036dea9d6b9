/*
 * Fills in a list request's callbacks. Success goes to ValteTecListResponseHandler, errors go to
 * ValteTecErrorHandler3, which hides the progress bar and reports the error, and cancellation goes
 * to the shared list-request cancel callback.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecFrontPicRequestConfigurer(private val viewModel: ValteTecViewModel) :
    Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            (it as UseCaseCallbacks).apply {
                onSuccess = ValteTecListResponseHandler(
                    viewModel
                )
                onError = ValteTecErrorHandler3(
                    viewModel
                )
                cancellation = ValteTecCancelCallbacks.listRequestCancel
            }
        }
    }
}
