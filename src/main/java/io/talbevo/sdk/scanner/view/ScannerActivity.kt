/*
 * Hosts the scanner's navigation graph and moves through it according to the scanner model's load
 * status. onCreate reads the document and two flags from the launching intent and starts the graph
 * with them. It then either jumps to the upload screen, or registers itself as the model loader's
 * listener and replays the current status through onError. onError moves between the progress
 * dialog, help, camera and permission screens, or finishes with RESULT_CANCELED when loading
 * fails. Back presses ask for confirmation before cancelling, and onDestroy clears the listener
 * only if it still points to this instance.
 */
package io.talbevo.sdk.scanner.view

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.Navigation
import io.talbevo.sdk.ErrorCallback
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.ProgressDialogArgs
import io.talbevo.sdk.ScannerModelLoader
import io.talbevo.sdk.ScannerExecutorHelper
import io.talbevo.sdk.ScannerExecutorHelper.ScannerStatus
import io.talbevo.sdk.ToastUtils
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.logDebug
import io.talbevo.sdk.R

class ScannerActivity : TalbevoBaseActivity(), ErrorCallback {

    /**
     * Set in onCreate from the R.id.container host; onBackPressed and onError read its current
     * destination, so both need onCreate to have run first.
     */
    private lateinit var navController: NavController

    /**
     * Non-null only while the quit confirmation exists; both buttons reset it so the next back
     * press can build a fresh dialog.
     */
    private var exitDialog: AlertDialog? = null

    /**
     * Unwrapped with !! from the "key_document" extra, so launching without that extra throws in
     * onCreate.
     */
    private lateinit var document: Document

    private lateinit var errorLogger: ErrorLogger

    private lateinit var sharedPreferences: PreferenceStore

    /**
     * Starts true and is cleared after the first push, so the SCAN view trace is sent once per
     * activity instance rather than on every resume.
     */
    private var pendingViewTrace = true

    /**
     * Falls back to an empty string when no session id is stored.
     */
    private fun getSessionId(): String {
        return (sharedPreferences.getString("key_session_id")) ?: ""
    }

    /**
     * From API 30 (R) the insets controller hides both bars and lets them reappear briefly on
     * swipe. Older versions combine the legacy flags: IMMERSIVE_STICKY gives similar swipe
     * behaviour, and the LAYOUT flags let content draw behind the bars.
     */
    fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Reverses hideSystemBars; on older versions SYSTEM_UI_FLAG_VISIBLE replaces all the flags set
     * there.
     */
    fun showSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
            window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onBackPressed() {
        // Default back handling runs only on the camera screen for a document that has a help
        // page. On every other screen, or for documents without help, the quit confirmation is
        // shown instead.
        if (navController.currentDestination?.id != R.id.camera_fragment || !document.isHelpPageVisible) {
            // Stops a second confirmation from stacking on top of one already showing.
            if (exitDialog == null || exitDialog?.isShowing != true) {
                exitDialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_error_quit_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.uq_yes) { _, _ ->
                        exitDialog = null
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }.setNegativeButton(R.string.uq_no) { dialog, _ ->
                        exitDialog = null
                        dialog.dismiss()
                    }.show()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uq_scan_activity_scanner)
        sharedPreferences = TalbevoSDK.appContainer.preferences
        errorLogger = TalbevoSDK.appContainer.eventLogger
        navController = Navigation.findNavController(this, R.id.container)
        document = intent?.extras?.getParcelable("key_document")!!
        val isNonPhysicalAllowed = intent?.getBooleanExtra("key_allow_non_physical_documents", false) ?: false
        val disableTamperingRejection = intent?.getBooleanExtra("key_disable_tampering_rejection", false) ?: false
        // These keys become the graph's start arguments; "error" starts explicitly null.
        val args = Bundle().apply {
            putParcelable("document", document)
            putParcelable("error", null)
            putBoolean("allowNonPhysicalDocuments", isNonPhysicalAllowed)
            putBoolean("disableTamperingRejection", disableTamperingRejection)
        }
        navController.setGraph(R.navigation.uq_scan_nav_graph, args)
        // Upload-enabled documents go straight to the upload screen.
        if (document.isUploadEnabled) {
            // Reuses the same argument bundle, so the upload screen sees the document and both
            // flags.
            navController.navigate(R.id.upload_fragment, args)
        } else {
            // Only when the start destination is the progress dialog and the document has a help
            // page is the dialog re-entered with the document as its argument.
            if (navController.currentDestination?.id == R.id.progress_dialog_fragment && document.isHelpPageVisible) {
                navController.navigate(ProgressDialogArgs(document = document))
            }
            // With no help page, or when the caller asked to skip it, the model status is handled
            // here; otherwise the status is not replayed here.
            if (!document.isHelpPageVisible || intent?.extras?.getBoolean("key_skip_help") == true) {
                logDebug("scanner ml listener set and status is ${ScannerModelLoader.status}")
                // Registering first means later status changes also reach onError, and the when
                // below replays the current status at once; for example, a model already DONE
                // navigates straight toward the permission screen.
                ScannerModelLoader.listener = this
                when (ScannerModelLoader.status) {
                    ScannerStatus.ERROR -> {
                        onError(ScannerStatus.ERROR, ScannerModelLoader.initError)
                    }
                    else -> {
                        onError(ScannerModelLoader.status, null)
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        // Identity check: the loader's listener may already belong to another instance, which must
        // keep receiving callbacks, so only a reference to this one is cleared.
        if (ScannerModelLoader.listener === this) {
            ScannerModelLoader.listener = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (pendingViewTrace) {
            Trace.push(
                Trace(
                    domain = getSessionId(),
                    category = TraceCategory.ENROLLMENT,
                    event = TraceEvent.VIEW,
                    status = TraceStatus.SUCCESS,
                    page = TracePage.SCAN,
                    documentType = document.documentType
                )
            )
            pendingViewTrace = false
        }
    }

    /**
     * Receives every status, DONE (ready) and LOADING (not ready) included, not only failures.
     */
    override fun onError(status: ScannerStatus, e: Throwable?) {
        // Ignore callbacks that arrive after the activity has been destroyed.
        if (isDestroyed) return
        logDebug("listener invoked with status $status")
        when (status) {
            ScannerStatus.DONE -> {
                // DONE leads to the permission screen from the current screen. Any destination
                // other than the progress dialog or camera takes the help-screen action.
                when (navController.currentDestination?.id) {
                    R.id.progress_dialog_fragment -> {
                        navController.navigate(ActionOnlyNavDirections(R.id.action_dialog_to_permission))
                    }
                    R.id.camera_fragment -> {
                        navController.navigate(ActionOnlyNavDirections(R.id.action_camera_to_permissions))
                    }
                    else -> {
                        navController.navigate(ActionOnlyNavDirections(R.id.action_help_to_permission))
                    }
                }
            }

            // LOADING shows the progress dialog while the model loads.
            ScannerStatus.LOADING -> {
                // From the camera the progress dialog is reached by its camera action; any other
                // destination takes the help-screen action.
                if (navController.currentDestination?.id == R.id.camera_fragment) {
                    navController.navigate(
                        ActionOnlyNavDirections(R.id.action_camera_to_progress_dialog)
                    )
                } else {
                    navController.navigate(
                        ActionOnlyNavDirections(R.id.action_help_to_progress_dialog)
                    )
                }
            }

            ScannerStatus.ERROR -> {
                val exception: Throwable? = e
                ToastUtils.showToast(
                    applicationContext,
                    R.string.uq_error_something_wrong
                )
                val errorMsg = exception?.message
                val throwable = exception!!
                // The full stack trace is logged under the logging id with a fixed "Model loading
                // failed" label before the activity is cancelled.
                errorLogger.logError(getLoggingId(), Log.getStackTraceString(throwable), "Model loading failed")
                setResult(Activity.RESULT_CANCELED)
                finish()
                // finish() only schedules teardown, so this cleanup still runs afterwards.
                ScannerExecutorHelper.ModelFiles.clearListener()
            }
        }
    }
}
