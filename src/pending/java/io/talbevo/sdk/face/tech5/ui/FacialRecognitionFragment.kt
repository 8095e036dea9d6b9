/*
 * Runs a front-camera face capture screen: it builds CameraX preview, capture and analysis use
 * cases, feeds analysis frames to a ScanSession, and turns the outcome into an activity result.
 * Server calls go through PostFaceViewModel, whose LiveData outputs are observed from onCreate and
 * either finish the activity with data or pass through handleState, which counts liveness and
 * no-match failures against the specification's maxAttempts. The nested Handlers object holds the
 * click, animation, camera-binding and finishing logic and reaches into the fragment's private
 * fields, so failedCount, faceAnalyzer, cameraProvider and the use cases are shared state.
 * onCreate must set sharedPreferences, the specification and traceCategory before any handler
 * runs, and onViewCreated creates cameraExecutor before the posted camera setup needs it.
 */
package io.talbevo.sdk.face.tech5.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.common.util.concurrent.ListenableFuture
import io.talbevo.sdk.AccountRecoveryParams
import io.talbevo.sdk.ApiErrorHandler
import io.talbevo.sdk.FaceEnrollmentUseCase
import io.talbevo.sdk.FaceLookupUseCase
import io.talbevo.sdk.FaceMatchUseCase
import io.talbevo.sdk.FaceMlModelLoader
import io.talbevo.sdk.FaceRepository
import io.talbevo.sdk.FaceSessionParams
import io.talbevo.sdk.FaceSessionUseCase
import io.talbevo.sdk.FaceVerifyUseCase
import io.talbevo.sdk.FaceViewModelFactory
import io.talbevo.sdk.LoadState
import io.talbevo.sdk.PostFaceViewModel
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.R
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.ReceiverErrorHandler
import io.talbevo.sdk.ScanSession
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.ViewStatus
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.core.specifications.FacialRecognitionSpecification
import io.talbevo.sdk.core.view.custom.CustomProgressDialog
import io.talbevo.sdk.face.tech5.FacialRecognitionActivity
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fragment hosting the face scan; the hosting activity receives the result through setResult and
 * finish rather than through a return value.
 */
class FacialRecognitionFragment : Fragment() {

    /**
     * The factory lambda runs only when viewModel is first read, which happens in observeViewModel
     * during onCreate; each use case gets its own FaceRepository, all built over the same
     * apiClient from TalbevoSDK.appContainer.
     */
    private val viewModel: PostFaceViewModel by viewModels {
        FaceViewModelFactory(
            FaceVerifyUseCase(FaceRepository(TalbevoSDK.appContainer.apiClient)),
            FaceMatchUseCase(FaceRepository(TalbevoSDK.appContainer.apiClient)),
            FaceSessionUseCase(FaceRepository(TalbevoSDK.appContainer.apiClient)),
            FaceLookupUseCase(FaceRepository(TalbevoSDK.appContainer.apiClient)),
            FaceEnrollmentUseCase(FaceRepository(TalbevoSDK.appContainer.apiClient))
        )
    }

    /**
     * Assigned in onCreate; onStartClicked and handleState read "key_session_id" from it for
     * traces.
     */
    private lateinit var sharedPreferences: PreferenceStore

    /**
     * Single-thread executor made in onViewCreated; the ScanSession analyzer runs on it, and
     * onDestroy shuts it down.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Built in bindCamera together with imageAnalysis and imageCapture, and bound as one group in
     * startCamera.
     */
    private lateinit var imagePreview: Preview
    private lateinit var imageAnalysis: ImageAnalysis
    private lateinit var imageCapture: ImageCapture
    /**
     * Set by startCamera; initCameraProvider checks isInitialized on it together with faceAnalyzer
     * to skip a second camera setup.
     */
    private lateinit var camera: Camera
    /**
     * Stays null until bindCamera runs, so resetState, onOvalAnimationUpdate and onDestroy reach
     * it only through safe calls and do nothing before then.
     */
    private var faceAnalyzer: ScanSession? = null
    /**
     * Null until the provider future completes; while it is null, startCamera binds nothing and
     * onPause has nothing to unbind.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var certificateBytes: ByteArray? = null
    private var signatureBytes: ByteArray? = null
    /**
     * Counts FACE_LIVENESS_FAILED and FACE_NO_MATCH errors; it is copied from and back to a
     * VerificationActivity host so the count carries across fragment instances, and it is compared
     * with maxAttempts to choose how to finish.
     */
    private var failedCount = INITIAL_ATTEMPTS
    /**
     * Set in onPause so onResume restarts the camera only after a real pause; the first bind comes
     * from initCameraProvider instead.
     */
    private var isPaused = false
    /**
     * True once the start button has been pressed; resetState clears it.
     */
    private var isMessageHidden = false
    private lateinit var facialRecognitionSpecification: FacialRecognitionSpecification
    private lateinit var traceCategory: TraceCategory

    companion object {
        /**
         * Zero failures, used when the host activity supplies no count.
         */
        private const val INITIAL_ATTEMPTS = 0
    }


    /**
     * Its functions take the fragment explicitly; being nested in the class lets them read and
     * write its private members.
     */
    object Handlers {
        fun onStartClicked(fragment: FacialRecognitionFragment, view: View) {
            with(fragment) {
                // Hides the pressed start button and the instruction text for the scan.
                view.visibility = View.GONE
                binding.message.visibility = View.GONE
                isMessageHidden = true

                // A missing session id becomes an empty string so the START trace is still sent.
                val sessionId = sharedPreferences.getString("key_session_id") ?: ""
                val trace = Trace(
                    sessionId,
                    traceCategory,
                    TraceEvent.START,
                    TraceStatus.SUCCESS,
                    TracePage.FACE,
                )
                Trace.send(trace)
            }
        }

        fun onBackButtonClicked(fragment: FacialRecognitionFragment, view: View) {
            with(fragment) {
                activity?.onBackPressed()
            }

        }

        /**
         * Always finishes with RESULT_CANCELED, carrying the server status; with maxAttempts 3, a
         * failedCount of 3 reports FACE_RECOGNITION_FAILED with a message formatted with 3, while
         * a failedCount of 1 reports USER_CANCELLED.
         */
        fun finishWithStatus(fragment: FacialRecognitionFragment, sessionStatus: String) {
            with(fragment) {
                val intent = Intent()
                intent.putExtra("key_session_status_data", sessionStatus)

                if (failedCount >= facialRecognitionSpecification.maxAttempts){
                    intent.putExtra("key_error", ReadingError.FACE_RECOGNITION_FAILED)
                    intent.putExtra("key_error_message", fragment.getString(
                        ReadingError.FACE_RECOGNITION_FAILED.messageId,
                        facialRecognitionSpecification.maxAttempts))
                }else{
                    intent.putExtra("key_error", ReadingError.USER_CANCELLED)
                }

                activity?.setResult(Activity.RESULT_CANCELED, intent)
                activity?.finish()
            }
        }

        /**
         * Receives each frame of the 0-to-1 animation from startOvalAnimation, pushes the value to
         * the overlay and redraws it.
         */
        fun onOvalAnimationUpdate(view: FaceOvalOverlayView, fragment: FacialRecognitionFragment, animation: ValueAnimator) {
            val progress = animation.animatedValue as Float
            view.setProgress(progress)
            view.invalidate()

            // On the final frame the analyzer's isOvalAnimating and isCaptureInProgress flags are
            // cleared.
            if (progress >= 1f) {
                fragment.faceAnalyzer?.let {
                    it.isOvalAnimating = false
                    it.isCaptureInProgress = false
                }
            }
        }


        /**
         * positive is true when handleState has reached maxAttempts and false when the user
         * confirmed quitting from the back dialog; with no failures recorded the screen simply
         * cancels.
         */
        fun handleResult(fragment: FacialRecognitionFragment, positive: Boolean) {
            if (fragment.failedCount > 0) {
                when (val data = fragment.arguments?.getParcelable<Parcelable>("data")) {
                    is AccountRecoveryParams -> {
                        // With fetchResult set, the server result is requested, and the reply
                        // arrives through the observers in observeViewModel; the progress dialog
                        // is shown only on the quit path.
                        if (data.fetchResult) {
                            if (!positive) CustomProgressDialog.showDialog(
                                fragment.childFragmentManager,
                                fragment.getString(R.string.uq_fetching_result)
                            )
                            // Throws ClassCastException if the host activity is not a
                            // TalbevoBaseActivity.
                            fragment.viewModel.postFaceVerify(
                                (fragment.activity as TalbevoBaseActivity).getToken(),
                                data.enrollmentIdentifier
                            )
                        } else {
                            // Without fetchResult, reaching the limit reports
                            // FACE_RECOGNITION_FAILED while quitting just cancels with no data.
                            if (positive) fragment.showErrorDialog()
                            else {
                                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                                fragment.activity?.finish()
                            }
                        }
                    }
                    is FaceSessionParams -> {
                        if (data.fetchResult) {
                            if (!positive) CustomProgressDialog.showDialog(
                                fragment.childFragmentManager,
                                fragment.getString(R.string.uq_fetching_result)
                            )
                            // FaceSessionParams requests a match with only the token, unlike the
                            // recovery path, which also sends enrollmentIdentifier.
                            fragment.viewModel.postFaceMatch((fragment.activity as TalbevoBaseActivity).getToken())
                        } else {
                            if (positive) fragment.showErrorDialog()
                            else {
                                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                                fragment.activity?.finish()
                            }
                        }
                    }
                    else -> {
                        // Any other argument type, including none, takes the same outcome as the
                        // no-fetch branches.
                        if (positive) fragment.showErrorDialog()
                        else {
                            fragment.activity?.setResult(Activity.RESULT_CANCELED)
                            fragment.activity?.finish()
                        }
                    }
                }
            } else {
                // No failed attempts yet, so the result carries no error data.
                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                fragment.activity?.finish()
            }
        }

        /**
         * Invoked on the main executor after the future completes, so get() returns without
         * blocking; the preview asks for 16:9 near 1280x720 and falls back to the closest higher
         * size, then lower.
         */
        fun bindCamera(fragment: FacialRecognitionFragment,
                       cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
            fragment.cameraProvider = cameraProviderFuture.get()

            val previewResolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1280, 720),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                    )
                )
                .build()
            // View.getDisplay returns null for a view that is not attached to a window; this code
            // is reached through previewView.post in onViewCreated.
            fragment.imagePreview = Preview.Builder()
                .setResolutionSelector(previewResolutionSelector)
                .setTargetRotation(fragment.binding.previewView.display.rotation)
                .build()

            // Capture and analysis share the same 4:3 selector
            val captureResolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1280, 960),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                    )
                )
                .build()
            // Capture and analysis ask for 4:3 near 1280x960, so frames that are analyzed and
            // photos that are taken come from the same aspect ratio.
            fragment.imageCapture = ImageCapture.Builder()
                .setResolutionSelector(captureResolutionSelector)
                .setTargetRotation(fragment.binding.previewView.display.rotation)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()

            // KEEP_ONLY_LATEST drops older frames while the analyzer is busy instead of queueing
            // them.
            val imageAnalysis = ImageAnalysis.Builder()
                .setResolutionSelector(captureResolutionSelector)
                .setTargetRotation(fragment.binding.previewView.display.rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            // The session gets the fragment, three model executors from FaceMlModelLoader, the
            // capture use case and the preview view.
            val faceAnalyzer = ScanSession(
                fragment,
                FaceMlModelLoader.faceDetectionModelExecutor,
                FaceMlModelLoader.faceQualityDetectionModelExecutor,
                FaceMlModelLoader.eyesMouthDetectionModelExecutor,
                fragment.imageCapture,
                fragment.binding.previewView
            )
            fragment.faceAnalyzer = faceAnalyzer
            // Frames are analyzed on cameraExecutor, off the main thread.
            imageAnalysis.setAnalyzer(fragment.cameraExecutor, faceAnalyzer)
            fragment.imageAnalysis = imageAnalysis

            // Only when a provider was obtained are previous bindings cleared and the use cases
            // bound in startCamera.
            fragment.cameraProvider?.let {
                it.unbindAll()
                fragment.startCamera()
            }
        }


    }

    /**
     * Null until onCreateView; the binding getter throws NullPointerException if read before then.
     */
    private var _binding: ReceiverErrorHandler? = null
    private val binding get() = _binding!!

 /**
  * Uses the fragment itself as lifecycle owner, so the observers registered once in onCreate are
  * active whenever the fragment is started.
  */
 private fun observeViewModel() {
        viewModel.run {
            // Either result stream finishes with RESULT_OK and puts its payload under "data".
            resultData.observe(this@FacialRecognitionFragment) { data ->
                Intent().also {
                    it.putExtra("data", data)
                    activity?.setResult(Activity.RESULT_OK, it)
                    activity?.finish()
                }
            }

            secondaryResultData.observe(this@FacialRecognitionFragment) { data ->
                Intent().also {
                    it.putExtra("data", data)
                    activity?.setResult(Activity.RESULT_OK, it)
                    activity?.finish()
                }
            }

            faceResult.observe(this@FacialRecognitionFragment) { state ->
                handleState(state)
            }
            // Both status streams end in finishWithStatus, which cancels the activity.
            sessionStatusData.observe(this@FacialRecognitionFragment) { status ->
                Handlers.finishWithStatus(this@FacialRecognitionFragment, status)
            }
            secondarySessionStatusData.observe(this@FacialRecognitionFragment) { status ->
                Handlers.finishWithStatus(this@FacialRecognitionFragment, status)
            }
        }
    }


    /**
     * Only ERROR and DONE are acted on; every other status is ignored here.
     */
    private fun handleState(state: LoadState) {
        val status = state.status
        if (status == ViewStatus.ERROR) {
            state.throwable?.message
            // Throws NullPointerException if an ERROR state carries no throwable.
            val throwable = state.throwable!!
            val apiErrorHandler = ApiErrorHandler(requireContext())
            // Only when handle returns null does the fragment show its own dialog; otherwise it
            // only dismisses the progress dialog below.
            if (apiErrorHandler.handle(requireActivity() as TalbevoBaseActivity, throwable, false) == null) {
                val messageId: Int
                if (throwable is ApiException) {
                    // Known server codes map to their trace status codes, and only
                    // UNEXPECTED_ERROR adds the raw message to the trace.
                    val statusCode = when (throwable.errorMessage) {
                        "FACE_LIVENESS_FAILED" -> TraceStatusCode.FACE_LIVENESS_FAILED
                        "FACE_NO_MATCH" -> TraceStatusCode.FACE_NO_MATCH
                        else -> TraceStatusCode.UNEXPECTED_ERROR
                    }
                    val sessionId = sharedPreferences.getString("key_session_id") ?: ""
                    val trace = Trace(
                        sessionId,
                        traceCategory,
                        TraceEvent.COMPLETE,
                        TraceStatus.FAILURE,
                        TracePage.FACE,
                        statusCode,
                        if (TraceStatusCode.UNEXPECTED_ERROR == statusCode) throwable.errorMessage else null
                    )
                    Trace.send(trace)

                    val errorMessage = throwable.errorMessage
                    if (errorMessage == "FACE_LIVENESS_FAILED" || errorMessage == "FACE_NO_MATCH") {
                        // Pre-increment counts this failure before the check: with maxAttempts 3
                        // and failedCount 2, the count becomes 3 and handleResult(true) ends the
                        // flow, with return skipping the later dismissDialog.
                        if (++failedCount >= facialRecognitionSpecification.maxAttempts) {
                            Handlers.handleResult(this, true)
                            return
                        }
                        // Non-cancelable retry dialog sized to 90% of the screen, so a 1080 px
                        // wide display gives 972 px; Try again dismisses it and resets the scan.
                        val dialog = Dialog(requireContext())
                        dialog.setCancelable(false)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.uq_face_dialog_face_mismatch)
                        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
                        dialog.window?.setLayout(width, height)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                        dialog.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
                            dialog.dismiss()
                            resetState()
                        }
                        // Dismissed here because the return below skips the dismissal at the end
                        // of the error branch.
                        CustomProgressDialog.dismissDialog()
                        return
                    }
                    // Other API errors are turned into a message id by ApiErrorHandler; they do
                    // not change failedCount.
                    messageId = ApiErrorHandler.getErrorMessageId(throwable)
                } else {
                    messageId = R.string.uq_error_something_wrong
                }
                // OK resets the scan so the user can try again on the same screen.
                AlertDialog.Builder(requireActivity())
                    .setMessage(messageId)
                    .setCancelable(false)
                    .setPositiveButton(R.string.uq_ok) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        resetState()
                    }
                    .show()
            }
            CustomProgressDialog.dismissDialog()
        } else if (status == ViewStatus.DONE) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Returns the UI to its pre-start look and clears every ScanSession flag so the next start
     * begins a fresh scan.
     */
    private fun resetState() {
        isMessageHidden = false
        hideFaceMessages()
        binding.faceOvalOverlayView.setState(FaceOvalOverlayView.State.IDLE)
        binding.faceOvalOverlayView.invalidate()
        binding.btnStart.visibility = View.VISIBLE
        binding.message.visibility = View.VISIBLE

        faceAnalyzer?.let {
            it.isAnalysisEnabled = true
            it.isFaceDetected = false
            it.isCaptureInProgress = false
            it.isLivenessStarted = false
            it.isProcessing = false
            it.frameCount = 0
            it.isOvalAnimating = false
            // A cancelled java.util.Timer cannot schedule new tasks, so the old timer is replaced
            // with a new one.
            it.livenessTimer.cancel()
            it.livenessTimer = Timer()
            it.isLivenessPassed = false
            it.isLivenessFailed = false
            // Each retry picks a random liveness instruction.
            it.livenessInstruction = ScanSession.LivenessInstruction.values().random()

        }
    }

    private fun hideFaceMessages() {
        binding.faceMessageIdle.visibility = View.GONE
        binding.faceMessageFailure.visibility = View.GONE
        binding.faceMessageProcessing.visibility = View.GONE
        binding.faceMessageActiveLiveness.visibility = View.GONE
    }

    /**
     * Animates from 0 to 1 over 2000 ms and forwards each frame to onOvalAnimationUpdate.
     */
    private fun startOvalAnimation() {
        val faceOvalOverlayView = binding.faceOvalOverlayView
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000L
            addUpdateListener {
                Handlers.onOvalAnimationUpdate(faceOvalOverlayView, this@FacialRecognitionFragment, it)
            }
        }.start()
    }

    /**
     * Requires the front lens; bindToLifecycle ties the three use cases to this fragment's
     * lifecycle, and the preview surface is attached after binding.
     */
    private fun startCamera() {
        try {
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build()

            cameraProvider?.run {
                unbindAll()
                camera = bindToLifecycle(
                    this@FacialRecognitionFragment,
                    cameraSelector,
                    imagePreview,
                    imageAnalysis,
                    imageCapture
                )
                val cameraControl = camera.cameraControl
                val cameraInfo = camera.cameraInfo
                imagePreview.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
        } catch (exception: Exception) {
            // CameraX throws IllegalArgumentException when no camera matches the selector,
            // reported as camera not available; errors are reported only when the host is a
            // FacialRecognitionActivity.
            when (exception) {
                is IllegalArgumentException -> {
                    (requireActivity() as? FacialRecognitionActivity)?.handleError(
                        ReadingError.SESSION_INVALIDATED_CAMERA_NOT_AVAILABLE,
                        getString(ReadingError.SESSION_INVALIDATED_CAMERA_NOT_AVAILABLE.messageId)
                    )
                }
                else -> {
                    (requireActivity() as? FacialRecognitionActivity)?.handleError(
                        ReadingError.UNEXPECTED_ERROR,
                        exception.message
                    )
                }
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the failure count under "failedCount".
        outState.putInt("failedCount", failedCount)
    }

    /**
     * Order matters: the observers and the back callback are registered before the specification
     * and traceCategory are read from the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = TalbevoSDK.appContainer.sharedPreferences
        observeViewModel()

        // Back press asks for confirmation; Yes goes to handleResult with positive false, and No
        // only closes the dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.uq_error_quit_message)
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.uq_yes,
                        DialogInterface.OnClickListener { _, _ ->
                            Handlers.handleResult(this@FacialRecognitionFragment, false)
                        })
                    .setNegativeButton(
                        R.string.uq_no,
                        DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
                    .create().apply {
                        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
                        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    }
                    .show()
            }
        })

        // The "data" argument decides the specification and trace category; without
        // AccountRecoveryParams or FaceSessionParams, the "key_facial_recognition" argument is
        // used, and isLookup picks LOOKUP or ENROLLMENT.
        facialRecognitionSpecification = when (val data = arguments?.getParcelable<Parcelable>("data")) {
            is AccountRecoveryParams -> {
                traceCategory = TraceCategory.ACCOUNT_RECOVERY
                data.specification
            }

            is FaceSessionParams -> {
                traceCategory = TraceCategory.FACE_SESSION
                data.specification
            }

            else -> {
                // The cast throws if that argument is missing.
                val specification = arguments?.getParcelable<FacialRecognitionSpecification>("key_facial_recognition") as FacialRecognitionSpecification
                traceCategory = if (specification.isLookup) {
                    TraceCategory.LOOKUP
                } else TraceCategory.ENROLLMENT
                specification
            }
        }

        activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to container; the
        // fragment manager adds the returned root.
        _binding = ReceiverErrorHandler.inflate(layoutInflater)
        return binding.root
    }


    /**
     * Writes failedCount back to a VerificationActivity host, shuts down cameraExecutor and stops
     * the analyzer's timers and executors.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as? VerificationActivity)?.failedCount = failedCount
        cameraExecutor.shutdown()

        faceAnalyzer?.run {
            timeoutTimer.cancel()
            livenessTimer.cancel()
            analysisExecutor.shutdownNow()
            modelExecutor.shutdownNow()
        }

    }

    /**
     * Unbinding the camera, unlocking orientation and resetting the scan means a resumed screen
     * starts from the idle state.
     */
    override fun onPause() {
        cameraProvider?.unbindAll()
        isPaused = true
        super.onPause()
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        resetState()
    }

    override fun onResume() {
        super.onResume()
        // Orientation is locked only while the fragment is resumed.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_LOCKED
        if (isPaused) {
            startCamera()
            isPaused = false
        }

        // If the start button is already gone, the message is marked hidden.
        if (!isMessageHidden) {
            if (binding.btnStart.visibility == View.GONE) {
                isMessageHidden = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notifies a VerificationActivity host that the view exists.
        if (isAdded) (requireActivity() as? VerificationActivity)?.onFragmentViewCreated()

        // Created before the post below, since bindCamera hands it to the analyzer.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Resumes the failure count kept by a VerificationActivity host, or starts at zero.
        failedCount = (requireActivity() as? VerificationActivity)?.failedCount ?: INITIAL_ATTEMPTS


        with(binding) {
            btnStart.setOnClickListener { view -> Handlers.onStartClicked(this@FacialRecognitionFragment, view) }
            btnBack.setOnClickListener { view -> Handlers.onBackButtonClicked(this@FacialRecognitionFragment, view) }
        }

        with(binding.previewView) {
            // Deferred with post so the camera is set up once the preview view is attached.
            post {
                initCameraProvider()
            }
        }

    }

    @SuppressLint("RestrictedApi")
    private fun initCameraProvider() {
        // Skips setup when a camera is already bound with an analyzer.
        if (::camera.isInitialized && faceAnalyzer != null) return
        // The listener runs bindCamera on the main thread once the provider is ready.
        ProcessCameraProvider.getInstance(requireContext()).also { cameraProviderFuture ->
            cameraProviderFuture.addListener(
                { Handlers.bindCamera(this, cameraProviderFuture) },
                ContextCompat.getMainExecutor(requireContext())
            )
        }
    }

    /**
     * Reports FACE_RECOGNITION_FAILED through the host activity with the message formatted with
     * maxAttempts, for example 3.
     */
    private fun showErrorDialog() {
        val error = ReadingError.FACE_RECOGNITION_FAILED

        (requireActivity() as TalbevoBaseActivity).handleError(
            error,
            getString(
                error.messageId,
                facialRecognitionSpecification.maxAttempts
            )
        )
    }

}
