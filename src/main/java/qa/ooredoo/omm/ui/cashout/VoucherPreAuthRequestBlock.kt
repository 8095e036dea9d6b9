/*
 * Configures the use-case callbacks for the voucher pre-authorisation request, routing success,
 * error and cancel to the handlers built here for this view model.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VoucherPreAuthRequestBlock(
    private val viewModel: CashOutViewModel
): Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {

    override fun invoke(onCallbacks: UseCaseCallbacks) {
        onCallbacks.apply {
            onSuccess = VoucherPreAuthResponseHandler2(viewModel)
            onError = VoucherPreAuthErrorHandler(viewModel)
            onCancel = CancellationHandler()
        }
    }

}
