/*
 * Error callback that only forwards the ErrorModel to handleError and leaves the progress bar
 * untouched, unlike the other error handlers.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorOnlyHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(errorModel: ErrorModel) {
        viewModel.handleError(errorModel)
    }
}
