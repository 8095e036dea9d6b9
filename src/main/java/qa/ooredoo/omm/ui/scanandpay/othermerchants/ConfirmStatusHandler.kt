/*
 * Handles a transaction-status reply: when its status code is not "0" and the view model's origin
 * is "NOTIFICATION", it finishes the hosting activity.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class ConfirmStatusHandler(
    private val statusViewModel: OtherMerchantsTxnStatusViewModel,
    private val fragment: OtherMerchantsConfirmFragment,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val status = (value as CommonGetTxnStatusResponse).status
        if (status.code != "0" && statusViewModel.origin == "NOTIFICATION") {
            fragment.requireActivity().finish()
        }
    }
}
