/*
 * Processes a voucher pre-authorisation result: it hides the progress bar and publishes the
 * response to voucherDataLiveData when it has the expected type, and ignores it otherwise.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherPreAuthResponse

class VoucherPreAuthResponseHandler2(
    private val viewModel: CashOutViewModel
): Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        (it as? GetVoucherPreAuthResponse)?.let { response -> viewModel.voucherDataLiveData.setValue(response) }
    }

}
