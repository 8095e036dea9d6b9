/*
 * Immutable pair of physical and printed scores plus an execution log.
 */
package io.talbevo.sdk

data class IdPrintDetectionModelExecutionResult(val physicalScore: Float, val printedScore: Float, val executionLog: String)
