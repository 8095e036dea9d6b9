package io.talbevo.sdk.core.analytics

/** The SDK screen a trace comes from. */
enum class TracePage { SCAN, READ, FACE, LOOKUP, LOOKUP_OTP, BACKGROUND_CHECK }
