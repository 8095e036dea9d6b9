package io.talbevo.sdk

/** An immutable result of the ID classifier model. */
internal data class IdClassifierModelExecutionResult(
    val index: Int,
    val confidence: Float,
    val executionLog: String
)
