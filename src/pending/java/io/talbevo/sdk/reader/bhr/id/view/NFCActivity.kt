/*
 * Reads an identity document's chip over NFC and uploads what it reads. onResume turns on
 * foreground dispatch for IsoDep tags, so a tapped card arrives in onNewIntent. onNewIntent reads
 * the chip on an IO coroutine, using the document number, birth date and expiry date taken from
 * the launching intent, and fills five progress images as the reader reports progress.
 * readPassport then posts the data groups as multipart parts and hands control back to the main
 * thread. The `dialog` field tracks the one dialog on screen, and the optional countdown timer is
 * paused while a read runs and resumed after a failure.
 */
package io.talbevo.sdk.reader.bhr.id.view

import ParcelCreators.CursorAdapterBase
import ParcelCreators.PermissionCallback
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.os.Handler
import android.os.Looper
import android.nfc.TagLostException
import androidx.fragment.app.r0_2
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.v4
import io.talbevo.sdk.BhrIdNetworkSource
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.EventLogger
import io.talbevo.sdk.IdData4
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.NfcActivityUiRefresher
import io.talbevo.sdk.NfcActivityBinding2
import io.talbevo.sdk.NfcPostDataErrorHandler
import io.talbevo.sdk.NfcPostDataSuspendLambda
import io.talbevo.sdk.PassportReader5
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.ReaderRepositoryUseCase
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.R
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.math.round
import kotlin.text.qERq6520b3

/**
 * Exits with RESULT_FIRST_USER on skip, when the device has no NFC adapter, or from the mismatch
 * dialog's button, and with RESULT_CANCELED when the user quits.
 */
internal class NFCActivity : TalbevoBaseActivity() {
    // UI
    private lateinit var binding: NfcActivityBinding2

    /**
     * Registered in onCreate and used only to open the system NFC settings; its result is thrown
     * away, and onResume checks NFC again when the user comes back.
     */
    private lateinit var nfcSettingsLauncher: PermissionCallback
    private lateinit var document: Document
    /**
     * Set whenever a dialog is shown and cleared by the button callbacks, so onBackPressed and
     * onDestroy can tell whether one is still up.
     */
    private var dialog: Dialog? = null
    /**
     * Stores the last progress value the chip reader reported.
     */
    private var progress = DEFAULT_PROGRESS

    /**
     * Exists only when forced reading has a positive timeout, so every use goes through a
     * null-safe call.
     */
    private var timeoutTimer: CountdownTimer? = null

    private lateinit var postReadId: ReaderRepositoryUseCase
    private lateinit var errorLogger: EventLogger
    private lateinit var sharedPreferences: PreferenceStore

    // view
    private lateinit var progressBars: Array<ImageView>
    /**
     * These three strings are the access keys passed to the reader in this order; a key missing
     * from the intent map becomes an empty string.
     */
    private var documentNumber: String = ""
    private var dateOfBirth: String = ""
    private var dateOfExpiry: String = ""

    companion object {
        private const val DEFAULT_PROGRESS = 0
    }

    /**
     * The toolbar's right text is the same skip control that showTimeoutDialog makes visible, so
     * clicking it here takes the normal skip path.
     */
    private fun onTimeoutSkipClicked(dialogInterface: DialogInterface, i: Int) {
        dialog = null
        binding.toolbarBinding.rightText.callOnClick()
    }

    private fun ignoreResult(result: CursorAdapterBase) {
        // nop
    }

    private fun onDialogDismissed(dialogInterface: DialogInterface, i: Int) {
        dialog = null
        dialogInterface.dismiss()
    }

    private fun onOpenNfcSettingsClicked(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS), null)
    }

    /**
     * Clearing timeoutTimer first means later pause, resume and cancel calls do nothing for the
     * timer that has expired. "Try again" only closes the dialog so the user can tap the card
     * again, and the skip control stays visible from now on.
     */
    fun showTimeoutDialog() {
        timeoutTimer = null
        binding.toolbarBinding.rightText.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_bhr_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_bhr_id_force_reading_timeout_try_again) { dialog, which -> onDialogDismissed(dialog, which) }
            .setNegativeButton(R.string.uq_read_bhr_id_force_reading_timeout_skip) { dialog, which -> onTimeoutSkipClicked(dialog, which) }
            .show()
    }

    /**
     * If a dialog is showing, the default back handling runs. Otherwise a non-cancelable quit
     * confirmation opens, and only its "yes" button ends the activity.
     */
    override fun onBackPressed() {
        if (dialog?.isShowing == true) {
            super.onBackPressed()
        } else {
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_error_quit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.uq_yes) { dialog, which -> onQuitClicked(dialog, which) }
                .setNegativeButton(R.string.uq_no) { dialog, which -> onErrorDialogDismissed(dialog, which) }
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = TalbevoSDK.getAppContainer().sharedPreferences
        errorLogger = TalbevoSDK.getAppContainer().errorLogger
        postReadId =
            ReaderRepositoryUseCase(
                BhrIdNetworkSource(
                    TalbevoSDK.getAppContainer().apiClient
                )
            )
        // Returning from settings re-runs onResume, which does the real NFC check, so the result
        // callback does nothing.
        nfcSettingsLauncher =
            registerForActivityResult(r0_2(3)) { result -> ignoreResult(result) }

        // Logs the page view under the stored session id, or an empty id if there is none.
        TraceLog.instance.execute(
            Trace(
                traceId = sharedPreferences.getValue("key_session_id").orEmpty(),
                traceCategory = TraceCategory.ENROLLMENT,
                traceEvent = TraceEvent.VIEW,
                traceStatus = TraceStatus.SUCCESS,
                tracePage = TracePage.READ,
                documentType = DocumentType.BHR_ID
            )
        )

        // The binding must exist before bindIntentData runs. The order bar1..bar5 is the order
        // advanceProgressBar fills.
        binding = NfcActivityBinding2.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
            progressBars = arrayOf(
                binding.bar1,
                binding.bar2,
                binding.bar3,
                binding.bar4,
                binding.bar5
            )
        }

        // The launching intent must carry a Document under "key_document"; without it the cast to
        // the non-null type throws and onCreate fails.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document

        // Must run after both binding and document are set, because it writes views and reads the
        // reading configuration.
        bindIntentData()

        var seconds = document.readingConfiguration?.timeoutInSeconds
        val isForcedReading = document.readingConfiguration?.forceReading == true ||
                document.readingConfiguration?.forceReadingIfSupported == true
        // For example, timeoutInSeconds = 30 with forceReading true starts a 30-second timer. A
        // null or 0 timeout, or no forced reading, starts no timer.
        if (seconds != null && seconds > 0 && isForcedReading) {
            timeoutTimer = CountdownTimer(seconds, NfcActivityUiRefresher(this))
                .also {
                    it.start()
                }
        }
    }

    private fun bindIntentData() {
        with(intent.extras) {
            // The "data" extra must be a HashMap; anything else makes the !! throw.
            val data = (this?.getSerializable("data") as? HashMap<*, *>)!!
            documentNumber = data["documentNumber"] as String? ?: ""
            dateOfBirth = data["dateOfBirth"] as String? ?: ""
            dateOfExpiry = data["dateOfExpiry"] as String? ?: ""
        }

        // set top title
        binding.helpBinding.titleText.apply {
            text = getString(R.string.uq_read_bhr_id_help_page_title)
            isAllCaps = false
        }

        // set description
        binding.helpBinding.descriptionText.apply {
            // Every literal "/n" in the description string is replaced with "<br>" before the text
            // is passed on.
            val text = qERq6520b3.e(
                getString(R.string.uq_read_bhr_id_help_page_description)
                    .replace("/n", "<br>"),
                63
            )
            setText(text)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.helpBinding.imageView.setImageResource(R.raw.uq_animation_read_id_nfc)

        // The skip control gets its own listener; forced reading hides it below so the user can
        // only read the card or quit.
        val skipButton = findViewById<TextView>(R.id.btnRight).apply {
            text = getString(R.string.uq_read_bhr_id_skip_nfc)
            setOnClickListener { onSkipClicked(it) }
        }
        findViewById<ImageButton>(R.id.btnBack).apply {
            setOnClickListener { onBackButtonClicked(it) }
        }

        val forceReading = document.readingConfiguration?.forceReading == true
                || document.readingConfiguration?.forceReadingIfSupported == true

        if (forceReading) {
            skipButton.visibility = View.GONE
        }
    }

    /**
     * Cancels the timer so it cannot fire after destruction, and dismisses any open dialog so its
     * window is not left attached to a dead activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeoutTimer?.cancel()
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Foreground dispatch only sends tech-discovered intents here; any other action is
        // ignored.
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val tag =
                intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)
            val techList = tag!!.techList

            // A tag without IsoDep is ignored without any UI change, so the screen keeps waiting.
            if (techList.contains("android.nfc.tech.IsoDep")) {
                //reset progress bars
                for (progressBar in progressBars) {
                    progressBar.setImageResource(R.drawable.uq_core_progress_gray)
                }

                // pause countdown timer
                timeoutTimer?.pause()

                // Hides any earlier success or error state so the progress view is the only one
                // visible during this read.
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                // The chip read and the upload both block, so they run on the IO dispatcher. Every
                // view change inside goes back through runOnUiThread.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        TraceLog.instance.execute(
                            Trace(
                                traceId = sharedPreferences.getValue("key_session_id").orEmpty(),
                                traceCategory = TraceCategory.ENROLLMENT,
                                traceEvent = TraceEvent.START,
                                traceStatus = TraceStatus.SUCCESS,
                                tracePage = TracePage.READ,
                                documentType = DocumentType.BHR_ID
                            )
                        )

                        // The progress callback runs on the reader's thread, so updateProgress
                        // posts the image change to the UI thread.
                        val idData: IdData4 = PassportReader5.readPassport(
                            tag,
                            arrayOf(documentNumber, dateOfBirth, dateOfExpiry)
                        ) {
                            progress = it
                            updateProgress(it)
                        }

                        with(idData) {
                            // The upload runs only after a complete read; any exception from it is
                            // handled inside readPassport, not by the catch below.
                            readPassport(this)
                        }
                    } catch (e: Exception) {
                        // The progress view is hidden before classifying the error, so
                        // resetStatusViews can later see it as gone and resume the timer.
                        runOnUiThread {
                            hideProgressView()
                        }
                        e.message
                        when (e) {
                            is ChipValidationFailedException -> {
                                TraceLog.instance.execute(
                                    Trace(
                                        traceId = sharedPreferences.getValue("key_session_id").orEmpty(),
                                        traceCategory = TraceCategory.ENROLLMENT,
                                        traceEvent = TraceEvent.COMPLETE,
                                        traceStatus = TraceStatus.FAILURE,
                                        tracePage = TracePage.READ,
                                        traceStatusCode = TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                                        traceStatusDescription = e.message,
                                        documentType = DocumentType.BHR_ID
                                    )
                                )
                                // The early return skips the mismatch-dialog and error-indicator
                                // step below, so a chip validation failure gets neither.
                                finishWithError(ReadingError.CHIP_VALIDATION_FAILED, null)
                                return@launch
                            }
                            else -> {
                                with(e) {
                                    var t: Throwable? = this
                                    // Walks to the innermost cause and stops if a throwable names
                                    // itself as its cause. For example, a RuntimeException
                                    // wrapping an IOException leaves t as the IOException.
                                    while (t?.cause != null && t.cause != t) {
                                        t = t.cause
                                    }

                                    // A root IOException or TagLostException is treated as the
                                    // card being moved away and is traced as a disconnect. Any
                                    // other root cause is sent to the error logger with its full
                                    // stack trace.
                                    if (t !is IOException && t !is TagLostException) {
                                        errorLogger.logError(
                                            sessionId = token,
                                            exception = Log.getStackTraceString(this),
                                            message = "Passport reader: error while fetching nfc data"
                                        )
                                    } else {
                                        TraceLog.instance.execute(
                                            Trace(
                                                traceId = sharedPreferences.getValue("key_session_id").orEmpty(),
                                                traceCategory = TraceCategory.ENROLLMENT,
                                                traceEvent = TraceEvent.COMPLETE,
                                                traceStatus = TraceStatus.FAILURE,
                                                tracePage = TracePage.READ,
                                                traceStatusCode = TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                                                documentType = DocumentType.BHR_ID
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // A BACAuthenticationException means the chip rejected the given keys, so
                        // the user is told the data does not match. Every other failure shows a
                        // brief error indicator so the user can tap again.
                        if (e is BACAuthenticationException) {
                            runOnUiThread {
                                showDataMismatchDialog()
                            }
                        } else {
                            runOnUiThread {
                                showErrorIndicator()
                            }
                        }
                    }
                }
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        // Foreground dispatch may only be active while the activity is resumed, so it is turned
        // off here and on again in onResume.
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        // A device with no NFC adapter finishes at once with RESULT_FIRST_USER, the same result as
        // skipping.
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled == true) {
                // SINGLE_TOP makes tags arrive through onNewIntent on this instance instead of
                // starting a new one. On Android S and later, FLAG_MUTABLE is needed so the system
                // can add the tag extras to the pending intent.
                NfcAdapter.getDefaultAdapter(this)?.let { nfcAdapter ->
                    nfcAdapter?.enableForegroundDispatch(
                        this,
                        PendingIntent.getActivity(
                            this,
                            0,
                            Intent(
                                this.applicationContext,
                                NFCActivity::class.java
                            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            else PendingIntent.FLAG_UPDATE_CURRENT
                        ),
                        null,
                        arrayOf(arrayOf("android.nfc.tech.IsoDep"))
                    )

                }
            } else {
                // Under forced reading the negative button quits; otherwise it skips the NFC step.
                val forceReading = document.readingConfiguration?.forceReading == true
                        || document.readingConfiguration?.forceReadingIfSupported == true

                // onResume runs again after returning from settings, so any earlier dialog is
                // dismissed before a new one replaces it in the field.
                dialog?.dismiss()
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_bhr_id_error_nfc_disabled)
                    .setPositiveButton(
                        getString(android.R.string.ok)
                    ) { dialog, which ->
                        onOpenNfcSettingsClicked(dialog, which)
                    }
                    .setNegativeButton(
                        if (forceReading) R.string.uq_quit else R.string.uq_read_bhr_id_skip
                    ) { dialog, which ->
                        onNfcDisabledDialogClicked(!forceReading, dialog, which)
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
     * DG8 is optional and is sent as an empty part when absent. The other data groups are read
     * from the result without a null check. Success and failure are each passed to a handler
     * object on the main thread.
     */
    private suspend fun readPassport(
        idData: IdData4
    ) {
        try {
            val finalIdData = idData
            finalIdData.let { nfcData ->
                val dg8 = MultipartPart(
                    "dg8",
                    "dg8",
                    "*/*",
                    nfcData.dG8File?.encoded ?: byteArrayOf()
                )
                // Calls the use case as a function with the session token first, then the parts in
                // a fixed order: dg1, dg2, dg3, dg5, dg6, dg8, app2DG1, app2DG2.
                postReadId(
                    token,
                    MultipartPart("dg1", "dg1", "*/*", nfcData.dG1File.encoded),
                    MultipartPart("dg2", "dg2", "*/*", nfcData.dG2File.encoded),
                    MultipartPart("dg3", "dg3", "*/*", nfcData.dG3File.encoded),
                    MultipartPart("dg5", "dg5", "*/*", nfcData.dG5File.encoded),
                    MultipartPart("dg6", "dg6", "*/*", nfcData.dG6File.encoded),
                    dg8,
                    MultipartPart("app2DG1", "app2DG1", "*/*", nfcData.app2DG1File.encoded),
                    MultipartPart("app2DG2", "app2DG2", "*/*", nfcData.app2DG2File.encoded)
                )
                withContext(Dispatchers.Main, NfcPostDataSuspendLambda(this@NFCActivity, null))
            }
        } catch (e: Exception) {
            e.message
            withContext(Dispatchers.Main, NfcPostDataErrorHandler(this@NFCActivity, e, null))
        }
    }

    // dialogs
    private fun onQuitClicked(dialogInterface: DialogInterface, i: Int) {
        dialog = null
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun onErrorDialogDismissed(dialogInterface: DialogInterface, i: Int) {
        dialog = null
        dialogInterface.dismiss()
    }

    /**
     * isSkippable is the inverse of forced reading. Skippable ends with RESULT_FIRST_USER, and
     * otherwise the result is RESULT_CANCELED.
     */
    private fun onNfcDisabledDialogClicked(isSkippable: Boolean, dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()

        if (isSkippable) {
            setResult(Activity.RESULT_FIRST_USER)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    /**
     * Reader callbacks come from a background thread, and views may only be changed on the UI
     * thread.
     */
    private fun updateProgress(value: Int) {
        runOnUiThread {
            advanceProgressBar(value)
        }
    }

    private fun advanceProgressBar(value: Int) {
        // Scales the reader's value to a bar index. For example, 3 / 1.6 = 1.875 rounds to step 2
        // and colors bar2, 8 gives step 5 and colors bar5, and any value above 8 is capped at 5.
        // Earlier bars keep their color, so the bars fill in order.
        var step = round(value / 1.6).toInt()
        if (step > progressBars.size) step = progressBars.size
        progressBars[step - 1].setImageResource(R.drawable.uq_core_progress_green)
    }

    // view click listeners
    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Same result code as the no-adapter and NFC-disabled skip paths.
     */
    private fun onSkipClicked(view: View) {
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    private fun hideProgressView() {
        binding.progressView.visibility = View.GONE
    }

    /**
     * Has a View parameter so it can serve as the click listener of the data-mismatch dialog's
     * button. It clears the tracked dialog before finishing.
     */
    private fun finishWithSuccess(view: View) {
        dialog?.dismiss()
        dialog = null
        setResult(Activity.RESULT_FIRST_USER, Intent())
        finish()
    }

    /**
     * Builds a custom non-cancelable dialog and stores it in `dialog`, so onBackPressed and
     * onDestroy treat it like the others.
     */
    private fun showDataMismatchDialog() {
        val view: View = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        val titleTextView = view.findViewById<TextView>(R.id.title)
        titleTextView.text = getString(R.string.uq_read_bhr_id_error_data_mismatch_title)
        val messageTextView = view.findViewById<TextView>(R.id.description)
        messageTextView.text = getString(R.string.uq_read_bhr_id_error_data_mismatch)
        val buttonClose: Button = view.findViewById(R.id.btnContinue)
        buttonClose.setOnClickListener(this::finishWithSuccess)
        buttonClose.text = getString(R.string.uq_ok)
        val onFailureDialog: Dialog = Dialog(this, R.style.uq_dialog_theme).also {
            it.setContentView(view)
            it.setCancelable(false)
            it.window?.let { window -> v4.c(0, window) }
        }
        dialog = onFailureDialog
        onFailureDialog.show()
    }

    /**
     * The error view stays up for 2500 ms, then resetStatusViews hides it on the main looper.
     */
    private fun showErrorIndicator() {
        binding.errorView.visibility = View.VISIBLE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ resetStatusViews() }, 2500)
    }

    private fun resetStatusViews() {
        binding.errorView.visibility = View.GONE

        // The timer resumes only when neither the progress view nor the success view is visible,
        // so a read still running or already succeeded keeps it paused.
        if (binding.progressView.visibility == View.GONE
            && binding.successView.visibility == View.GONE
        ) timeoutTimer?.resume()
    }
}
