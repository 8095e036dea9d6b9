package io.talbevo.sdk.core.analytics

/** Receives the traces of the SDK's flows. */
interface Tracer {
    fun trace(trace: Trace)
}
