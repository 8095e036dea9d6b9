/*
 * Sets a use case's callbacks, building its success and error handlers on the shared view model
 * when invoked.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TopUpExecuteConfigurer(private val viewModel: TopUpRevampViewModel) :
    (UseCaseCallbacks) -> Unit {

    override fun invoke(useCase: UseCaseCallbacks) {
        useCase.onSuccess = PreAuthResponseHandler(viewModel)
        useCase.onError = ValidateErrorHandler(viewModel)
        useCase.onCancel = RequestType
    }
}
