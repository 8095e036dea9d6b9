package io.talbevo.sdk.core

import android.content.Context
import io.talbevo.sdk.SdkComponents
import io.talbevo.sdk.TraceDispatcher
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.TraceWriter
import io.talbevo.sdk.ScannerExecutorHelper.ScannerStatus
import io.talbevo.sdk.ScannerModelLoader
import io.talbevo.sdk.scanner.ScannerInitializer

/**
 * Entry point of the identity SDK. [init] must run before any SDK screen opens: it builds the
 * shared components (preferences, network, error logger), starts the trace dispatcher and the
 * loading of the scanner's models ([ScannerInitializer], whose success is traced as the SDK's INIT).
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
        if (ScannerModelLoader.status != ScannerStatus.DONE) ScannerInitializer(context.applicationContext)
    }
}
