package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callbacks of the card replacement request: the answer goes to cardReplacementResponseLiveData
 * (the review screen reads its status), an error hides the progress bar and is reported.
 */
class CardReplacementExecuteBlock constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CardReplacementSuccessHandler(viewModel)
        callbacks.onError = HideLoadingErrorHandlerPlain(viewModel)
        callbacks.onCancel = CancellationHandler.cancelDefault
    }
}

class CardReplacementSuccessHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        viewModel.showProgressBar(false, false)
        if (input !is CommonResponse) return
        viewModel.cardReplacementResponseLiveData.setValue(input)
    }
}
