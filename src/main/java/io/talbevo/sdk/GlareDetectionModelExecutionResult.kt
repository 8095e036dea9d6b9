/*
 * Carries glare percentages for the region and the full image, a reject flag and a run log.
 */
package io.talbevo.sdk

data class GlareDetectionModelExecutionResult(
    val percentageROI: Double,
    val percentageFull: Double,
    val reject: Boolean,
    val executionLog: String
)
