package io.talbevo.sdk.core.analytics

/** The SDK flow a trace belongs to; sent by name. */
enum class TraceCategory { SDK, ENROLLMENT, FACE_SESSION, ACCOUNT_RECOVERY, LOOKUP, BACKGROUND_CHECK }
