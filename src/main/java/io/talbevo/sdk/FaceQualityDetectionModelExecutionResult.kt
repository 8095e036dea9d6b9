/*
 * Pairs a face quality verdict with the log text written while the model ran.
 */
package io.talbevo.sdk

data class FaceQualityDetectionModelExecutionResult(
    val faceQuality: FaceQuality,
    val executionLog: String
)
