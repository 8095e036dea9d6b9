package io.talbevo.sdk

import hg.PZj0cndW7H

/**
 * Result of a face detection model run.
 */
data class FaceDetectionResult(
    val score: Float,
    val faceRect: PZj0cndW7H?,
    val executionLog: String
) {
    /**
     * Prints under the name FaceDetectionModelExecutionResult, not the class name.
     */
    override fun toString(): String =
        "FaceDetectionModelExecutionResult(score=$score, faceRect=$faceRect, executionLog=$executionLog)"
}
