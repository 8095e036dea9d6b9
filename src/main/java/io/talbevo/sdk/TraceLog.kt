package io.talbevo.sdk

import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.Tracer

class TraceLog {

    var label = ""
    var traceBuffer: TraceDispatcher? = null

    fun addTrace(trace: Trace) {
        // Traces are dropped while traceBuffer is null. Otherwise they go to the shared
        // TraceDispatcher.traceQueue.
        if (traceBuffer != null) {
            TraceDispatcher.traceQueue.add(trace)
        }
    }

    // Tracer that discards every trace
    object NoOpTracer : Tracer {
        override fun trace(trace: Trace) {
        }
    }

    companion object {
        var instance: TraceLog? = null
    }
}
