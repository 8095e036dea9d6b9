package io.talbevo.sdk.core

import android.content.Context
import io.talbevo.sdk.SdkComponents
import io.talbevo.sdk.TraceDispatcher
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.TraceWriter

/**
 * Entry point of the identity SDK. [init] must run before any SDK screen opens: it builds the
 * shared components (preferences, network, error logger) and starts the trace dispatcher.
 */
object TalbevoSDK {

    @JvmStatic
    lateinit var appContainer: SdkComponents
        private set

    @JvmStatic
    fun init(context: Context) {
        appContainer = SdkComponents(context.applicationContext)
        if (TraceLog.instance == null) {
            TraceLog.instance = TraceLog().apply { traceBuffer = TraceDispatcher(TraceWriter()) }
        }
    }
}
