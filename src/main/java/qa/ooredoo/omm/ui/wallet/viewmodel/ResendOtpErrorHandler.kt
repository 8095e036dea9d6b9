/*
 * Error callback that hides the progress bar, passing the isResendOtp value fixed at construction
 * as the second flag, and then reports the error through handleError.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ResendOtpErrorHandler constructor(
    private val viewModel: WalletViewModel,
    private val isResendOtp: Boolean
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(errorModel: ErrorModel) {
        viewModel.showProgressBar(false, isResendOtp)
        viewModel.handleError(errorModel)
    }
}
