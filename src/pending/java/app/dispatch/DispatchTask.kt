/*
 * Routes a single Runnable entry point to one of many unrelated small jobs. The integer kind
 * chosen at construction picks a branch in run, and the two untyped targets are cast to whatever
 * that branch needs. Branches cover camera state and capture callbacks, preview surface handoff,
 * barcode result delivery, date-format error text, session-start campaign display, push
 * notification display, provider wiring and future completion. No state is shared between
 * branches; each reads and writes only the objects it was given. A mismatched kind and target pair
 * fails with a ClassCastException at the first cast, so callers must pair each kind with the types
 * its branch expects.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.ArrayMap
import android.view.Surface

import androidx.camera.core.impl.CameraCallback
import androidx.camera.core.impl.b_2
import androidx.camera.core.impl.f_2
import androidx.camera.core.impl.h1_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.m0_2
import androidx.camera.view.PreviewView

import adapter.FutureCompleter

import barcode.MetadataKey

import camera2.CameraControlHost
import camera2.CameraSession
import camera2.CaptureResultDispatcher
import camera2.CaptureResultListener
import camera2.RequestIdResolver

import com.google.android.gms.internal.measurement.w2_2
import com.google.firebase.messaging.FirebaseMessaging
import com.swrve.sdk.conversations.ui.ConversationActivity

import compat.AsyncHandlers

import components.DeferredProvider
import components.LazyCollection

import face.DetectionResult

import futures.CallbackListener
import futures.ChainedFuture
import futures.FutureUtils

import holder.TargetHolder

import inject.ValueProvider

import io.talbevo.sdk.R
import io.talbevo.sdk.q1_2
import io.talbevo.sdk.sa_2
import io.talbevo.sdk.ta_2
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.face.tech5.ui.FacialRecognitionFragment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable

import messages.IntentHandler

import org.opencv.core.Mat

import preview.StreamState
import preview.StreamStep
import preview.SurfaceImplementation

import push.IncomingMessage
import push.TokenSource

import qa.ooredoo.omm.FirebaseService
import qa.ooredoo.omm.ui.base.NotificationHost
import qa.ooredoo.omm.ui.internationalpayments.fragment.FunctionAdapter

import scanner.ScanController
import scanner.ScanResult

import support.ResultHolder

import surface.FxRateCallback

import tasks.CompletionSource

import threads.PendingResult
import threads.ThreadConfig

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the two objects it was created with.
 */
class DispatchTask(
    val targetA: Any?,
    val kind: Int,
    val targetB: Any?
) : Runnable {
    /**
     * Picks the branch by kind. targetA and targetB carry no type of their own, so every branch
     * starts by casting them. Any kind outside 0 to 28 falls to the final else branch, which
     * treats the targets as a token source and a completion source.
     */
    override fun run() {
        when (kind) {
            // Runs the queued task and then asks the queue for the next one.
            KIND_RUN_QUEUED -> {
                val runnable = targetB as Runnable
                val queue = targetA as TaskQueue
                try {
                    runnable.run()
                } finally {
                    // The finally block calls scheduleNext even when the runnable throws, so one
                    // failing task never stalls the queue. The exception still propagates out of
                    // run after the next task is scheduled.
                    queue.scheduleNext()
                }
            }
            KIND_ADD_BACK_OBSERVER -> {
                val activity = targetA as androidx.activity.k_2
                val dispatcher = targetB as androidx.activity.e0_2
                // Passes both targets straight to the static accessor; this branch adds no logic
                // of its own.
                androidx.activity.k_2.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            KIND_REMOVE_STATE_OBSERVER -> {
                val liveData = (targetA as w2_2).b as androidx.lifecycle.MutableLiveData
                // Removes the observer in targetB from the live data reached through targetA, and
                // does nothing else.
                liveData.a(targetB as l0_2)
            }
            // Reacts to a camera state change only while observer.CFu9UjXler.get() returns true.
            // Closing or released states tear the stream flow down, opening or open states start
            // it once, and any state outside both lists is ignored.
            KIND_CAMERA_STATE_CHANGED -> {
                val observer = targetA as l0_2
                if (observer.CFu9UjXler.get()) {
                    val state = targetB as m0_2
                    val streamObserver = observer.bXGpaiRC3R
                    val cameraState = state.CFu9UjXler as androidx.camera.core.impl.k_2
                    val idle = StreamState.IDLE
                    // The four closing and released states go to the else branch below; every
                    // other state is checked against the opening set next.
                    if (cameraState != androidx.camera.core.impl.k_2.CLOSING
                        && cameraState != androidx.camera.core.impl.k_2.CLOSED
                        && cameraState != androidx.camera.core.impl.k_2.RELEASING
                        && cameraState != androidx.camera.core.impl.k_2.RELEASED
                    ) {
                        // flowStarted stops a second chain from being built when OPENING,
                        // PENDING_OPEN and OPEN arrive one after another; only the first of them
                        // starts the flow.
                        if ((cameraState == androidx.camera.core.impl.k_2.OPENING
                                    || cameraState == androidx.camera.core.impl.k_2.OPEN
                                    || cameraState == androidx.camera.core.impl.k_2.PENDING_OPEN)
                            && !streamObserver.flowStarted
                        ) {
                            // The state is reported as IDLE before the asynchronous chain below is
                            // built.
                            streamObserver.updateStreamState(idle)
                            // surfaceChecks is passed both to the first stage and to the
                            // completion callback, so both work on the same list.
                            val surfaceChecks = ArrayList<Any?>()
                            val cameraInfo = streamObserver.cameraInfo as androidx.camera.core.impl.j_2
                            // The chain has three stages: this future, then transformAsync running
                            // updateStep on its result, then transform applying streamingStep
                            // through FunctionAdapter. Each stage waits for the previous one.
                            val waitForStream = ChainedFuture.from(
                                kotlin.text.qERq6520b3.h(
                                    com.swrve.sdk.c0_2(streamObserver, cameraInfo, surfaceChecks, 1)
                                )
                            )
                            val updateStep = StreamStep(streamObserver)
                            val executor = kotlin.text.qERq6520b3.b()
                            val afterWait = FutureUtils.transformAsync(waitForStream, updateStep, executor)
                            val streamingStep = StreamStep(streamObserver)
                            val transformExecutor = kotlin.text.qERq6520b3.b()
                            val flowFuture = FutureUtils.transform(
                                afterWait,
                                FunctionAdapter(25, streamingStep),
                                transformExecutor
                            )
                            // The last future of the chain is stored so the close path below can
                            // cancel it.
                            streamObserver.flowFuture = flowFuture
                            val callback = PooledCallback(streamObserver, surfaceChecks, cameraInfo, 13)
                            val listenerExecutor = kotlin.text.qERq6520b3.b()
                            // The callback is attached only after flowFuture is saved, and the
                            // flag is set last.
                            flowFuture.addListener(CallbackListener(flowFuture, 0, callback), listenerExecutor)
                            streamObserver.flowStarted = true
                        }
                    } else {
                        // Closing or released states always report IDLE, then cancel the chain
                        // only if one was started.
                        streamObserver.updateStreamState(idle)
                        if (streamObserver.flowStarted) {
                            streamObserver.flowStarted = false
                            val flowFuture = streamObserver.flowFuture as ChainedFuture?
                            if (flowFuture != null) {
                                // cancel(false) does not interrupt a stage that is already
                                // running. The stored future is cleared so the next open state
                                // builds a fresh chain.
                                flowFuture.cancel(false)
                                streamObserver.flowFuture = null
                            }
                        }
                    }
                }
            }
            // Builds the result intent for a decoded barcode, optionally with a saved image of the
            // frame, sets it on the activity and closes the controller.
            KIND_RETURN_SCAN_RESULT -> {
                val manager = (targetA as TargetHolder).target as ScanController
                val returnImagePath = manager.returnImagePath
                val result = targetB as ScanResult
                val activity = manager.activity
                var imagePath: String? = null
                // Image saving runs only when returnImagePath is set; otherwise imagePath stays
                // null and no path extra is added.
                if (returnImagePath) {
                    val frame = result.frame
                    val image = frame.image
                    val rect = Rect(0, 0, image.width, image.height)
                    // The frame bytes are wrapped as YUV using frame.format, then compressed to
                    // JPEG at quality 90 over the whole image rect.
                    val yuvImage = YuvImage(image.data, frame.format, image.width, image.height, null)
                    val stream = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(rect, 90, stream)
                    val jpeg = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 halves each side while decoding, so a 1280x720 frame becomes
                    // a 640x360 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, options)
                    val rotation = frame.rotation
                    // Rotation is applied only when non-zero. For example, 90 turns a 640x360
                    // bitmap into 360x640. createBitmap returns a new bitmap, which replaces the
                    // local reference.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // The temp file goes in the activity's cache dir with a generated name
                        // that starts with barcodeimage and ends with .jpg, so each result gets
                        // its own file.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val output = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        output.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        e.toString()
                    }
                }
                // The text and format extras are always set; every other extra is added only when
                // its value is present.
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", result.decoded.text)
                val decoded = result.decoded
                intent.putExtra("SCAN_RESULT_FORMAT", decoded.format.toString())
                val rawBytes = decoded.rawBytes
                // Raw bytes are added only when they are non-null and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                // Each metadata entry is optional and is added only when its key is present.
                // UPC_EAN_EXTENSION is stored in its string form and ORIENTATION as an int.
                val map: Map<*, *>? = decoded.metadata
                if (map != null) {
                    val extensionKey = MetadataKey.UPC_EAN_EXTENSION
                    if (map.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map[extensionKey]!!.toString())
                    }
                    val orientation = map[MetadataKey.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val errorCorrectionLevel = map[MetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val segments = map[MetadataKey.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (segments != null) {
                        // Each segment gets its own numbered key, so two segments yield
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var index = 0
                        for (segment in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", segment)
                            index++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // The result is set on the activity before the controller is closed.
                activity.setResult(-1, intent)
                manager.close()
            }
            // Sets a three-line error on the layout: the invalid-format message, the expected
            // pattern from targetB, and an example date formatted with formatter.c.
            KIND_SHOW_DATE_FORMAT_ERROR -> {
                val formatter = targetA as com.google.android.material.datepicker.w_2
                val layout = formatter.a
                val context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces in the pattern become non-breaking spaces, so a pattern like dd MM yyyy
                // is not split across lines; the example date gets the same treatment.
                val useFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (targetB as String).replace(' ', '\u00a0')
                )
                val example = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example date is built from the millis returned by a0_2.wG04gzp8ev().
                val timeInMillis = com.google.android.material.datepicker.a0_2.wG04gzp8ev().timeInMillis
                val date = Date(timeInMillis)
                layout.error = invalidFormat + "\n" + useFormat + "\n" +
                        String.format(example, formatter.c.format(date).replace(' ', '\u00a0'))
                formatter.CFu9UjXler()
            }
            // Tries two session-start displays in order, a conversation first and then a message
            // campaign. Each has its own outer try, so a failure in the first still lets the
            // second run.
            KIND_SHOW_SESSION_START_CAMPAIGN -> {
                val campaigns = targetB as com.swrve.sdk.o_2
                val sdk = targetA as com.swrve.sdk.o_2
                val both = com.swrve.sdk.messaging.v_2.Both
                try {
                    // Both attempts check sdk.B. A shown conversation sets it to false, so the
                    // message attempt is skipped in that case.
                    if (sdk.B) {
                        val map = HashMap<String, String>()
                        // A failing lookup is logged and treated as no conversation.
                        val conversation = try {
                            campaigns.w("Swrve.Messages.showAtSessionStart", map)
                        } catch (e: Exception) {
                            com.swrve.sdk.p0_2.p("Exception thrown in Swrve SDK", e)
                            null
                        }
                        if (conversation != null) {
                            val context = sdk.L()
                            ConversationActivity.OdyPAizj9U(context, conversation)
                            conversation.campaign.markShown()
                            sdk.B = false
                            com.swrve.sdk.d_2.OdyPAizj9U("Swrve.Messages.showAtSessionStart", null)
                        }
                    }
                } catch (e: Exception) {
                    com.swrve.sdk.p0_2.p("Could not launch conversation automatically.", e)
                }
                try {
                    if (sdk.B) {
                        var message: com.swrve.sdk.messaging.asnej5TfiP? = null
                        // Lookup failures are logged and leave message null, which skips the
                        // display step.
                        try {
                            val map = HashMap<String, String>()
                            try {
                                message = campaigns.v("Swrve.Messages.showAtSessionStart", map, both)
                            } catch (e: Exception) {
                                com.swrve.sdk.p0_2.p("Exception thrown in Swrve SDK", e)
                            }
                        } catch (e: Exception) {
                            com.swrve.sdk.p0_2.p("Exception thrown in Swrve SDK", e)
                        }
                        if (message != null) {
                            val context = sdk.b.get() as Context?
                            val orientation = if (context != null) {
                                if (context.resources.configuration.orientation == 1) {
                                    com.swrve.sdk.messaging.v_2.Portrait
                                } else {
                                    com.swrve.sdk.messaging.v_2.Landscape
                                }
                            } else {
                                both
                            }
                            // sdk.B is cleared whenever the message accepts the orientation. This
                            // happens whether the message was displayed, suppressed as a control
                            // message, or was not an o_2 at all.
                            if (message.bXGpaiRC3R(orientation)) {
                                if (message is com.swrve.sdk.messaging.o_2) {
                                    // A control message is marked shown and reported through j0
                                    // with false, but it is never displayed.
                                    if (message.S0w3VlXvgf()) {
                                        com.swrve.sdk.p0_2.M0(
                                            "SwrveSDK: %s is a control message and will not be displayed.",
                                            message.CFu9UjXler()
                                        )
                                        message.sqZsKVyrBb().markShown()
                                        campaigns.j0(message.CFu9UjXler(), "false")
                                    } else {
                                        sdk.H(message)
                                    }
                                }
                                sdk.B = false
                            }
                        }
                    }
                } catch (e: Exception) {
                    com.swrve.sdk.p0_2.p("Could not launch campaign automatically.", e)
                }
            }
            KIND_PROVIDE_SURFACE -> {
                val previewView = (targetA as TargetHolder).target as PreviewView
                // Forwards the request in targetB to onSurfaceRequested on previewView.k.
                previewView.k.onSurfaceRequested(targetB as FxRateCallback)
            }
            KIND_SURFACE_RELEASED -> {
                val implementation = targetA as SurfaceImplementation
                val request = implementation.surfaceRequest
                // The stored request and resolution are cleared only when targetB is the same
                // instance as the current request, so a late release of an older request leaves a
                // newer one in place.
                if (request != null && request === targetB as FxRateCallback) {
                    implementation.surfaceRequest = null
                    implementation.targetResolution = null
                }
                // The release listener is called whether or not the request matched, then nulled
                // so it fires at most once.
                val releaseListener = implementation.releaseListener
                if (releaseListener != null) {
                    releaseListener.auOUdT6oGS()
                    implementation.releaseListener = null
                }
            }
            // This kind and the next two pass both targets unchanged to static methods.
            KIND_WRITE_TRACE -> q1_2.a(targetA as q1_2, targetB as Trace)
            KIND_PROCESS_FRAME -> sa_2.a(targetA as sa_2, targetB as Mat)
            KIND_ANALYZE_FRAME -> ta_2.c(targetA as ta_2, targetB as Mat)
            KIND_SCHEDULE_PROFILE_WRITE -> {
                // On API 28 and above the handler comes from AsyncHandlers.create; below that, a
                // plain Handler on the main looper is used.
                val mainHandler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    val mainLooper = Looper.getMainLooper()
                    Handler(mainLooper)
                }
                // nextInt(max(1000, 1)) gives 0 to 999, so adding 5000 puts the delay between 5000
                // and 5999 ms before ContextTask runs on the main thread.
                val randomDelay = Random().nextInt(Math.max(1000, 1))
                val context = targetB as Context
                mainHandler.postDelayed(ContextTask(context, 1), (randomDelay + 5000).toLong())
            }
            KIND_FACE_RESULT -> {
                val fragment = targetA as FacialRecognitionFragment
                val detection = targetB as DetectionResult
                FacialRecognitionFragment.a(fragment, detection)
            }
            // Removes the callback from both the callback set and the executor map, so no executor
            // entry is left behind for a callback that is gone.
            KIND_REMOVE_CAMERA_CALLBACK -> {
                val registry = (targetA as CameraControlHost).callbackRegistry
                @Suppress("UNCHECKED_CAST")
                val callbacks = registry.callbacks as HashSet<Any?>
                val callback = targetB as CameraCallback
                callbacks.remove(callback)
                @Suppress("UNCHECKED_CAST")
                (registry.executors as ArrayMap<Any?, Any?>).remove(callback)
            }
            // Takes a fresh request id, wraps a RequestIdResolver for it in a future, and
            // propagates that future's outcome into the completer in targetB.
            KIND_PROPAGATE_REQUEST_ID -> {
                val control = targetA as CameraControlHost
                val requestId = control.nextRequestId()
                val future = kotlin.text.qERq6520b3.h(RequestIdResolver(control, requestId))
                val executor = kotlin.text.qERq6520b3.b()
                FutureUtils.propagate(true, future, targetB as FutureCompleter, executor)
            }
            KIND_CAMERA_CALLBACK_EVENT -> {
                val callback = targetA as CameraCallback
                callback.bXGpaiRC3R(targetB as f_2)
            }
            KIND_CAMERA_CALLBACK_STATUS -> {
                val callback = targetA as CameraCallback
                callback.auOUdT6oGS(targetB as b_2)
            }
            // Listeners whose onCaptureResult returns true are collected and removed after the
            // loop, because removing from the set while iterating it would throw
            // ConcurrentModificationException. A listener that returns false stays for later
            // results.
            KIND_DISPATCH_CAPTURE_RESULT -> {
                val dispatcher = targetA as CaptureResultDispatcher
                val set = HashSet<CaptureResultListener>()
                @Suppress("UNCHECKED_CAST")
                val listeners = dispatcher.listeners as HashSet<CaptureResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(targetB as TotalCaptureResult)) {
                        set.add(listener)
                    }
                }
                if (set.isNotEmpty()) {
                    listeners.removeAll(set)
                }
            }
            // Completes with false when no use case is tracked; otherwise the completer gets
            // whatever attachState.sqZsKVyrBb returns for the use case id.
            KIND_CHECK_USE_CASE_ATTACHED -> {
                val camera = targetA as CameraSession
                val useCase = camera.trackedUseCase
                val completer = targetB as FutureCompleter
                if (useCase == null) {
                    completer.complete(false)
                } else {
                    val id = CameraSession.useCaseId(useCase)
                    completer.complete(camera.attachState.sqZsKVyrBb(id))
                }
            }
            KIND_RELEASE_SURFACE -> {
                (targetA as Surface).release()
                (targetB as SurfaceTexture).release()
            }
            // Marks the use case inactive and removes its entry only when auOUdT6oGS is also
            // false. The session is updated in every case, including for an unknown id.
            KIND_USE_CASE_INACTIVE -> {
                val camera = targetA as CameraSession
                val id = targetB as String
                camera.debugLog("Use case $id INACTIVE")
                val map = camera.attachState.CFu9UjXler
                if (map.containsKey(id)) {
                    val info = map[id] as h1_2
                    info.sqZsKVyrBb = false
                    if (!info.auOUdT6oGS) {
                        map.remove(id)
                    }
                }
                camera.updateSession()
            }
            KIND_SET_PROVIDER -> {
                val deferred = targetA as DeferredProvider
                val provider = targetB as ValueProvider
                // A provider can be set only once; a second call finds delegate no longer EMPTY
                // and throws before touching any state.
                if (deferred.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared and the delegate is set in one locked step, so
                // a concurrent reader sees either the old state or the new one. The handler is
                // then invoked outside the lock.
                val handler = synchronized(deferred) {
                    val pending = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    pending
                }
                handler.handle(provider)
            }
            KIND_ADD_TO_LAZY_SET -> {
                val lazySet = targetA as LazyCollection
                val provider = targetB as ValueProvider
                // Holding the lock makes the null check and the add one step, so the choice
                // between pending and values cannot interleave with other code locking the same
                // set.
                synchronized(lazySet) {
                    // Values are collected directly once the set has been resolved
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider)
                    } else {
                        lazySet.values.add(provider.get())
                    }
                }
            }
            // Reads notification fields from the message data and shows them through the static
            // notification listener; nothing is shown when no listener is set.
            KIND_SHOW_PUSH_NOTIFICATION -> {
                val message = targetA as IncomingMessage
                val service = targetB as FirebaseService
                // Missing keys fall back to empty strings. body uses notification, then text, then
                // empty; extra uses _sd; notifyType stays empty unless present.
                var notifyType: String? = ""
                val extra: String? = if (message.getData().containsKey("_sd")) {
                    message.getData().getValue("_sd")
                } else {
                    ""
                }
                val body: String? = if (message.getData().containsKey("notification")) {
                    message.getData().getValue("notification")
                } else if (message.getData().containsKey("text")) {
                    message.getData().getValue("text")
                } else {
                    ""
                }
                if (message.getData().containsKey("notifyType")) {
                    notifyType = message.getData().getValue("notifyType")
                }
                // spare1 and spare2 are passed as given when present, or as empty strings
                // otherwise; a present spare2 with a null value also becomes empty. For example,
                // data with text Hi and spare2 x yields body Hi, an empty spare1 and spare2 x.
                if (message.getData().containsKey("spare1")) {
                    if (message.getData().containsKey("spare2")) {
                        if (message.getData().getValue("spare2") != null) {
                            val listener = FirebaseService.notificationListener
                            if (listener != null) {
                                val appName = service.resources.getString(qa.ooredoo.omm.R.string.app_name)
                                (listener as NotificationHost).showNotification(
                                    appName, body!!, notifyType!!,
                                    message.getData().getValue("spare1"),
                                    message.getData().getValue("spare2"),
                                    extra!!
                                )
                            }
                        } else {
                            val listener = FirebaseService.notificationListener
                            if (listener != null) {
                                val appName = service.resources.getString(qa.ooredoo.omm.R.string.app_name)
                                (listener as NotificationHost).showNotification(
                                    appName, body!!, notifyType!!,
                                    message.getData().getValue("spare1"),
                                    "",
                                    extra!!
                                )
                            }
                        }
                    } else {
                        val listener = FirebaseService.notificationListener
                        if (listener != null) {
                            val appName = service.resources.getString(qa.ooredoo.omm.R.string.app_name)
                            (listener as NotificationHost).showNotification(
                                appName, body!!, notifyType!!,
                                message.getData().getValue("spare1"),
                                "",
                                extra!!
                            )
                        }
                    }
                } else if (message.getData().containsKey("spare2")) {
                    if (message.getData().getValue("spare2") != null) {
                        val listener = FirebaseService.notificationListener
                        if (listener != null) {
                            val appName = service.resources.getString(qa.ooredoo.omm.R.string.app_name)
                            (listener as NotificationHost).showNotification(
                                appName, body!!, notifyType!!,
                                "",
                                message.getData().getValue("spare2"),
                                extra!!
                            )
                        }
                    } else {
                        val listener = FirebaseService.notificationListener
                        if (listener != null) {
                            val appName = service.resources.getString(qa.ooredoo.omm.R.string.app_name)
                            (listener as NotificationHost).showNotification(
                                appName, body!!, notifyType!!, "", "", extra!!
                            )
                        }
                    }
                } else {
                    val listener = FirebaseService.notificationListener
                    if (listener != null) {
                        val appName = service.resources.getString(qa.ooredoo.omm.R.string.app_name)
                        (listener as NotificationHost).showNotification(
                            appName, body!!, notifyType!!, "", "", extra!!
                        )
                    }
                }
            }
            // The priority and StrictMode policy are set on the current thread before targetB runs
            // and are not restored afterwards. A null policy leaves the current policy unchanged.
            KIND_RUN_WITH_PRIORITY -> {
                val config = targetA as ThreadConfig
                android.os.Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) StrictMode.setThreadPolicy(policy)
                (targetB as Runnable).run()
            }
            // The callable's result, or any Exception it throws, goes to the PendingResult in
            // holder.target; throwables that are not Exceptions are not caught here.
            KIND_COMPLETE_CALLABLE -> {
                val callable = targetA as Callable<*>
                val holder = targetB as ResultHolder
                try {
                    val result = callable.call()
                    (holder.target as PendingResult).setResult(result)
                } catch (exception: Exception) {
                    (holder.target as PendingResult).fail(exception)
                }
            }
            KIND_HANDLE_INTENT -> {
                // Only targetB is used; targetA is ignored by this kind.
                IntentHandler.handle(targetB as Intent)
            }
            // The token from CFu9UjXler, or the Exception it throws, completes the source, so
            // anyone waiting on it gets an outcome either way.
            KIND_FETCH_MESSAGING_TOKEN -> {
                val source = targetB as CompletionSource
                val firebaseMessaging = targetA as FirebaseMessaging
                try {
                    source.setResult(firebaseMessaging.CFu9UjXler())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }
            else -> {
                // Default branch for any kind not matched above; the produced value, or its
                // Exception, completes the source.
                val source = targetB as CompletionSource
                val tokenSource = targetA as TokenSource
                try {
                    source.setResult(tokenSource.produce())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }
        }
    }

    /**
     * Kind values 0 to 28 map one to one to the branches in run; any value outside them selects
     * the default token branch.
     */
    companion object {
        private const val KIND_RUN_QUEUED = 0
        private const val KIND_ADD_BACK_OBSERVER = 1
        private const val KIND_REMOVE_STATE_OBSERVER = 2
        private const val KIND_CAMERA_STATE_CHANGED = 3
        private const val KIND_RETURN_SCAN_RESULT = 4
        private const val KIND_SHOW_DATE_FORMAT_ERROR = 5
        private const val KIND_SHOW_SESSION_START_CAMPAIGN = 6
        private const val KIND_PROVIDE_SURFACE = 7
        private const val KIND_SURFACE_RELEASED = 8
        private const val KIND_WRITE_TRACE = 9
        private const val KIND_PROCESS_FRAME = 10
        private const val KIND_ANALYZE_FRAME = 11
        private const val KIND_SCHEDULE_PROFILE_WRITE = 12
        private const val KIND_FACE_RESULT = 13
        private const val KIND_REMOVE_CAMERA_CALLBACK = 14
        private const val KIND_PROPAGATE_REQUEST_ID = 15
        private const val KIND_CAMERA_CALLBACK_EVENT = 16
        private const val KIND_CAMERA_CALLBACK_STATUS = 17
        private const val KIND_DISPATCH_CAPTURE_RESULT = 18
        private const val KIND_CHECK_USE_CASE_ATTACHED = 19
        private const val KIND_RELEASE_SURFACE = 20
        private const val KIND_USE_CASE_INACTIVE = 21
        private const val KIND_SET_PROVIDER = 22
        private const val KIND_ADD_TO_LAZY_SET = 23
        private const val KIND_SHOW_PUSH_NOTIFICATION = 24
        private const val KIND_RUN_WITH_PRIORITY = 25
        private const val KIND_COMPLETE_CALLABLE = 26
        private const val KIND_HANDLE_INTENT = 27
        private const val KIND_FETCH_MESSAGING_TOKEN = 28
    }
}
