/*
 * Reads a driving-licence chip over NFC and submits its files, showing progress, error, timeout
 * and exit dialogs along the way. onCreate loads the Document and reading configuration and may
 * start a countdown. onResume routes IsoDep tag intents back to this activity, so each tap arrives
 * in onNewIntent. onNewIntent pauses the countdown, reads the chip on an IO coroutine using the
 * MRZ text and card generation from the launch intent, and passes the result to readChip, which
 * sends it through the reader use case and finishes on the main thread. The dialog field tracks
 * the one dialog the activity manages, and progress only moves forward within a single read.
 */
package io.talbevo.sdk.reader.nld.dl.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import io.talbevo.sdk.ActivityReaderBinding
import io.talbevo.sdk.CardField
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.DlReaderRepository
import io.talbevo.sdk.DlReaderUseCase
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.NfcDlUiCallback
import io.talbevo.sdk.NfcPostDataCoroutine
import io.talbevo.sdk.NldDLData
import io.talbevo.sdk.PassportChipReader
import io.talbevo.sdk.PostDataErrorHandler2
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.R
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NFCActivity : TalbevoBaseActivity() {

    /**
     * Each handler takes the activity as a parameter, so one shared lambda serves every instance.
     * All of them change views or the dialog field, so they are called from listeners,
     * runOnUiThread or the main-looper Handler.
     */
    companion object {
        val onBackClicked = { activity: NFCActivity, _: View ->
            activity.onBackPressed()
        }
        /**
         * Used by the NFC-disabled dialog. When reading is not forced it reports RESULT_FIRST_USER
         * as a skip; otherwise it reports RESULT_CANCELED as a quit.
         */
        val onSkipOrQuitClicked = { isSkippable: Boolean, activity: NFCActivity, dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            activity.setResult(if (isSkippable) Activity.RESULT_FIRST_USER else Activity.RESULT_CANCELED)
            activity.finish()
        }
        /**
         * Triggers whatever click listener the toolbar's right text currently holds.
         * showTimeoutDialog makes that view visible before this can be chosen.
         */
        val onSkipReadingClicked = { activity: NFCActivity, _: DialogInterface, _: Int ->
            activity.dialog = null
            activity.binding.toolbarBinding.rightText.callOnClick()
        }
        val onCancelClicked = { activity: NFCActivity, _: View ->
            activity.setResult(Activity.RESULT_FIRST_USER)
            activity.finish()
        }
        val onExitClicked = { activity: NFCActivity, _: DialogInterface, _: Int ->
            activity.dialog = null
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
        val onDismissClicked = { activity: NFCActivity, dialog: DialogInterface, _: Int ->
            activity.dialog = null
            dialog.dismiss()
        }
        val openNfcSettings = { activity: NFCActivity, dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            activity.nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
        }
        val onDialogDismissed = { activity: NFCActivity, dialog: DialogInterface, _: Int ->
            activity.dialog = null
            dialog.dismiss()
        }
        /**
         * The only way out of the data-mismatch dialog, because that dialog is not cancelable. It
         * ends the activity with RESULT_FIRST_USER and an empty Intent.
         */
        val onDataMismatchDismissed = { activity: NFCActivity, _: View ->
            activity.dialog?.dismiss()
            activity.dialog = null
            activity.setResult(Activity.RESULT_FIRST_USER, Intent())
            activity.finish()
        }
        /**
         * Uses a plain Dialog with a transparent window background, so only the inflated card
         * layout is visible. It replaces the dialog field without dismissing any earlier dialog.
         */
        val showDataMismatchDialog = { activity: NFCActivity ->
            val view = activity.layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
            view.findViewById<TextView>(R.id.title).text = activity.getString(R.string.uq_read_nld_dl_error_data_mismatch_title)
            view.findViewById<TextView>(R.id.description).text = activity.getString(R.string.uq_read_nld_dl_error_data_mismatch)
            val btnContinue = view.findViewById<Button>(R.id.btnContinue)
            btnContinue.setOnClickListener { onDataMismatchDismissed(activity, it) }
            btnContinue.text = activity.getString(R.string.uq_ok)
            activity.dialog = Dialog(activity, R.style.uq_dialog_theme)
            activity.dialog?.setContentView(view)
            activity.dialog?.setCancelable(false)
            activity.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            activity.dialog?.show()
        }
        /**
         * Shows the error view for 2.5 seconds (2500 ms) and then hides it through
         * hideScanIndicator. The user can retry by tapping the card again.
         */
        val showScanIndicator = { activity: NFCActivity ->
            activity.binding.errorView.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({ hideScanIndicator(activity) }, 2500)
        }
        /**
         * Resumes the countdown only when neither the progress view nor the success view is
         * showing. If a new tap has started a read within the 2.5 seconds, onNewIntent has shown
         * progressView, so the timer stays paused.
         */
        val hideScanIndicator = { activity: NFCActivity ->
            activity.binding.errorView.visibility = View.GONE
            if (activity.binding.progressView.visibility == View.GONE && activity.binding.successView.visibility == View.GONE) {
                activity.timeoutTimer?.resume()
            }
        }
        val hideLoadingView = { activity: NFCActivity ->
            activity.binding.progressView.visibility = View.GONE
        }
        /**
         * Callers go through setReadingProgress, which moves this onto the UI thread.
         */
        val updateProgress = { activity: NFCActivity, progress: Int ->
            activity.binding.progressBar.progress = progress
        }
        /**
         * Runs on the IO coroutine from onNewIntent. It sends the token and one CardField per chip
         * file. dG14 is optional, so a missing file becomes a null argument. The try block also
         * covers the main-thread success block, so an exception from either the upload or that
         * block reaches PostDataErrorHandler2 on the main thread.
         */
        val readChip: suspend (NFCActivity, NldDLData) -> Unit = { activity, data ->
            try {
                activity.nfcReader.execute(
                    activity.getToken(),
                    CardField("com", "com", "*/*", data.comFile),
                    CardField("dg1", "dg1", "*/*", data.dG1File),
                    CardField("dg5", "dg5", "*/*", data.dG5File),
                    CardField("dg6", "dg6", "*/*", data.dG6File),
                    CardField("dg12", "dg12", "*/*", data.dG12File),
                    CardField("dg13", "dg13", "*/*", data.dG13File),
                    data.dG14File?.let { CardField("dg14", "dg14", "*/*", it) },
                    CardField("sod", "sod", "*/*", data.sodFile)
                )
                withContext(Dispatchers.Main, NfcPostDataCoroutine(activity))
            } catch (exception: Exception) {
                exception.message
                withContext(Dispatchers.Main, PostDataErrorHandler2(activity, exception))
            }
        }
    }

    /**
     * Internal so the companion handlers and outside callbacks can reach the views.
     */
    internal lateinit var binding: ActivityReaderBinding
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * The single dialog the activity tracks, checked by onBackPressed and dismissed in onDestroy.
     * Handlers set it to null once their dialog is closed.
     */
    private var dialog: Dialog? = null
    private lateinit var document: Document
    /**
     * Non-null only when forced reading has a positive timeout. showTimeoutDialog clears it, after
     * which the pause and resume calls do nothing.
     */
    private var timeoutTimer: CountdownTimer? = null
    /**
     * Highest raw progress value seen in the current read. It is reset on each new tag so the
     * monotonic check starts from zero.
     */
    internal var progress = 0
    private lateinit var nfcReader: DlReaderUseCase
    private lateinit var errorLogger: ErrorLogger
    internal lateinit var sharedPreferences: PreferenceStore

    // values from the launch intent's "data" map, handed to the chip reader
    private var mrzText = ""
    private var generation = ""

    /**
     * Works in priority order: an open help fragment is closed first; otherwise a tracked dialog
     * that is showing gets the default back behaviour; otherwise the user is asked to confirm
     * quitting.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentByTag("help_fragment")?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .commit()
            return
        }
        dialog?.let {
            if (it.isShowing) {
                super.onBackPressed()
                return
            }
        }
        // Yes ends the activity with RESULT_CANCELED. No only dismisses the dialog and clears the
        // field.
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_error_quit_message)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_yes) { d, w -> onExitClicked(this, d, w) }
            .setNegativeButton(R.string.uq_no) { d, w -> onDialogDismissed(this, d, w) }
            .show()
    }

    /**
     * The order of steps matters. Dependencies come before the first trace record, and the binding
     * and document must both be set before setupHelpPage, which uses the binding and the reading
     * configuration. The "key_document" extra must hold a Document, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = TalbevoSDK.appContainer
        sharedPreferences = container.preferenceStore
        errorLogger = container.eventLogger
        nfcReader = DlReaderUseCase(DlReaderRepository(container.networkManager))
        nfcSettingsLauncher = registerForActivityResult(StartActivityForResult()) {
            // nothing to do
        }
        TraceLog.getInstance().record(
            Trace(
                sharedPreferences.get("key_session_id") ?: "",
                TraceCategory.ENROLLMENT,
                TraceEvent.VIEW,
                TraceStatus.SUCCESS,
                TracePage.READ,
                documentType = DocumentType.NLD_DL
            )
        )

        ActivityReaderBinding.inflate(layoutInflater).run {
            binding = this
            setContentView(root)
        }
        document = intent?.extras?.getParcelable<Document>("key_document") as Document
        setupHelpPage()

        // The countdown starts only for a positive timeout under forced reading. For example, a
        // 30-second timeout with forceReadingIfSupported set starts a timer. A timeout of 0, a
        // null timeout, or reading that is not forced leaves timeoutTimer null.
        val timeoutInSeconds = document.readingConfiguration?.timeoutInSeconds
        val isForceReading =
            document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true

        timeoutInSeconds?.let {
            if (it > 0 && isForceReading) {
                timeoutTimer = CountdownTimer(it, NfcDlUiCallback(this))
                timeoutTimer?.start()
            }
        }
    }

    /**
     * Cancels the countdown and dismisses any showing dialog so neither outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeoutTimer?.cancel()
        dialog?.let {
            if(it.isShowing) it.dismiss()
        }
    }

    /**
     * Reached through the single-top PendingIntent set up in onResume. A tech-discovered intent
     * must carry EXTRA_TAG, or the !! throws.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val tag = intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)!!

            // Tags without IsoDep are ignored. The dispatch filter already asks only for IsoDep.
            if (tag.techList.contains("android.nfc.tech.IsoDep")) {
                progress = 0
                binding.progressBar.progress = 0
                // Pauses the countdown so reading time is not counted. It resumes only through
                // hideScanIndicator after a failed read.
                timeoutTimer?.pause()
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                // Tied to lifecycleScope, so the read is cancelled if the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        TraceLog.getInstance().record(
                            Trace(
                                sharedPreferences.get("key_session_id") ?: "",
                                TraceCategory.ENROLLMENT,
                                TraceEvent.START,
                                TraceStatus.SUCCESS,
                                TracePage.READ,
                                documentType = DocumentType.NLD_DL
                            )
                        )

                        val data = PassportChipReader().readPassport(
                            tag = tag,
                            mrz = mrzText,
                            cardGeneration = generation,
                            updateProgress = { prog ->
                                if (prog > progress) {
                                    progress = prog
                                    val bugFixup = (prog / 1.3 * 0.9).toInt()
                                    setReadingProgress(minOf(bugFixup, 90))
                                }
                            }
                        )
                        readChip(this@NFCActivity, data)
                    } catch (exception: Exception) {
                        runOnUiThread { hideLoadingView(this@NFCActivity) }
                        exception.message
                        // Chip validation failure ends the activity through finishWithError and
                        // returns early, so no indicator or dialog is shown.
                        if (exception is ChipValidationFailedException) {
                            TraceLog.getInstance().record(
                                Trace(
                                    sharedPreferences.get("key_session_id") ?: "",
                                    TraceCategory.ENROLLMENT,
                                    TraceEvent.COMPLETE,
                                    TraceStatus.FAILURE,
                                    TracePage.READ,
                                    TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                                    documentType = DocumentType.NLD_DL
                                )
                            )
                            finishWithError(ReadingError.CHIP_VALIDATION_FAILED, null)
                            return@launch
                        } else {
                            // Walks to the deepest cause, stopping at a null cause or at a cause
                            // that points to itself. For example, a wrapper whose root is a
                            // TagLostException counts as a disconnect.
                            var cause: Throwable = exception
                            while (cause.cause != null && cause.cause != cause) {
                                cause = cause.cause!!
                            }
                            // A lost connection is recorded only as a disconnected trace. Any
                            // other failure is sent to the error logger with its stack trace.
                            if (cause is IOException || cause is TagLostException) {
                                TraceLog.getInstance().record(
                                    Trace(
                                        sharedPreferences.get("key_session_id") ?: "",
                                        TraceCategory.ENROLLMENT,
                                        TraceEvent.COMPLETE,
                                        TraceStatus.FAILURE,
                                        TracePage.READ,
                                        TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                                        null,
                                        DocumentType.NLD_DL
                                    )
                                )
                            } else {
                                errorLogger.logError(
                                    getToken(),
                                    Log.getStackTraceString(exception),
                                    "${document.documentType?.description} reader: error while fetching nfc data"
                                )
                            }
                        }
                        // A BAC authentication failure shows the non-cancelable mismatch dialog.
                        // Every other failure shows the 2.5-second error indicator so the user can
                        // tap again.
                        if (exception is BACAuthenticationException) {
                            runOnUiThread { showDataMismatchDialog(this@NFCActivity) }
                        } else {
                            runOnUiThread { showScanIndicator(this@NFCActivity) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs with enableForegroundDispatch in onResume. Android allows foreground dispatch only
     * while the activity is resumed.
     */
    override fun onPause() {
        super.onPause()
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()

        // A device with no NFC adapter ends the activity with RESULT_FIRST_USER. An adapter that
        // is present but off shows the NFC-disabled dialog instead.
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            val adapter = NfcAdapter.getDefaultAdapter(applicationContext)
            if (adapter != null && adapter.isEnabled) {
                NfcAdapter.getDefaultAdapter(this)?.enableForegroundDispatch(
                    this,
                    Intent(applicationContext, NFCActivity::class.java).run {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        PendingIntent.getActivity(
                            this@NFCActivity,
                            0,
                            this,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        )
                    },
                    null,
                    arrayOf(arrayOf("android.nfc.tech.IsoDep"))
                )
            } else {
                // Reading is skippable unless forced. The earlier dialog is dismissed before being
                // replaced, so the field tracks only one. After returning from NFC settings,
                // onResume runs again and repeats this check.
                val isSkippable =
                    !(document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true)
                dialog?.dismiss()
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_nld_dl_error_nfc_disabled)
                    .setPositiveButton(getString(android.R.string.ok)) { d, w -> openNfcSettings(this, d, w) }
                    .setNegativeButton(if (isSkippable) R.string.uq_read_nld_dl_skip else R.string.uq_quit) { d, w ->
                        onSkipOrQuitClicked(isSkippable, this, d, w)
                    }
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        } else {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    /**
     * Clears the countdown reference so later pause, resume and cancel calls do nothing. It shows
     * the toolbar's right text, which onSkipReadingClicked triggers. Try again only closes the
     * dialog, leaving the activity waiting for another tap.
     */
    fun showTimeoutDialog() {
        timeoutTimer = null
        binding.toolbarBinding.rightText.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_nld_dl_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_nld_dl_force_reading_timeout_try_again) { d, w -> onDismissClicked(this, d, w) }
            .setNegativeButton(R.string.uq_read_nld_dl_force_reading_timeout_skip) { d, w -> onSkipReadingClicked(this, d, w) }
            .show()
    }

    private fun setupHelpPage() {
        // The "data" extra must be a HashMap, or the !! throws. A missing key becomes an empty
        // string, but a value that is not a String throws when cast.
        val data = (intent.extras?.getSerializable("data") as? HashMap<*, *>)!!
        mrzText = data["mrzText"] as String? ?: ""
        generation = data["generation"] as String? ?: ""
        with(binding.helpBinding) {
            titleText.text = getString(R.string.uq_read_nld_dl_help_page_title)
            titleText.isAllCaps = false
            // "/n" markers in the resource become HTML line breaks
            descriptionText.text = HtmlCompat.fromHtml(
                getString(R.string.uq_read_nld_dl_help_page_description).replace(
                    "/n",
                    "<br>"
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            descriptionText.gravity = Gravity.CENTER_HORIZONTAL
            imageView.setImageResource(R.raw.uq_animation_read_id_nfc)
        }
        // Skip ends the activity with RESULT_FIRST_USER through onCancelClicked. Under forced
        // reading the button is hidden, so leaving requires the back-press confirmation or a later
        // dialog.
        val btnSkip = findViewById<TextView>(R.id.btnRight).apply {
            text = getString(R.string.uq_read_nld_dl_skip_nfc)
            setOnClickListener { onCancelClicked(this@NFCActivity, it) }
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackClicked(this, it) }

        val isForceReading =
            document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true
        if (isForceReading) {
            btnSkip.visibility = View.GONE
        }
    }

    /**
     * Safe to call from the reading coroutine's thread because the update is posted to the UI
     * thread.
     */
    fun setReadingProgress(prog: Int) {
        runOnUiThread { updateProgress(this, prog) }
    }
}
