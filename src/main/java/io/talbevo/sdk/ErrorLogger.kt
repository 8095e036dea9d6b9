package io.talbevo.sdk

/** Reports an unexpected failure of an SDK screen to the SDK server. */
interface ErrorLogger {
    fun logError(token: String, stacktrace: String, message: String)
}
