/*
 * Holds the face states that one detection run produced, along with its execution log.
 */
package io.talbevo.sdk

data class EyesMouthDetectionModelExecutionResult(
    val faceStates: List<FaceState>,
    val executionLog: String
)
