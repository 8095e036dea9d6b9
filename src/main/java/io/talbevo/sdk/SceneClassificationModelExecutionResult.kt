/*
 * Pairs a scene classification confidence score with the log of its execution.
 */
package io.talbevo.sdk

data class SceneClassificationModelExecutionResult(
    val confidence: Float,

    val executionLog: String
)
