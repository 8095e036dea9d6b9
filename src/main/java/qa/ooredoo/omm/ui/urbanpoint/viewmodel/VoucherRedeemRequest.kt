/*
 * Sets up the voucher redeem call so that results go to VoucherRedeemSuccessHandler and errors go
 * to VoucherRedeemErrorHandler, both bound to the same view model. Cancellation goes to
 * CancellationIgnoringHandler.handler9.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.UpVoucherRedeemOfferResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VoucherRedeemRequest(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = VoucherRedeemSuccessHandler(viewModel)
        it.onError = VoucherRedeemErrorHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler9
    }
}
