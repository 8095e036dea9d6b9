/*
 * Handles the pre-auth response. On status "0" it records the transaction id in
 * GiftVoucherStateHolder, may submit a rating, and schedules a single VoucherStatusTask run 5000
 * ms later. On any other code it calls showProgressBar(false, isProgressBtn). In both cases the
 * response is published to transactionState.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import java.util.Timer
import java.util.TimerTask
import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.giftvoucher.GiftVoucherStateHolder

class PreAuthResponseHandler constructor(
  private val viewModel: GiftVouchersViewModel,
  private val isProgressBtn: Boolean
) : (Any) -> Unit {
  override fun invoke(t: Any) {
    if (t is TransactionPreAuthNAuthResponse) {
      if (t.hasStatusCode("0")) {
        // A missing transaction or systemId stores an empty txnId.
        GiftVoucherStateHolder.giftVoucherModel.txnId = t.transaction?.systemId ?: ""
        if (t.idRatingConfig != null) {
          // A rating needs both idRatingConfig and systemId. toLong throws NumberFormatException
          // on a non-numeric id, and that would skip the timer and the transactionState update.
          t.transaction?.systemId?.let { systemId ->
            viewModel.submitRating(t.idRatingConfig!!, "TXN", systemId.toLong())
          }
        }
        val statusTask = VoucherStatusTask(viewModel, isProgressBtn)
        val timer = Timer()
        // The task runs on the Timer's own thread, not the main thread. The finally block cancels
        // the timer so its thread ends even if the task throws.
        timer.schedule(object : TimerTask() {
          override fun run() {
            try {
              statusTask.run()
            } finally {
              timer.cancel()
            }
          }
        }, 5000)
      }else
        viewModel.showProgressBar(false, isProgressBtn)
      // The else has no braces and covers only the progress call, so this line runs for both
      // outcomes.
      viewModel.transactionState.value = t
    }
  }
}
