/*
 * Processes a voucher transaction status reply for the bill-pay flow. It hides the progress
 * indicator, and on status "0" it copies the transaction details into the shared PaymentData and
 * publishes the results to the view model; any other code becomes a red-bar API error. Results
 * that are not a VoucherTxnStatusResponse are ignored once progress is hidden.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse

class VoucherTxnStatusHandler(
    private val shahryBillData: PaymentData,
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isProgressBtn)
        if (it is VoucherTxnStatusResponse) {
            if (it.status.code == "0") {
                shahryBillData.txnDate = CommonUtils.formatDateTimeMinutes(it.txnDate.toString())
                shahryBillData.txnAmount = it.txnAmount
                shahryBillData.txnFee = it.txnFee
                shahryBillData.txnCurrency = it.txnCurrency
                shahryBillData.status = it.txnStatus
                // A null share text becomes empty, which the status screen's share action treats
                // as nothing to share.
                shahryBillData.shareText = it.shareText ?: ""
                // Marked successful when the status equals "Completed" in any case.
                if (shahryBillData.status.equals("Completed", true)
                ) {
                    shahryBillData.markSuccessful()
                }
                shahryBillData.txnId = it.txnId

                // isResendEnabled receives the whole response and isSuccess the updated
                // PaymentData; both are set after every field is copied, so observers see complete
                // data.
                viewModel.isResendEnabled.value = it
                viewModel.isSuccess.value = shahryBillData
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, snackbarType = SnackbarType.RED_BAR))
            }
        }
    }
}
