package io.talbevo.sdk.core

/** How an SDK session ended without a result: the user quit, or a step failed. */
enum class SessionStatusCode { USER_CANCEL, FAILURE }
