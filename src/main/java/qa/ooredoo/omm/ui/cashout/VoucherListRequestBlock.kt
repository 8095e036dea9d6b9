/*
 * Configures the use-case callbacks for the voucher-list request, so that success, error and
 * cancel each go to their matching handler for this view model.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VoucherListRequestBlock(
   private val viewModel: CashOutViewModel
): Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {

    override fun invoke(onCallbacks: UseCaseCallbacks) {
        onCallbacks.apply {
            onSuccess = VoucherListResponseHandler2(viewModel)
            onError = VoucherListErrorHandler(viewModel)
            onCancel = CancellationHandler()
        }
    }

}
