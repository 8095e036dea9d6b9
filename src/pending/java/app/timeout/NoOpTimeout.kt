package app.timeout

import java.util.concurrent.TimeUnit

/**
 * A timeout that never expires: any timeout or deadline set on it is ignored.
 */
class NoOpTimeout : Timeout() {
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this

    override fun deadlineNanoTime(nanoTime: Long): Timeout = this

    /**
     * Never throws, because this timeout never records a deadline.
     */
    override fun throwIfReached() {}
}
