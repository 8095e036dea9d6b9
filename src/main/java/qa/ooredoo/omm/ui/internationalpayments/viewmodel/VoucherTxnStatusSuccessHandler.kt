/*
 * Success callback for a voucher transaction status. On status "0", a VoucherTxnStatusResponse is
 * copied field by field into the given bill data, which is then published to
 * recentPaymentProducts; any other code gives a red-bar ApiErrorModel. The bill data object is
 * changed in place, so every holder of that reference sees the new values.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import app.data.model.IntlPaymentsData
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse
import app.util.CommonUtils

internal class VoucherTxnStatusSuccessHandler(
    private val shahryBillData: IntlPaymentsData,
    private val otp: String,
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        // An empty otp passes false as the second argument and a non-empty one passes true; this
        // runs before the type check, so it happens for any result.
        if (otp.length == 0) {
            viewModel.showProgressBar(false, false)
        } else {
            viewModel.showProgressBar(false, true)
        }
        if (it is VoucherTxnStatusResponse) {
            if (it.status.code == "0") {
                // Copies the transaction result into the bill data before publishing it.
                shahryBillData.txnDate =
                    CommonUtils.formatDateTimeMinutes(it.txnDate.toString())
                shahryBillData.txnAmount = (it.txnAmount)
                // A null txnRef or shareText is stored as an empty string.
                shahryBillData.txnRef = it.txnRef ?: ""
                shahryBillData.billAmount = it.txnAmount
                shahryBillData.billCurrency = it.txnCurrency
                shahryBillData.txnCurrency = it.txnCurrency
                shahryBillData.status = it.txnStatus
                shahryBillData.shareText = it.shareText ?: ""
                // The comparison ignores case, so "COMPLETED" also sets statusId to 1; any other
                // status leaves statusId at its earlier value.
                if (shahryBillData.status.equals("Completed", true)) {
                    shahryBillData.statusId = 1
                }
                shahryBillData.txnId = it.txnId
                viewModel.recentPaymentProducts.setValue(shahryBillData)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
