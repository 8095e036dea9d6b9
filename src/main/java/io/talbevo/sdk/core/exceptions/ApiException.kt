package io.talbevo.sdk.core.exceptions

/**
 * A non-2xx answer of the SDK server: the HTTP status, the server's error tag (errorMessage) and
 * its message (errorReason).
 */
class ApiException(
    val errorCode: Int,
    val errorMessage: String,
    val errorReason: String
) : Exception("$errorCode $errorMessage $errorReason")
