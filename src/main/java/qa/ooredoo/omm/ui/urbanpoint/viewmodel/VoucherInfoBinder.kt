/*
 * Fills a UseCaseCallbacks for the voucher overview: success goes to VoucherInfoResponseHandler,
 * errors go to ErrorClearingFlagHandler, and cancellation goes to the no-op handler4.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class VoucherInfoBinder internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = VoucherInfoResponseHandler(viewModel)
        it.onError = ErrorClearingFlagHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler4
    }
}
