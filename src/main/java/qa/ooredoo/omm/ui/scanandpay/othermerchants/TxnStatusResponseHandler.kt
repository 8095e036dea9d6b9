/*
 * Handles a transaction-status result for the other-merchants flow. The response is always stored
 * in amountText. On status code "0" its fields are copied into MerchantPaymentStore.state with
 * defaults and updateTransactionStatus runs. Any other code hides the progress bar and reports the
 * status as a red-bar error.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import merchant.MerchantPaymentStore
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.QRCodeEnum
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class TxnStatusResponseHandler(
    private val viewModel: OtherMerchantsTxnStatusViewModel
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // The cast throws for any other type, null included.
        val txnStatusResponse = it as CommonGetTxnStatusResponse
        viewModel.amountText.setValue(txnStatusResponse)
        if (txnStatusResponse.status.code == "0") {
            (viewModel.amountText.value as CommonGetTxnStatusResponse?)?.let {
                MerchantPaymentStore.state.apply {
                    // Null fields fall back to defaults: amount, fee and date to "0", and the text
                    // fields to "". The QR and bar code texts are copied as they are, null
                    // included.
                    txnAmount = it.txnAmount ?: "0"
                    txnFee = it.txnFee ?: "0"
                    txnId = it.txnId ?: ""
                    txnStatus = it.txnStatus ?: ""
                    txnDate = it.txnDate ?: "0"
                    qrCodeText = it.qrCodeText
                    barCodeText = it.barCodeText
                    merchantName = it.merchantName ?: ""
                    shareText = it.shareText ?: ""
                    // A missing flag counts as "NONE", and unknown strings also map to NONE, so
                    // "QR" yields QRCodeEnum.NONE.
                    qrCodeType = when (it.proofOfReceiptFlag ?: "NONE") {
                        "NONE" -> QRCodeEnum.NONE
                        "QR_CODE" -> QRCodeEnum.QR_CODE
                        "BAR_CODE" -> QRCodeEnum.BAR_CODE
                        "BOTH" -> QRCodeEnum.BOTH
                        else -> {
                            QRCodeEnum.NONE
                        }
                    }
                }
                // Runs only after every store field has been filled.
                viewModel.updateTransactionStatus()
            }
        } else {
            viewModel.showProgressBar(false, false)
            // The status value and code are wrapped with SnackbarType.RED_BAR for the view model's
            // error handling.
            viewModel.handleApiError(
                ApiErrorModel(
                    txnStatusResponse.status.value,
                    txnStatusResponse.status.code, SnackbarType.RED_BAR
                )
            )
        }
    }
}
