package io.talbevo.sdk

import sa.qCtGUHGl4r

/**
 * Holds an error's message and stack trace as plain strings.
 */
internal data class EventError(
    @field:qCtGUHGl4r("errorMessage")
    val errorMessage: String,
    @field:qCtGUHGl4r("stackTrace")
    val stackTrace: String
)
