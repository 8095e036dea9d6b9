/*
 * Sets a use case's callbacks to CommonResponseObserver on success, SubmitErrorHandler on error,
 * and the shared Variant8 on cancellation.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ShowErrorRequestSetup(private val viewModel: EkycFormViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(data: UseCaseCallbacks) {
        data.onSuccess = CommonResponseObserver(viewModel)
        data.onError = SubmitErrorHandler(viewModel)
        data.cancellation = CancellationHandler.Variant8
    }
}
