/*
 * Hides the progress bar for every result, then publishes to redeemResponseState only when the
 * result is an UpVoucherRedeemOfferResponse.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.UpVoucherRedeemOfferResponse

class VoucherRedeemSuccessHandler(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is UpVoucherRedeemOfferResponse) {
            viewModel.redeemResponseState.setValue(it)
        }
    }
}
