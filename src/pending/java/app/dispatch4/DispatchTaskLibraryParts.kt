package app.dispatch4

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.SparseArray
import android.view.Surface
import android.widget.EditText
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.g0_2
import app.cardview.CardHolder
import app.pool.ResultConsumer
import com.bumptech.glide.PZj0cndW7H
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.talbevo.sdk.reader.uae.id.view.EmiratesIdNfcActivity
import io.talbevo.sdk.scanner.view.CameraFragment
import io.talbevo.sdk.scanner.view.UploadFragment
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.text.qERq6520b3
import app.transport.Priority
import app.scanresult.CameraResult
import app.completion.Completion
import app.imageprocessing.ImageProcessor
import com.google.android.gms.vision.barcode.Barcode
import app.capture.CaptureDispatcher
import app.capture.CaptureRegistry
import app.capture.CaptureRequest
import app.capture.CaptureSession
import app.capture.CaptureStateHolder
import app.capture.CaptureTask
import app.surfaceprocessing.CameraDeviceHolder
import app.surfaceprocessing.CameraListener
import app.surfaceprocessing.CameraPipeline
import app.surfaceprocessing.SurfaceBinding
import app.surfaceprocessing.SurfaceRequestHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.QrScannerFragment
import qa.ooredoo.omm.ui.dashboard.viewmodel.QrCodeViewModel
import qa.ooredoo.omm.ui.paysalary.PaySalaryQidFragment
import rg.CryptoUtils
import app.util.CommonUtils
import app.network.ApiRequestType
import app.threading.NavigationHelper
import app.fonts.FontCallback
import app.transportclient.TransportHolder
import app.transportruntime.TransportImpl
import app.transportruntime.TransportRuntime

/*
 * The kinds of DispatchTask that the shrinker merged in from CameraX (capture requests, image
 * processing and surface set-up), the transport runtime (scheduling, the job service), Glide, the
 * emoji font loader and the identity SDK's own screens. They work on those libraries' internals
 * under shrunk or invented names, and nothing in the app posts these kinds; they stand here, apart
 * from the app's kinds, and are not built.
 */
class DispatchTaskLibraryParts(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) :
    Runnable {

    // Runs the small task selected by kind on target and argument.
    override fun run() {
        // Any kind outside 0 to 21 falls through to runDeliverResult. Kinds 7, 8, 10 and 11 are
        // also posted by the capture methods below, so their numbers must stay in step.
        when (kind) {
            0 -> runCardHolderSubmit()
            1 -> runCompletionComplete()
            2 -> runListHolderSubmit()
            3 -> runTf2AuthRequest()
            4 -> DispatchTask(target, kind, argument).run()
            5 -> DispatchTask(target, kind, argument).run()
            6 -> runProcessImage()
            7 -> runAcceptImageProxy()
            8 -> runAcceptError()
            9 -> runRemoveSession()
            10 -> runDeliverError()
            11 -> runDeliverImage()
            12 -> runFontLoaded()
            13 -> runSchedule()
            14 -> runError()
            15 -> runUpdatePictureList()
            16 -> runShowToast()
            17 -> DispatchTask(target, kind, argument).run()
            18 -> runFinishJob()
            19 -> runStartCapture()
            20 -> runAddListener()
            21 -> runConfigureOutputs()
            else -> runDeliverResult()
        }
    }

    private fun runCardHolderSubmit() {
        val holder = target as CardHolder
        // Reading javaClass fails fast with a NullPointerException when the value is null.
        holder.javaClass
        val sink = argument as g0_2
        sink.auOUdT6oGS(holder)
    }

    /**
     * Target is required and completed first, while argument may be null.
     */
    private fun runCompletionComplete() {
        (target as Completion).complete()
        (argument as Completion?)?.complete()
    }

    private fun runListHolderSubmit() {
        val holder = target as ListHolder
        holder.javaClass
        val sink = argument as g0_2
        sink.auOUdT6oGS(holder)
    }

    private fun runTf2AuthRequest() {
        (target as Tf2PreAuthHandler).handle(argument as FxRateCallback)
    }

    private fun runProcessImage() {
        val processor = target as ImageProcessor
        val request = argument as CaptureRequest
        val stateHolder = request.stateHolder
        try {
            stateHolder.javaClass
            // Every failure is reported as an ImageCaptureException through kind 8. Low memory and
            // runtime errors are wrapped with code 0 so the error path handles a single type.
            val image = processor.process(request)
            // Kinds 7 and 8 assert the main thread, so this executor must run its tasks there.
            qERq6520b3.p()
                .execute(DispatchTaskLibraryParts(stateHolder, 7, image))
        } catch (e: ImageCaptureException) {
            qERq6520b3.p()
                .execute(DispatchTaskLibraryParts(stateHolder, 8, e))
        } catch (e: OutOfMemoryError) {
            qERq6520b3.p()
                .execute(DispatchTaskLibraryParts(stateHolder, 8, ImageCaptureException("Processing failed due to low memory.", 0, e)))
        } catch (e: RuntimeException) {
            qERq6520b3.p()
                .execute(DispatchTaskLibraryParts(stateHolder, 8, ImageCaptureException("Processing failed.", 0, e)))
        }
    }

    private fun runAcceptImageProxy() {
        val holder = target as CaptureStateHolder
        val session = holder.state
        session.javaClass
        NavigationHelper.assertMainThread()
        // A session already marked done forwards nothing. Only the first image or error reaching a
        // live session is passed on to the dispatcher.
        if (!session.done) {
            PZj0cndW7H.b("onImageCaptured() must be called before onFinalResult()", session.resultFuture.future.isDone())
            session.markFinished()
            val dispatcher = session.dispatcher
            dispatcher.javaClass
            val image = argument as ImageProxy
            dispatcher.executor.execute(DispatchTaskLibraryParts(dispatcher, 11, image))
        }
    }

    private fun runAcceptError() {
        val holder = target as CaptureStateHolder
        val session = holder.state
        session.javaClass
        NavigationHelper.assertMainThread()
        if (!session.done) {
            PZj0cndW7H.b("onImageCaptured() must be called before onFinalResult()", session.resultFuture.future.isDone())
            session.markFinished()
            NavigationHelper.assertMainThread()
            val dispatcher = session.dispatcher
            dispatcher.javaClass
            val error = argument as ImageCaptureException
            dispatcher.executor.execute(DispatchTaskLibraryParts(dispatcher, 10, error))
        }
    }

    private fun runRemoveSession() {
        val registry = target as CaptureRegistry
        val session = argument as CaptureSession
        registry.sessions.remove(session)
    }

    private fun runDeliverError() {
        val dispatcher = target as CaptureDispatcher
        val callback = dispatcher.callback
        // A missing callback throws here instead of dropping the error.
        if (callback == null) {
            throw IllegalStateException("One and only one callback is allowed.")
        } else {
            val error = argument as ImageCaptureException
            callback.onError(error)
        }
    }

    private fun runDeliverImage() {
        val dispatcher = target as CaptureDispatcher
        val callback = dispatcher.callback
        // Both callback and image must be non-null before delivery.
        Objects.requireNonNull(callback)
        val image = argument as ImageProxy?
        Objects.requireNonNull(image)
        callback.onCaptureSuccess(image)
    }

    private fun runFontLoaded() = (target as FontCallback).onTypefaceLoaded(argument as Typeface)

    private fun runSchedule() {
        val priority = Priority.HIGHEST
        val transport = (target as TransportHolder).transport
        // Only TransportImpl exposes the backend used below. Any other transport is rejected.
        if (transport !is TransportImpl) {
            throw IllegalArgumentException("Expected instance of TransportImpl.")
        } else {
            val context = transport.backend.prepare(priority)
            val runtime = TransportRuntime.instance
            // The latch is counted down only after schedule returns, so a waiting thread resumes
            // once the work is scheduled.
            runtime.scheduler.schedule(context, 1)
            (argument as CountDownLatch).countDown()
        }
    }

    private fun runError() = EmiratesIdNfcActivity.a.a(
        target as EmiratesIdNfcActivity,
        argument as Exception
    )

    private fun runUpdatePictureList() = CameraFragment.a(
        target as CameraFragment,
        argument as CameraResult
    )

    private fun runShowToast() = UploadFragment.a(
        target as UploadFragment,
        argument as String
    )

    private fun runFinishJob() {
        val service = target as JobInfoSchedulerService
        val params = argument as JobParameters
        val serviceFlag = JobInfoSchedulerService.a
        // Passing false asks JobScheduler not to reschedule this job.
        service.jobFinished(params, false)
    }

    private fun runStartCapture() {
        val captureRequest = target as CameraPipeline
        val surfaceRequest = argument as SurfaceRequestHolder
        val callback = captureRequest.callback
        val captureTask = CaptureTask(captureRequest, 2, surfaceRequest)
        // The callback and pending task are stored, and ready is read, under one lock. Dispatch
        // then happens outside the lock, and only if the request was already ready at that moment.
        val shouldDispatch = synchronized(surfaceRequest.lock) {
            surfaceRequest.callbackSlot = callback
            surfaceRequest.pendingTask = captureTask
            surfaceRequest.ready
        }
        if (shouldDispatch) {
            surfaceRequest.dispatch()
        }

        val surface = surfaceRequest.surface

        captureRequest.deviceHolder.apply {
            setEnabled(true)
            assertOpen()
            val surfaces = surfaces
            // The surface is added only when absent, so an existing state for it is not reset to
            // DEFAULT_STATE.
            if (!surfaces.containsKey(surface)) {
                surfaces[surface] = CameraDeviceHolder.DEFAULT_STATE
            }
        }

        // Records the surface used for this request.
        captureRequest.surfaceMap.put(surfaceRequest, surface)
    }

    private fun runAddListener() {
        val captureRequest = target as CameraPipeline
        val listener = argument as CameraListener

        captureRequest.listeners.add(listener)
    }

    private fun runConfigureOutputs() {
        val captureRequest = target as CameraPipeline
        // The count is raised before the texture and surface are created.
        captureRequest.textureCount++

        captureRequest.deviceHolder.apply {
            setEnabled(true)
            assertOpen()
        }

        val textureId = captureRequest.deviceHolder.textureId
        val surfaceTexture = SurfaceTexture(textureId)
        val callback = argument as FxRateCallback

        // The buffer size matches the view size at the moment this runs.
        surfaceTexture.setDefaultBufferSize(callback.view.width, callback.view.height)

        val surface = Surface(surfaceTexture)

        val binding = SurfaceBinding(captureRequest, surfaceTexture, surface)
        callback.attach(surface, captureRequest.callback, binding)
        // Frames are delivered to the pipeline on its own handler.
        surfaceTexture.setOnFrameAvailableListener(captureRequest, captureRequest.handler)
    }
    private fun runDeliverResult() {
        val surfaceRequest = target as SurfaceRequestHolder
        surfaceRequest.javaClass
        val consumer = argument as AtomicReference<ResultConsumer>
        // The reference is read when the task runs and must hold a consumer by then.
        consumer.get().accept(ConfirmClickAction(surfaceRequest))
    }
}
