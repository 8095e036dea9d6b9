/*
 * Fills a UseCaseCallbacks: success goes to CommonResponseHandler, errors go to
 * ThrowableShowingProgressHandler, which calls showProgressBar(false, true) before handleError,
 * and cancellation goes to the no-op handler0.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ResultBinderIgnoringCancel internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = CommonResponseHandler(viewModel)
        it.onError = ThrowableShowingProgressHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler0
    }
}
