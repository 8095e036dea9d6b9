package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Sets the use case callbacks for the view model's request. */
class IrQueryExecuteAction(
    private val viewModel: SendMoneyViewModel3,
) : Function1<Any?, Unit> {
    /**
     * The callbacks are set in place; p1 must be UseCaseCallbacks or the cast throws.
     */
    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = CommonResponseHandler4(viewModel)
            onError = HideLoadingOnThrowableLambda(viewModel)
            dispatcher = CancellationCallback.CASE_19
        }
    }
}
