/*
 * Holds a list of face detections with an execution log, and prints both under the name
 * FaceDetectionModelExecutionResult.
 */
package io.talbevo.sdk

data class FaceDetectionResult2(
    val faceDetections: List<FaceDetection>,
    val executionLog: String
) {
    override fun toString(): String =
        "FaceDetectionModelExecutionResult(faceDetections=$faceDetections, executionLog=$executionLog)"
}
