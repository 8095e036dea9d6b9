/*
 * Routes callbacks from many unrelated interfaces to one wrapped object, picking the behaviour
 * from the integer kind and casting target to the type that behaviour expects. A single instance
 * therefore serves only the methods that match its kind and target; calling another method fails
 * on the cast. The work spans camera rotation and image-reader callbacks, a saved messaging token,
 * activity and permission results, SQLite maintenance of stored events and dropped-event metrics,
 * future completers and tab titles. The database branches chain instances: kind 12 builds a
 * TaskDispatcher(15, target) so that the cursor-reading apply records the rows it counted.
 */
package app.dispatch3

import android.app.Activity
import android.database.Cursor
import android.util.Size
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.asnej5TfiP
import androidx.camera.core.impl.g0_2
import app.builders.MetricsBuilder
import app.compat.ParcelableExtras
import app.concurrent.PendingResult
import app.dispatch4.BankSelectAction
import app.dispatch4.CountingImageReader
import app.dispatch4.FrameAnalyzer
import app.dispatch4.ImageProxy
import app.dispatch4.RotationInfo
import app.functions.QueryFunction
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.guard.GuardedWork
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.network.ApiRequestType
import app.persistence.CursorFunction
import app.persistence.EventStorage
import app.persistence.MetricsStore
import app.persistence.SqlEventStore
import app.processing.OutputConfig
import app.processing.SettableSurface
import app.processing.SurfaceNode
import app.processing.SurfaceOutputHandle
import app.runnables.FutureChaining
import app.scheduling.Uploader
import app.scheduling.WorkInitializer
import qa.ooredoo.omm.ui.ekyc.AppState
import app.tabs.TabConfigurator
import app.tabs.TabItem
import app.tasks.Event
import app.tasks.EventContinuation
import app.tasks.EventSink
import app.transform.RotationUtils
import app.transport.TransportTarget
import io.talbevo.sdk.core.SessionStatus
import io.talbevo.sdk.core.SessionStatusCode
import io.talbevo.sdk.scanner.view.PermissionsFragment
import io.talbevo.sdk.scanner.view.UploadFragment
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import qa.ooredoo.omm.data.model.requesthashmap.EKYCRequestHashMap
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.ResponseRequestSetup
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPHomeFragment

/**
 * Holds no state besides kind and target, both fixed at construction. Methods that branch on kind
 * send any unlisted value to their else branch instead of failing.
 */
class TaskDispatcher(val kind: Int, val target: Any) : EventSink, FrameAnalyzer, g0_2, ParcelCreators.ResultCallback, EventContinuation, TabConfigurator, FutureResolver, GuardedWork, CursorFunction, BankSelectAction {
    /**
     * For each output, takes the incoming rotation relative to that output's own rotation and
     * passes the result on in degrees.
     */
    override fun onTransformationInfoUpdate(info: RotationInfo) {
        @Suppress("UNCHECKED_CAST")
        target as Map<OutputConfig, SurfaceNode>
        for ((rotation, transformOutput) in target) {
            var relativeRotationDegrees: Int = info.rotationDegrees
            relativeRotationDegrees -= rotation.rotationDegrees
            // A mirrored output flips the sign of the difference before it is normalised.
            if (rotation.mirroring) {
                relativeRotationDegrees = -relativeRotationDegrees
            }
            RotationUtils.DEFAULT_RECT
            // normalise into the range 0..359
            val degrees = (relativeRotationDegrees % 360 + 360) % 360
            transformOutput.updateTransformation(degrees, -1)
        }
    }

    /**
     * Writes the token only when the task succeeded, so a failed task leaves the stored value
     * untouched; a successful task with a null result throws at the !! below.
     */
    override fun onTokenTask(task: Event<String?>) {
        SplashScreenActivity.DEFAULT_CODE
        target as SplashScreenActivity
        if (task.isSuccessful()) {
            val token = task.getResult()!!
            target.sharedPref.setString("fcmToken", token)
        }
    }

    /**
     * Kind 9 passes a Boolean to the permissions fragment, kind 4 handles the verification result
     * locally, and every other kind goes to the upload fragment.
     */
    override fun onResult(o1: Any?) {
        when (kind) {
            9 -> {
                target as PermissionsFragment
                PermissionsFragment.a(target, o1 as Boolean?)
            }
            4 -> {
                target as EKYCVideoStatusFragment
                o1 as ParcelCreators.ActivityOutcome

                // On RESULT_OK it sends the capture request only when the response JSON and the
                // stored video URL are both non-empty; any other OK case marks the result FAILED.
                // Result codes other than OK and CANCELED do nothing.
                fun EKYCVideoStatusFragment.onActivityResult(activityResult: ParcelCreators.ActivityOutcome) {
                    val data = activityResult.data
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        // A null intent or a missing "data" extra both become an empty string,
                        // which leads to the failure path.
                        val responseJson = data?.getStringExtra("data") ?: ""
                        if (responseJson.isNotEmpty()) {
                            val uiData = AppState.eKycUiData
                            if (uiData.videoUrl.isNotEmpty()) {
                                (viewModel as EkycFormViewModel).trackEvent(
                                    "click",
                                    "btn_eKyc_result_success",
                                    getAnalyticsKey("")
                                )
                                val formViewModel = viewModel as EkycFormViewModel
                                formViewModel.showProgressBar(true, false)

                                val requestMap = EKYCRequestHashMap.eKycCaptureIdRequestHashMap(
                                    uiData.videoUrl,
                                    responseJson
                                )
                                formViewModel.repository.request(
                                    requestMap,
                                    ApiRequestType.EKYCCAPTUREID,
                                    ResponseRequestSetup(formViewModel)
                                )
                                // Returning here skips the FAILED status and failure tracking that
                                // follow.
                                return
                            }
                        }
                        (viewModel as EkycFormViewModel).resultStatus.update("FAILED")
                        (viewModel as EkycFormViewModel).showResult.update(true)
                        (viewModel as EkycFormViewModel).trackEvent(
                            "click",
                            "btn_eKyc_result_failure",
                            getAnalyticsKey("")
                        )
                    } else if (activityResult.resultCode == Activity.RESULT_CANCELED) {

                        // With a null intent on cancel, only the failure event is tracked; the
                        // result status is not changed.
                        if (data != null) {

                            val sessionStatus = ParcelableExtras.getParcelableExtra(
                                data,
                                "key_session_status",
                                SessionStatus::class.java
                            ) as SessionStatus?

                            if (sessionStatus?.getSessionStatusCode() == SessionStatusCode.USER_CANCEL) {
                                (activity as EKYCActivity).pendingVideoStatus = true
                                (activity as EKYCActivity).exitEkyc()
                            } else {
                                (viewModel as EkycFormViewModel).resultStatus.update("FAILED")
                                (viewModel as EkycFormViewModel).showResult.update(true)
                            }
                        }
                        (viewModel as EkycFormViewModel).trackEvent(
                            "click",
                            "btn_eKyc_result_failure",
                            getAnalyticsKey("")
                        )
                    }
                }

                // Runs the local extension with the fragment as receiver, so viewModel and
                // activity refer to that fragment.
                target.onActivityResult(o1)
            }
            else -> {
                target as UploadFragment
                UploadFragment.a(target, o1 as ParcelCreators.ActivityOutcome?)
            }
        }
    }

    /**
     * Counts the latch down whatever the task's outcome and always returns null.
     */
    override fun releaseLatch(task: Event<Void?>): Any? {
        target as CountDownLatch
        target.countDown()
        return null
    }

    /**
     * Passes each frame to the target analyzer unchanged.
     */
    override fun analyze(image: ImageProxy) {
        target as FrameAnalyzer
        target.analyze(image)
    }

    /**
     * Records every cursor row as dropped for MESSAGE_TOO_OLD, using column 0 as an int and column
     * 1 as a string. In the kind 12 path these are the per-transport count and the transport name.
     * A null cursor throws at the !!.
     */
    override fun apply(o1: Any?): Any? {
        val cursor = o1 as Cursor?
        target as SqlEventStore

        while (cursor!!.moveToNext()) {
            val cursorId = cursor.getInt(0)
            val errorMessage = cursor.getString(1)

            target.recordDroppedEvent(cursorId, DropReason.MESSAGE_TOO_OLD, errorMessage)
        }
        return null
    }

    /**
     * Kind 3 counts the incoming image before forwarding the reader; other kinds acquire the image
     * and report a failure with code 2 if none is available.
     */
    override fun auOUdT6oGS(imageReader: androidx.camera.core.impl.h0_2) {
        when (kind) {
            3 -> {
                target as CountingImageReader
                // The increment runs under target.lock, so it cannot interleave with other code
                // that holds the same lock.
                synchronized(target.lock) {
                    target.imageCount++
                }
                target.onImageIncoming(imageReader)
            }
            else -> {
                target as asnej5TfiP
                try {
                    val image: ImageProxy? = imageReader.sqZsKVyrBb()
                    if (image != null) {
                        target.q(image)
                    } else {
                        target.w(
                            ImageCaptureException(
                                "Failed to acquire latest image",
                                2,
                                null
                            )
                        )
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException during acquisition is reported the same way as a
                    // missing image, but with the exception attached as the cause.
                    target.w(
                        ImageCaptureException(
                            "Failed to acquire latest image",
                            2,
                            e
                        )
                    )
                }
            }
        }
    }

    /**
     * Each database branch commits only when its body finishes without throwing; endTransaction in
     * finally rolls back otherwise.
     */
    override fun execute(): Any? {
        when (kind) {
            11 -> {
                target as MetricsStore
                target as SqlEventStore

                MetricsReport.VERSION
                val metricsBuilder = MetricsBuilder(16)
                val logSourceToMetadataMap = HashMap<String, Any>()
                // Reads every dropped-event row so the cursor function can build the metrics
                // report from them.
                val logSourceMetadata = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"

                var clientMetrics: MetricsReport? = null
                val db = target!!.getDatabase()
                db.beginTransaction()
                try {
                    // The cursor function receives the empty map, the builder and kind 11, and its
                    // return value is cast to the report.
                    clientMetrics = SqlEventStore.withCursor(
                        db.rawQuery(logSourceMetadata, arrayOf<String>()),
                        com.swrve.sdk.c0_2(target, logSourceToMetadataMap, metricsBuilder, kind)
                    ) as MetricsReport
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return clientMetrics
            }
            12 -> {
                target as EventStorage
                target as SqlEventStore
                var deletedEvents = 0

                // Example: a clock at 1,000,000 ms and a clean-up age of 600,000 ms give a cutoff
                // of 400,000, so events stamped below 400,000 are counted and then deleted.
                val cutoffTime = target.clock.getTime() - target.config.eventCleanUpAge
                val db = target!!.getDatabase()
                db.beginTransaction()
                try {
                    val selection = "timestamp_ms < ?"
                    val selectionArgs = arrayOf(cutoffTime.toString())

                    // The count runs before the delete and in the same transaction, so the drop
                    // records and the deletion commit or roll back together.
                    SqlEventStore.withCursor(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE $selection GROUP BY transport_name",
                            selectionArgs
                        ),
                        TaskDispatcher(15, target)
                    )

                    // Uses the same selection and argument as the count, so the deleted rows are
                    // the ones just recorded.
                    deletedEvents = db.delete("events", selection, selectionArgs)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Returns 0 if the transaction failed before the delete assigned a value, although
                // the exception still propagates from finally.
                return deletedEvents
            }
            13 -> {
                target as Uploader
                val store = target.eventStore as SqlEventStore

                val db = store.getDatabase()
                db.beginTransaction()
                try {
                    // Clearing the dropped-event table and stamping the upload time share one
                    // transaction, so neither is kept without the other.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock time is written into the SQL text itself instead of being
                    // bound as an argument.
                    val sql = "UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.getTime()}"
                    db.compileStatement(sql).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            else -> {
                // Schedules every transport target produced by the store's transactional query,
                // each with the arguments 1 and false.
                target as WorkInitializer
                @Suppress("UNCHECKED_CAST")
                for (context in (target.eventStore as SqlEventStore).inTransaction(QueryFunction(2)) as Iterable<TransportTarget>) {
                    target.scheduler.schedule(context, 1, false)
                }

                return null
            }
        }
    }

    /**
     * Returning null supplies no default resolution.
     */
    override fun getDefaultTargetResolution(): Size? {
        return null
    }

    /**
     * Stores or chains the completer depending on kind and returns a descriptive tag string.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            8 -> {
                val executor = kotlin.text.qERq6520b3.b()
                target as PendingResult
                // Chains the pending result into the completer with false as the first argument,
                // using the executor obtained just above.
                FutureChaining.propagateTransform(false, target, completer, executor)
                val tag = "nonCancellationPropagating[$target]"
                return tag
            }
            16 -> {
                target as SettableSurface
                // Keeps the completer on the surface so that its future can be completed later
                // through that field.
                target.completer = completer
                return "SettableFuture hashCode: ${target.hashCode()}"
            }
            else -> {
                target as SurfaceOutputHandle
                // Kinds other than 8 and 16 keep the completer as the handle's close completer.
                target.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * The position must index into fragmentNameArray; a position past its end throws.
     */
    override fun bindTitle(tab: TabItem, position: Int) {
        target as UPHomeFragment
        val list = target.fragmentNameArray
        tab.setText(list[position])
    }
}
