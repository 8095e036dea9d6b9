package io.talbevo.sdk.core.network

import com.google.gson.annotations.SerializedName

/** The error body of the SDK server: a tag such as SESSION_EXPIRED_OR_NOT_FOUND and a message. */
data class ErrorResponse(
    @SerializedName("error") val error: String = "",
    @SerializedName("message") val message: String = ""
)
