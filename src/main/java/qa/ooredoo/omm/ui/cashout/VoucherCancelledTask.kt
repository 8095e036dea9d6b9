package qa.ooredoo.omm.ui.cashout

import app.util.CommonUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.TimerTask

/**
 * The merged DelayedActionTask's mode 0 (a voucher was cancelled), moved to cash-out: hides the
 * progress bar and closes the flow of the status screen's activity.
 */
class VoucherCancelledTask(val fragment: VoucherStatusFragment, val cashOutViewModel: CashOutViewModel) : TimerTask() {
    // Runs on the Timer's own thread, not the main thread.
    override fun run() {
        CommonUtils.isTimerRunning = true
        // Hiding the progress bar and closing the flow are UI changes, so they are posted to the main
        // thread; a fragment already left has no activity to close.
        MainScope().launch {
            cashOutViewModel.showProgressBar(false, false)
            (fragment.activity as? CashOutIntermediaryActivity)?.closeFlow()
        }
    }
}
