/*
 * Wires the callbacks for the progress-button request: success goes to
 * ProgressCommonResponseHandler, errors go to ProgressErrorHandler, and cancel goes to VARIANT_7.
 * Results therefore land in progressCommonLiveData instead of commonLiveData.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Builder extension for progress-button common request.
 */
class ProgressCommonRequestBuilder(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = ProgressCommonResponseHandler(viewModel)
        p1.onError = ProgressErrorHandler(viewModel)
        p1.onCancel = CancellationHandler.VARIANT_7
    }
}
