package io.talbevo.sdk.core.analytics

/** What happened in a flow: SDK start, a screen shown, a step started or completed. */
enum class TraceEvent { INIT, VIEW, START, COMPLETE }
