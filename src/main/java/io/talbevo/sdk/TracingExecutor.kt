package io.talbevo.sdk

/** The shared trace log under the name the SDK's init and reader steps call it by (TracingExecutor.getInstance()). */
typealias TracingExecutor = TraceLog
