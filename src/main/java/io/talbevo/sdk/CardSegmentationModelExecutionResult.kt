/*
 * Pairs a segmentation output mask, which may be null, with the log of its execution.
 */
package io.talbevo.sdk

import org.opencv.core.Mat

data class CardSegmentationModelExecutionResult(
    val outputMask: Mat?,
    val executionLog: String
)
