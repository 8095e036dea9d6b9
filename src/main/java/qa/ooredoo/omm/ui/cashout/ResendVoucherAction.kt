/*
 * Builds the resend-voucher action: it shows the progress bar, then requests a new code for the
 * fragment's transaction ID, and CommonRequestBlock handles the reply.
 */
package qa.ooredoo.omm.ui.cashout

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap

fun ResendVoucherAction(fragment: VoucherStatusFragment): () -> Unit {
    return {
        val txnId = fragment.voucherData.txnId
        (fragment.viewModel as CashOutViewModel).showProgressBar(true, false)
        (fragment.viewModel as CashOutViewModel).cashInOutUseCase.executeRequest(
            CashInOutRequestHashMap.resendVoucherCodeRequestHashMap(
                txnId
            ), ApiRequestType.CASHOUTVOUCHERRESEND, CommonRequestBlock(fragment.viewModel as CashOutViewModel)
        )
    }
}
