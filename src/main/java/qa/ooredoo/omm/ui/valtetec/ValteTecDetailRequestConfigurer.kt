/*
 * Fills in a detail request's callbacks. Success goes to ValteTecResponseHandler, errors go to
 * ValteTecErrorHandlerBeforeDialog together with the activity, and cancellation goes to the shared
 * common-request cancel callback.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecDetailRequestConfigurer(
    private val viewModel: ValteTecViewModel,
    private val activity: Activity
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            (it as UseCaseCallbacks).apply {
                onSuccess = ValteTecResponseHandler(viewModel)
                onError = ValteTecErrorHandlerBeforeDialog(
                    viewModel, activity
                )
                cancellation = ValteTecCancelCallbacks.commonRequestCancel
            }
        }
    }
}
