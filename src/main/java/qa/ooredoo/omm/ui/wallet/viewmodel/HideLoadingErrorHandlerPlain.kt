/*
 * Error callback that hides the progress bar with both flags false, then forwards the ErrorModel
 * to handleError, matching ErrorHandlerNoLoading.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class HideLoadingErrorHandlerPlain constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
