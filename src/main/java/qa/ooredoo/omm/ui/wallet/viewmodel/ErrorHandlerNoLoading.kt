/*
 * Error callback that hides the progress bar with both flags false and then passes the ErrorModel
 * to the view model's handleError.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandlerNoLoading constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
