package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Sets the use case callbacks for a request made with the given purpose type. */
class PurposeTypeExecuteAction(
    private val purposeType: String,
    private val viewModel: SendMoneyInternationalViewModel3,
) : Function1<Any?, kotlin.Unit> {
    /**
     * purposeType is handed to the success handler so the response is handled for the type that
     * was requested.
     */
    override fun invoke(p1: Any?) {
        val mutableUseCase = (p1 as UseCaseCallbacks)
        mutableUseCase.onSuccess = PurposeResponseHandler2(purposeType, viewModel)
        mutableUseCase.onError = HandleErrorModelLambda(viewModel)
        mutableUseCase.dispatcher = CancellationCallback.CASE_8
    }
}
