/*
 * Fills a use-case callback set for a voucher status call, binding the success callback to the
 * given voucher and routing errors and cancellation to their own handlers.
 */
package qa.ooredoo.omm.ui.cashout

import app.ekyc.model.CashOutVoucherData
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VoucherDataRequest(
    private val viewModel: CashOutViewModel,
    private val voucherData: CashOutVoucherData,
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callback: UseCaseCallbacks) {
        callback.onSuccess = VoucherStatusCallback(viewModel, voucherData)

        callback.onError = VoucherErrorCallback(viewModel)

        callback.onCancel = CancellationHandler()
    }
}
