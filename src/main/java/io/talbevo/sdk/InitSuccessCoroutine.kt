/*
 * Reports a finished model load: the shared scanner listener, if set, gets DONE with no exception,
 * and then an SDK INIT SUCCESS trace goes to the tracing executor.
 */
package io.talbevo.sdk

import io.talbevo.sdk.ScannerExecutorHelper.Companion.listener
import io.talbevo.sdk.ScannerExecutorHelper.ScannerStatus
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TraceStatus

object InitSuccessCoroutine {

    fun run() {
        listener?.onError(ScannerStatus.DONE, null)
        TracingExecutor.getInstance()
            .trace(Trace("", TraceCategory.SDK, TraceEvent.INIT, TraceStatus.SUCCESS))
    }
}
