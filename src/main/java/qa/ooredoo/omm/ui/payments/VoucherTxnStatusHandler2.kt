/*
 * Handles a voucher transaction status reply for PaymentViewModel2, and always hides the progress
 * bar first. On status code "0" it copies the date, amounts, fee, currency, status, share text and
 * id into the shared PaymentData and publishes it through accountStateLiveData; any other code is
 * reported as an API error.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse

class VoucherTxnStatusHandler2(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
    private val shahryBillData: PaymentData
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // This runs before the type check, so replies of any other type still hide the progress
        // bar.
        viewModel.showProgressBar(false, isProgressBtn)
        if (it is VoucherTxnStatusResponse) {
            val response = it
            when (response.status.code) {
                "0" -> {
                    shahryBillData.setTxnDate(CommonUtils.formatDateTimeMinutes(response.txnDate.toString()))
                    shahryBillData.setTxnAmount(response.txnAmount)
                    shahryBillData.setTxnFee(response.txnFee)
                    // The transaction amount also becomes the bill amount, and the currency fills
                    // both currency fields.
                    shahryBillData.setBillAmount(response.txnAmount)
                    shahryBillData.setBillCurency(response.txnCurrency)
                    shahryBillData.setTxnCurrency(response.txnCurrency)
                    shahryBillData.setStatus(response.txnStatus)
                    shahryBillData.setShareText(response.shareText ?: "")
                    // The match ignores case, so only a status of completed, in any casing, marks
                    // the payment successful.
                    if (shahryBillData.status.equals(
                            "COMPLETED",
                            ignoreCase = true
                        )
                    )
                        shahryBillData.markSuccessful()
                    shahryBillData.setTxnId(response.txnId)
                    viewModel.accountStateLiveData.value =
                        shahryBillData
                }

                else -> {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
