package qa.ooredoo.omm.ui.payments

import app.model.PaymentData as ShahryBillData
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.VoucherStatusTask
import java.util.Timer
import java.util.TimerTask

/**
 * Handles a [TransactionPreAuthNAuthResponse]; other types are ignored.
 *
 *   1. If status == "0" → submit the rating (when configured) and schedule
 *      [VoucherStatusTask] once, after 5 seconds.
 *   2. Else → stop the progress indicator (mask flag depends on whether an OTP was given).
 *   3. Store the response in viewModel.responseLiveData.
 */
class ShahryBillOtpHandler(
    private val otp: String,
    private val shahryBillData: ShahryBillData,
    private val viewModel: PaymentViewModel
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Any other type returns early, so responseLiveData is not updated for it.
        val response = p1 as? TransactionPreAuthNAuthResponse
            ?: return

        if (ResponseUtils.hasStatusCode(response, "0")) {
            if (response.idRatingConfig != null && response.transaction?.systemId != null) {
                viewModel.submitRating(response.idRatingConfig!!, "TXN", response.transaction!!.systemId!!.toLong())
            }
            // This runs once, after 5,000 ms, on a new Timer thread rather than the main thread.
            val timer = Timer()
            val task = VoucherStatusTask(viewModel, shahryBillData, otp, 1)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        task.run()
                    } finally {
                        timer.cancel()
                    }
                }
            }, 5_000L)
        } else if (otp.length != 0) {
            viewModel.showProgressBar(false, true)
        } else {
            viewModel.showProgressBar(false, false)
        }

        // Always push the response so observers can react
        viewModel.responseLiveData.value = p1
    }
}
