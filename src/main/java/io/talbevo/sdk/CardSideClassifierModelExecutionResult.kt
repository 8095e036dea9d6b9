/*
 * Pairs a classifier score with the text log of its run.
 */
package io.talbevo.sdk

internal data class CardSideClassifierModelExecutionResult(val score: Float, val executionLog: String)
