/*
 * Handles a pre-auth response in the Shahry bill flow. It hides the progress bar with the button
 * flag set to true and ignores other response types. On status "0" it stores the amount and OTP
 * flag in the bill data, then posts the response to isOtpVisible; other statuses go to
 * handleApiError.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData as ShahryBillData
import app.response.ResponseUtils.hasStatusCode
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResultHandler(private val viewModel: ShahryBillPayViewModel, private val shahryBillData: ShahryBillData) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is TransactionPreAuthNAuthResponse) {
            if (hasStatusCode(it, "0")) {
                this.shahryBillData.setTotalAmount(it.transaction?.amount.toString())
                // A null transaction or flag counts as no OTP required.
                this.shahryBillData.setOtpRequiredForTxn(it.transaction?.otpRequiredForTxn ?: false)
                this.viewModel.isOtpVisible.value = it
            } else {
                this.viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
