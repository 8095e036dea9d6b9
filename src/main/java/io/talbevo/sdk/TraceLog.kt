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

    /** Queues a trace, under each name the SDK's screens call it by. */
    fun execute(trace: Trace) = Trace.send(trace)
    fun log(trace: Trace) = Trace.send(trace)
    fun record(trace: Trace) = Trace.send(trace)
    fun trace(trace: Trace) = Trace.send(trace)
    fun set(trace: Trace) = Trace.send(trace)

    companion object {
        var instance: TraceLog? = null

        /** The shared trace log (one with nothing to send to until the SDK sets one up). */
        fun get(): TraceLog = instance ?: TraceLog()
        @JvmName("sharedInstance")
        fun getInstance(): TraceLog = get()
        fun instance(): TraceLog = get()
        /** As the Senegalese reader calls it, on the class. */
        fun log(trace: Trace) = Trace.send(trace)
    }
}
