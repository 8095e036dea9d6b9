/*
 * Configures the use-case callbacks for a voucher request that carries an OTP, using handlers that
 * are given the voucher data and the OTP.
 */
package qa.ooredoo.omm.ui.cashout

import app.ekyc.model.CashOutVoucherData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VoucherOtpRequestBlock(
    private val viewModel: CashOutViewModel,
    private val voucherData: CashOutVoucherData,
    private val otp: String
): Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {

    override fun invoke(onCallbacks: UseCaseCallbacks) {
        onCallbacks.apply {
            // The success handler gets voucherData and otp, so the same values that went with the
            // request reach the response handling.
            onSuccess = VoucherPreAuthResponseHandler(viewModel, voucherData, otp)
            onError = CashOutErrorHandlerNoLoadingFlag(viewModel)
            onCancel = CancellationHandler()
        }
    }

}
