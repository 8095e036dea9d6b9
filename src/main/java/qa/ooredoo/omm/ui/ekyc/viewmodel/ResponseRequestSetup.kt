/*
 * Sets a use case's callbacks to ResponseSuccessHandler on success, LoadErrorHandler on error, and
 * the shared Variant2 on cancellation.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ResponseRequestSetup(private val viewModel: EkycFormViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(data: UseCaseCallbacks) {
        data.onSuccess = ResponseSuccessHandler(viewModel)
        data.onError = LoadErrorHandler(viewModel)
        data.cancellation = CancellationHandler.Variant2
    }
}
