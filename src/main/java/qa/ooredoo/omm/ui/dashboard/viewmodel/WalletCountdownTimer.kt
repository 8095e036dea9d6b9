/*
 * Counts down the given milliseconds with a tick every minute, each time replacing the result with
 * a fresh [hours, minutes] string list. It writes that list to the view model's liveDataSlot4.
 * When the countdown ends, it writes ["-1", "-1"] and cancels the view model's countDownTimer.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class WalletCountdownTimer(
    countdownRemainingTime: Long,
    private val result: Ref.ObjectRef<ArrayList<String>>,
    private val viewModel: DashboardViewModel3
) : CountDownTimer(countdownRemainingTime, 60000) {
    override fun onFinish() {
        this.result.element = ArrayList()
        this.result.element?.add("-1")
        this.result.element?.add("-1")
        this.viewModel.liveDataSlot4.value.value = this.result.element
        this.viewModel.countDownTimer?.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        this.result.element = ArrayList()
        this.result.element?.add(TimeUnit.MILLISECONDS.toHours(millisUntilFinished).toString())
        // toMinutes gives the total minutes and % 60 keeps only the part past the whole hours:
        // 5,400,000 ms is 90 minutes, which gives hours "1" and minutes "30".
        this.result.element?.add((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60).toString())
        this.viewModel.liveDataSlot4.value.value = this.result.element
    }
}
