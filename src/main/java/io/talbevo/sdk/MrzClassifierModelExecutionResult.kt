/*
 * Carries one MRZ classifier result: the chosen index, its confidence and an execution log.
 */
package io.talbevo.sdk

data class MrzClassifierModelExecutionResult(val index: Int, val confidence: Float, val executionLog: String)
