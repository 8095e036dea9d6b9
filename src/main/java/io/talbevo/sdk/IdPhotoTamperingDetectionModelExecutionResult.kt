/*
 * Holds the confidence score and execution log of a tamper-detection model run.
 */
package io.talbevo.sdk

internal data class IdPhotoTamperingDetectionModelExecutionResult(
    val confidence: Float,
    val executionLog: String
)
