/*
 * Outcome of a traced step; coded failures get rate-limited.
 */
package io.talbevo.sdk.core.analytics

enum class TraceStatus { SUCCESS, FAILURE }
