package io.talbevo.sdk

import android.util.Log

/** The SDK's log lines, under one tag. */
internal fun logDebug(message: String) {
    Log.d("TalbevoSDK", message)
}

internal fun logInfo(message: String) {
    Log.i("TalbevoSDK", message)
}
