/*
 * Writes queued traces through a TraceWriter on one background thread. A trace that needs rate
 * limiting is dropped if its status code was last written less than five seconds before. The
 * queue, the timestamp map and the single-thread executor sit in the companion, so every instance
 * shares them. Each construction submits another loop, but the single thread runs a later loop
 * only after an earlier one ends, which happens on interrupt or on an exception.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceStatusCode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class TraceDispatcher(val dispatchService: TraceWriter) {
    init {
        startDispatcher()
    }

    companion object {
        val traceQueue = LinkedBlockingQueue<Trace>()
        val lastStatusTimes = ConcurrentHashMap<TraceStatusCode, Long>()
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        fun dispatchLoop(instance: TraceDispatcher) {
            while (true) {
                try {
                    val trace = traceQueue.take()
                    if (trace.needsRateLimiting()) {
                        val statusCode = trace.statusCode
                        if (statusCode != null) {
                            val lastTime = lastStatusTimes[statusCode] ?: 0L
                            // Current wall-clock time is compared with the stored trace time. With
                            // a last write at 10000 and now at 13000, 3000 < 5000, so the trace is
                            // skipped. An unseen code defaults to 0 and always passes.
                            if ((System.currentTimeMillis() - lastTime) < 5000) {
                                continue // still inside dedupe window, skip this trace
                            }
                        }
                    }

                    instance.dispatchService.write(trace)

                    // Update last-seen time for this statusCode
                    trace.statusCode?.let { lastStatusTimes[it] = trace.timestamp.time }
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and leaves the loop. Only interruption is caught
                    // here, so any other exception, including one from write, also ends the loop.
                    Thread.currentThread().interrupt()
                    break
                }
            }
        }
    }

    fun startDispatcher() {
        val instance = this
        executor.submit { dispatchLoop(instance) }
    }
}
