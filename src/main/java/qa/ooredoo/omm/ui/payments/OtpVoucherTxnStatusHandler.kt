/*
 * Handles a voucher transaction status reply in the OTP payment flow, and always hides the
 * progress bar first. On status code "0" it copies the reply into the shared PaymentData and
 * publishes that object through txnStatusLiveData; any other code is reported as an API error.
 * Replies of any other type only hide the progress bar.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse

class OtpVoucherTxnStatusHandler(
    private val otp: String,
    private val shahryBillData: PaymentData,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The second progress-bar flag depends on whether an OTP was entered: an empty otp passes
        // false and any other value passes true.
        if (otp.isEmpty()) {
            viewModel.showProgressBar(false, false)
        } else {
            viewModel.showProgressBar(false, true)
        }
        if (p1 is VoucherTxnStatusResponse) {
            val response = p1
            when (response.status.code) {
                "0" -> {
                    shahryBillData.setTxnDate(CommonUtils.formatDateTimeMinutes(response.txnDate.toString()))
                    shahryBillData.setTxnAmount(response.txnAmount)
                    shahryBillData.setBillAmount(response.txnAmount)
                    shahryBillData.setBillCurency(response.txnCurrency)
                    shahryBillData.setTxnCurrency(response.txnCurrency)
                    shahryBillData.setStatus(response.txnStatus)
                    shahryBillData.setShareText(response.shareText ?: "")
                    // Case is ignored, so "Completed" and "COMPLETED" both mark the payment
                    // successful, while any other status leaves it unmarked.
                    if (shahryBillData.status.equals(
                            "Completed",
                            ignoreCase = true
                        )
                    )
                        shahryBillData.markSuccessful()
                    shahryBillData.setTxnId(response.txnId)
                    // The data is published last, after every field is filled, so observers
                    // receive the PaymentData instance already complete.
                    viewModel.txnStatusLiveData.value =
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
