package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import app.data.model.IntlPaymentsData
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils
import java.util.Timer
import kotlin.concurrent.timerTask

class PreAuthResponseHandler(
    private val shahryBillData: IntlPaymentsData,
    private val otp: String,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {

        if (it is TransactionPreAuthNAuthResponse) {

            // Code "0" means success. A rating is submitted only when a rating config id exists
            // and the transaction's systemId is present and numeric.
            if (ResponseUtils.hasStatusCode(it, "0")) {
                it.idRatingConfig?.let { id ->
                    it.transaction?.systemId?.toLongOrNull()?.let { systemId -> viewModel.submitRating(id, "TXN", systemId) }
                }
                // Checks voucher status once, 5000 ms later, on the Timer's own background thread,
                // then ends that thread.
                val timer = Timer()
                val task = VoucherStatusTask(viewModel, shahryBillData, otp, 0)
                timer.schedule(timerTask {
                    try {
                        task.run()
                    } finally {
                        timer.cancel()
                    }
                }, 5000)
            } else {
                // An empty otp selects the non-OTP progress bar.
                if (otp.isEmpty()) {
                    viewModel.showProgressBar(false, false)
                } else {
                    viewModel.showProgressBar(false, true)
                }
            }
            // Published for both success and failure codes. Responses of any other type are
            // ignored.
            viewModel.paymentHistory.setValue(it)
        }
    }

}
