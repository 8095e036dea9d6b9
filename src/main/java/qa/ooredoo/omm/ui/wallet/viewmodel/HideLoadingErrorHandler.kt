/*
 * Error callback that hides the progress bar with the second flag true, then forwards the
 * ErrorModel to handleError, matching ErrorHandlerWithLoading.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class HideLoadingErrorHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
    }
}
