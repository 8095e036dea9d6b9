/*
 * Pairs an error message with its stack trace for Gson serialization.
 */
package io.talbevo.sdk

import com.google.gson.annotations.SerializedName

internal data class EventError(
    @field:SerializedName("errorMessage")
    val errorMessage: String,
    @field:SerializedName("stackTrace")
    val stackTrace: String
)
