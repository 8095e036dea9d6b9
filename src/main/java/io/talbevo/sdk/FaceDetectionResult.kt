package io.talbevo.sdk

import org.opencv.core.Rect

/**
 * Result of a face detection model run.
 */
data class FaceDetectionResult(
    val score: Float,
    val faceRect: Rect?,
    val executionLog: String
) {
    /**
     * Prints under the name FaceDetectionModelExecutionResult, not the class name.
     */
    override fun toString(): String =
        "FaceDetectionModelExecutionResult(score=$score, faceRect=$faceRect, executionLog=$executionLog)"
}
