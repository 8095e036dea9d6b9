package io.talbevo.sdk

import io.talbevo.sdk.core.analytics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sends each trace the dispatcher takes from the queue to the analytics endpoint, off the caller's thread. */
class TraceWriter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun write(trace: Trace) {
        scope.launch { TraceSendCoroutine(this, trace, this@TraceWriter).send() }
    }
}
