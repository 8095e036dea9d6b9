package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets the callbacks used when a use case is executed.
 *
 * @param viewModel The view model the callbacks report to.
 */
class ExecuteRequestConfigurer(private val viewModel: IrEnterAmountViewModel) : (UseCaseCallbacks) -> Unit {

    /**
     * Sets the callbacks on the given use case callbacks.
     *
     * @param value The use case callbacks to configure.
     */
    override operator fun invoke(value: UseCaseCallbacks) {
        // Success and error both report to the same view model. Cancellation uses
        // CancellationCallback.CASE_27.
        value.onSuccess = CommonResponseHandler3(viewModel)
        value.onError = ErrorHandlerLambda4(viewModel)
        value.onCancel = CancellationCallback.CASE_27
    }
}
