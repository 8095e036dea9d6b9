/*
 * Runs a one-shot countdown on a java.util.Timer that invokes the callback once when the duration
 * runs out, with pause and resume that carry the unexpired time forward. start records pausedAt as
 * the start of the current run. pause turns the time since then into elapsedSeconds and cancels
 * the timer. resume calls start again, which subtracts that time from remainingSeconds. pause
 * dereferences pausedAt, so it must follow start.
 */
package io.talbevo.sdk

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class CountdownTimer(
    val durationSeconds: Long,
    val callback: () -> Unit
) {
    /** The readers that hand the timeout as an Int. */
    constructor(durationSeconds: Int, callback: () -> Unit) : this(durationSeconds.toLong(), callback)

    var timer: Timer? = null
    var paused = false
    var pausedAt: Date? = null
    var elapsedSeconds = 0L
    var remainingSeconds = durationSeconds

    fun pause() {
        if (paused) return
        val timeWhenStopped = Date()
        // Whole seconds only: a pause after 2.9 s counts as 2 s, so each pause gives back the
        // fraction.
        elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(timeWhenStopped.time - pausedAt!!.time)
        timer?.cancel()
        paused = true
    }

    fun resume() {
        if (remainingSeconds != 0L && paused) {
            paused = false
            start()
        }

    }

    fun start() {
        // The first start uses the full duration, and later starts use what is left. A 30 s timer
        // paused after 12 s restarts with 18 s, so 18000 ms are scheduled.
        val durationInMilliSeconds = if (pausedAt != null) {
            remainingSeconds -= elapsedSeconds
            pausedAt = Date()
            remainingSeconds * 1000
        } else {
            pausedAt = Date()
            durationSeconds * 1000
        }

        // A remainder of zero or less schedules nothing, and the callback does not fire.
        if (durationInMilliSeconds <= 0) return

        timer?.cancel()
        timer = Timer()
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    remainingSeconds = 0
                    // Cancelling the Timer from inside its own task lets its thread end once this
                    // run returns.
                    this@CountdownTimer.cancel()
                    callback.invoke()
                }
            },
            durationInMilliSeconds
        )
    }

    fun cancel() {
        timer?.cancel()
    }
}
