/*
 * Handles a transaction-status result for a merchant payment. It checks the status code of the
 * pre-auth response captured at construction, not the incoming status response. On code "0" it
 * publishes the status to the view model's pendingState and copies its fields into the shared
 * MerchantPaymentStore.state. On any other code it reports the pre-auth status as a red-bar API
 * error.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import kotlin.jvm.internal.Lambda
import merchant.MerchantPaymentState
import merchant.MerchantPaymentStore
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.QRCodeEnum
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils

/**
 * preAuthResponse is held as Any and cast on every invoke, so passing a different type fails only
 * when the callback fires.
 */
class TxnStatusCallback(
    private val preAuthResponse: Any,
    private val viewModel: OtherMerchantsViewModel,
) : Lambda<Unit>(1),
    (Any) -> Unit {
    override fun invoke(data: Any) {
        // Both casts throw ClassCastException if the runtime types differ.
        val getTxnStatusResponse: CommonGetTxnStatusResponse = data as CommonGetTxnStatusResponse
        val preAuthTxnRef: TransactionPreAuthNAuthResponse = preAuthResponse as TransactionPreAuthNAuthResponse
        if (ResponseUtils.hasStatusCode(preAuthTxnRef, "0")) {
            viewModel.pendingState.setValue(getTxnStatusResponse)
            // The value is read back from pendingState after being set; if that read yields null,
            // nothing is copied into the store.
            val it: CommonGetTxnStatusResponse? = viewModel.pendingState.value as CommonGetTxnStatusResponse?
            if (it != null) {
                val state: MerchantPaymentState = MerchantPaymentStore.state
                // Missing amount, fee and date default to "0" and text fields to "", while
                // qrCodeText and barCodeText are copied as they are, nulls included.
                val txnAmount: String = it.txnAmount ?: "0"
                state.txnAmount = txnAmount
                val txnFee: String = it.txnFee ?: "0"
                state.txnFee = txnFee
                val txnId: String = it.txnId ?: ""
                state.txnId = txnId
                val txnStatus: String = it.txnStatus ?: ""
                state.txnStatus = txnStatus
                val txnDate: String = it.txnDate ?: "0"
                state.txnDate = txnDate
                state.qrCodeText = it.qrCodeText
                state.barCodeText = it.barCodeText
                val merchantName: String = it.merchantName ?: ""
                state.merchantName = merchantName
                val shareText: String = it.shareText ?: ""
                state.shareText = shareText
                // A null flag or an unrecognised string such as "QR" maps to NONE.
                val qrCodeEnum: QRCodeEnum =
                    when (it.proofOfReceiptFlag ?: "NONE") {
                        "BAR_CODE" -> QRCodeEnum.BAR_CODE
                        "BOTH" -> QRCodeEnum.BOTH
                        "NONE" -> QRCodeEnum.NONE
                        "QR_CODE" -> QRCodeEnum.QR_CODE
                        else -> QRCodeEnum.NONE
                    }
                state.qrCodeEnum = qrCodeEnum
                return
            }
            return
        } else {
            // The error is built from the pre-auth status value and code, since that response
            // decided the failure.
            viewModel.showApiError(
                ApiErrorModel(
                    preAuthTxnRef.status.value,
                    preAuthTxnRef.status.code,
                    SnackbarType.RED_BAR,
                ),
            )
            return
        }
    }
}
