/*
 * Reads a SEN ID chip over NFC and uploads the data groups read from it. onCreate takes services
 * from TalbevoSDK.appContainer, reads the Document and the three key values from the intent, and
 * may start a countdown. onResume sends IsoDep tags to this activity through foreground dispatch.
 * onNewIntent then reads the chip on an IO coroutine, lights up five progress bar images and
 * passes the files to readNfcDocument. Failures are traced or logged and end in a dialog, a
 * temporary error view or finishing, and every dialog shown is stored in the single dialog field.
 */
package io.talbevo.sdk.reader.sen.id.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import io.talbevo.sdk.ActivityReaderBinding
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.PassportReader4
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.R
import io.talbevo.sdk.ReaderViewModel
import io.talbevo.sdk.SenIdReader as ReaderRepository
import io.talbevo.sdk.postDataContinuation
import io.talbevo.sdk.postDataError
import io.talbevo.sdk.SenIdDataFiles
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.ReadingError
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Results returned to the caller are RESULT_CANCELED when the user quits, and RESULT_FIRST_USER
 * when reading is skipped, NFC hardware is absent or the data mismatch dialog is acknowledged.
 * Upload outcomes are handed to postDataContinuation or postDataError.
 */
internal class NFCActivity : TalbevoBaseActivity() {

    /**
     * Set from the key_document extra in onCreate. Its readingConfiguration decides whether
     * skipping is allowed and whether the timeout runs.
     */
    private lateinit var document: Document
    /**
     * Wraps the SenIdReader that readNfcDocument uses to upload the data groups.
     */
    private lateinit var nfcReader: ReaderViewModel

    private lateinit var errorLogger : ErrorLogger
    internal lateinit var sharedPreferences: PreferenceStore
    /**
     * The dialog currently shown, or null. Button handlers reset it to null so onBackPressed stops
     * treating a dialog as showing.
     */
    private var dialog: Dialog? = null

    /**
     * Key inputs for the chip read, filled by showDataFromIntent. They stay empty when the data
     * map lacks an entry.
     */
    var documentNumber: String = ""
    var dateOfBirth: String = ""
    var dateOfExpiry: String = ""

    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires. It
     * only opens the NFC settings screen.
     */
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Back closes the help fragment first. If a dialog is already showing, it falls through to
     * default back handling; otherwise it asks for confirmation before cancelling.
     */
    override fun onBackPressed() {
        val help_fragment = supportFragmentManager.findFragmentByTag("help_fragment")
        if (help_fragment != null) {
            with(supportFragmentManager.beginTransaction()) {
                remove(help_fragment)
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                commit()
            }
        } else if (dialog?.isShowing == true) {
            super.onBackPressed()
        } else {
            // Not cancelable, so only the buttons close it; Yes returns RESULT_CANCELED.
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_error_quit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.uq_yes) { _, _ ->
                    dialog = null
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .setNegativeButton(R.string.uq_no) { dialogInterface, _ ->
                    dialog = null
                    dialogInterface.dismiss()
                }
                .show()
        }
    }

    /**
     * Services must be assigned before the first trace, and binding must exist before progressBars
     * and showDataFromIntent, which touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContainer = TalbevoSDK.appContainer
        sharedPreferences = appContainer.preferenceStore
        errorLogger = appContainer.eventLogger
        nfcReader = ReaderViewModel(ReaderRepository(appContainer.networkManager))

        nfcSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // the result of the NFC settings screen is not needed
            }

        // Records that the reading page was viewed; a missing session id is sent as an empty
        // string.
        val trace = Trace(
            sessionId = sharedPreferences.getString("key_session_id") ?: "",
            category = TraceCategory.ENROLLMENT,
            event = TraceEvent.VIEW,
            status = TraceStatus.SUCCESS,
            page = TracePage.READ,
            documentType = DocumentType.SEN_ID
        )
        TraceLog.log(trace)

        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressBars = arrayOf(binding.bar1, binding.bar2, binding.bar3, binding.bar4, binding.bar5)
        // The cast throws when the extra is missing, so callers must pass key_document.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document

        // Must run after document is set, because it reads readingConfiguration to hide the skip
        // button.
        showDataFromIntent()

        // The countdown runs only when a positive timeout is set and reading is forced. For
        // example, timeoutInSeconds 30 with forceReading true starts a 30-second timer, while 0,
        // null or an unforced document start none.
        val timeoutInSeconds: Number? = document.readingConfiguration?.timeoutInSeconds
        val forceReading =
            document.readingConfiguration?.forceReading == true ||
                    document.readingConfiguration?.forceReadingIfSupported == true
        if (timeoutInSeconds != null && timeoutInSeconds.toInt() > 0 && forceReading) {
            timeoutTimer = CountdownTimer(timeoutInSeconds.toInt(), ::showTimeoutDialog)
            timeoutTimer?.start()
        }
    }

    /**
     * Called by the countdown when it expires. Clearing timeoutTimer keeps later pause, resume and
     * cancel calls away from the expired timer. The toolbar's right text is revealed; Try again
     * triggers its click handler, while Skip only closes the dialog.
     */
    private fun showTimeoutDialog() {
        timeoutTimer = null
        binding.toolbar.rightText.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_sen_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(
                R.string.uq_read_sen_id_force_reading_timeout_try_again,
                { _, _ ->
                    dialog = null
                    binding.toolbar.rightText.callOnClick()
                })
            .setNegativeButton(
                R.string.uq_read_sen_id_force_reading_timeout_skip,
                { dialogInterface, _ ->
                    dialog = null
                    dialogInterface.dismiss()
                })
            .show()
    }

    /**
     * Cancels a running countdown and dismisses a still-visible dialog so its window is not left
     * attached to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeoutTimer?.cancel()
        dialog.also {
            if (it?.isShowing == true) {
                it.dismiss()
            }
        }
    }

    /**
     * Receives tags delivered by the foreground dispatch set up in onResume. Only IsoDep tags
     * start a read, and the extras and tag are assumed present for ACTION_TECH_DISCOVERED.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val tag = intent.extras!!.getParcelable<Tag?>(NfcAdapter.EXTRA_TAG)
            val supportedTechs = tag!!.techList
            if (supportedTechs.contains("android.nfc.tech.IsoDep")) {
                // Each read starts from all-gray bars, which showProgress then turns green.
                for (imgView in progressBars) {
                    imgView.setImageResource(R.drawable.uq_core_progress_gray)
                }
                // The countdown stays paused during a read. Only hideReadingViews resumes it,
                // after a failure that shows the error view.
                timeoutTimer?.pause()
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                // Chip I/O and the upload run off the main thread on lifecycleScope, so the job is
                // cancelled with the activity. UI changes inside go through runOnUiThread or
                // withContext(Main).
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val trace = Trace(
                            sessionId = sharedPreferences.getString("key_session_id")
                                ?: "",
                            category = TraceCategory.ENROLLMENT,
                            event = TraceEvent.START,
                            status = TraceStatus.SUCCESS,
                            page = TracePage.READ,
                            documentType = DocumentType.SEN_ID
                        )
                        TraceLog.log(trace)

                        // Document number, date of birth and date of expiry are handed to the
                        // reader in this order. A key that does not match the chip surfaces below
                        // as BACAuthenticationException.
                        val key = arrayOf(documentNumber, dateOfBirth, dateOfExpiry)
                        val readerInterface = PassportReader4()
                        // showProgress is called back on this IO thread with progress values.
                        val senIdDataFiles = readerInterface.readPassport(tag, key, ::showProgress)
                        // readNfcDocument catches its own upload errors, so the catch below mainly
                        // handles failures of the chip read and tracing.
                        readNfcDocument(senIdDataFiles)
                    } catch (e: Exception) {
                        // The progress card is hidden for every failure before the failure is
                        // classified.
                        runOnUiThread { hideProgressCard() }

                        // A chip that fails validation is traced as COMPLETE/FAILURE, and the
                        // activity then ends through finishWithError.
                        if (e is ChipValidationFailedException) {
                            val passportTraceError =
                                TraceStatusCode.READ_CHIP_VALIDATION_FAILED
                            val passportTrace = Trace(
                                sessionId = sharedPreferences.getString("key_session_id")
                                    ?: "",
                                category = TraceCategory.ENROLLMENT,
                                event = TraceEvent.COMPLETE,
                                status = TraceStatus.FAILURE,
                                page = TracePage.READ,
                                statusCode = passportTraceError,
                                documentType = DocumentType.SEN_ID
                            )
                            TraceLog.log(passportTrace)

                            finishWithError(
                                ReadingError.CHIP_VALIDATION_FAILED,
                                null
                            )
                        } else {

                            // look for the innermost cause to tell a lost connection from other errors
                            var exception: Throwable = e
                            // Walks the cause chain to its end, stopping on a throwable that names
                            // itself as its cause. For example, a wrapper around a
                            // TagLostException is classified as a disconnect.
                            while (exception.cause != null && exception.cause != exception) {
                                exception = exception.cause!!
                            }
                            // A lost or broken connection is only traced as
                            // READ_DOCUMENT_DISCONNECTED. Any other error sends the outer
                            // exception's full stack trace to the error logger.
                            if (exception is IOException || exception is TagLostException) {
                                val passportTraceError =
                                    TraceStatusCode.READ_DOCUMENT_DISCONNECTED
                                // Positional arguments in the same order as the named traces
                                // above; the argument between the status code and the document
                                // type is passed as null.
                                val passportTrace = Trace(
                                    sharedPreferences.getString("key_session_id")
                                        ?: "",
                                    TraceCategory.ENROLLMENT,
                                    TraceEvent.COMPLETE,
                                    TraceStatus.FAILURE,
                                    TracePage.READ,
                                    passportTraceError,
                                    null,
                                    DocumentType.SEN_ID
                                )
                                TraceLog.log(passportTrace)
                            } else {
                                errorLogger.logError(
                                    getToken(),
                                    Log.getStackTraceString(e),
                                    "ID reader: error while fetching nfc data"
                                )
                            }
                            // A BAC failure is treated as a data mismatch, and its dialog ends the
                            // flow. Other errors show the error view briefly, and the user can
                            // retry by presenting the card again.
                            if (e is BACAuthenticationException) {
                                runOnUiThread { showDataMismatchDialog() }
                            } else {
                                runOnUiThread { showSuccessView() }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Foreground dispatch is turned off while paused; onResume turns it on again.
     */
    override fun onPause() {
        super.onPause()

        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this)
        }
    }

    /**
     * There are three outcomes. Without NFC hardware, the activity returns RESULT_FIRST_USER at
     * once; with NFC enabled, foreground dispatch starts; with NFC disabled, a dialog points to
     * the settings screen.
     */
    override fun onResume() {
        super.onResume()

        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled == true) {
                val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
                if (nfcAdapter != null) {
                    // SINGLE_TOP lets the tag intent reach this running instance through
                    // onNewIntent instead of starting a new one.
                    val intent = Intent(applicationContext, NFCActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    val pendingIntent =
                        PendingIntent.getActivity(
                            this, 0, intent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // From Android 12 the mutability must be declared, and the mutable
                                // form lets the system add the tag extras to the intent.
                                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        )
                    // The tech list limits dispatch to tags offering IsoDep.
                    nfcAdapter.enableForegroundDispatch(
                        this,
                        pendingIntent,
                        null,
                        arrayOf(arrayOf("android.nfc.tech.IsoDep"))
                    )
                }
            } else {
                // show dialog for NFC off
                val isSkippable = !(document.readingConfiguration?.forceReading
                    ?: false) && !(document.readingConfiguration?.forceReadingIfSupported ?: false)
                // onResume runs again after returning from NFC settings, so any earlier dialog is
                // dismissed before a new one replaces it.
                dialog?.dismiss()
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_sen_id_error_nfc_disabled)
                    .setPositiveButton(
                        getString(android.R.string.ok)
                    ) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Returning from settings triggers onResume, which checks the adapter
                        // state again.
                        nfcSettingsLauncher.launch(Intent("android.settings.NFC_SETTINGS"))
                    }
                    .setNegativeButton(
                        if (isSkippable) R.string.uq_read_sen_id_skip else R.string.uq_quit
                    ) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        if (isSkippable) {
                            setResult(RESULT_FIRST_USER)
                        } else {
                            setResult(RESULT_CANCELED)
                        }
                        finish()
                    }
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        } else {
            // With no NFC hardware, the read is skipped with RESULT_FIRST_USER.
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }

    /**
     * Uploads six files with the session token, as multipart parts named dg1, dg2, dg11, dg12,
     * dg15 and sod. On success or any exception, control passes on the main thread to
     * postDataContinuation or postDataError respectively.
     */
    private suspend fun readNfcDocument(dataFiles: SenIdDataFiles) {
        try {
            nfcReader.readerRepository.fetchIdData(getToken(),
                MultipartPart("dg1", "dg1", "*/*", dataFiles.dG1File),
                MultipartPart("dg2", "dg2", "*/*", dataFiles.dG2File),
                MultipartPart("dg11", "dg11", "*/*", dataFiles.dG11File),
                MultipartPart("dg12", "dg12", "*/*", dataFiles.dG12File),
                MultipartPart("dg15", "dg15", "*/*", dataFiles.dG15File),
                MultipartPart("sod", "sod", "*/*", dataFiles.sodFile)
            )

            withContext(Dispatchers.Main) {
                postDataContinuation(this@NFCActivity)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                postDataError(this@NFCActivity, e)
            }
        }
    }


    /**
     * Set view based and headings based on given data
     */
    private fun showDataFromIntent() {
        // The data extra must be a String map, and the !! throws when it is missing or of another
        // type. Absent keys become empty strings.
        @Suppress("UNCHECKED_CAST")
        val data = (intent.extras?.getSerializable("data") as? HashMap<String, String>)!!
        documentNumber = data.get("documentNumber") ?: ""
        dateOfBirth = data.get("dateOfBirth") ?: ""
        dateOfExpiry = data.get("dateOfExpiry") ?: ""

        with(binding.helpLayout.titleText) {
            text = getString(R.string.uq_read_sen_id_help_page_title)
            isAllCaps = false
        }
        with(binding.helpLayout.descriptionText) {
            text =
                getString(R.string.uq_read_sen_id_help_page_description)
                    .replace("/n", "<br>")
                    .parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.helpLayout.imageView.setImageResource(R.raw.uq_animation_read_id_nfc)
        // The skip button returns RESULT_FIRST_USER; it is hidden below when reading is forced.
        findViewById<TextView>(R.id.btnRight).run {
            text = getString(R.string.uq_read_sen_id_skip_nfc)
            setOnClickListener {
                setResult(RESULT_FIRST_USER)
                finish()
            }
        }
        findViewById<ImageButton>(R.id.btnBack).run {
            setOnClickListener {
                // The on-screen back button takes the same path as system back, including the quit
                // confirmation.
                onBackPressed()
            }
        }

        val forceReading = (document.readingConfiguration?.forceReading == true ||
                document.readingConfiguration?.forceReadingIfSupported == true)
        if (forceReading) {
            findViewById<TextView>(R.id.btnRight).run {
                setVisibility(View.GONE)
            }
        }
    }

    /**
     * Shown when the key is rejected. The user can only continue, which finishes with
     * RESULT_FIRST_USER and an empty result Intent.
     */
    private fun showDataMismatchDialog() {
        val view = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        with(view) {
            findViewById<TextView>(R.id.title).run {
                text = getString(R.string.uq_read_sen_id_error_data_mismatch_title)
            }
            findViewById<TextView>(R.id.description).run {
                text = getString(R.string.uq_read_sen_id_error_data_mismatch)
            }
            val button = findViewById<Button>(R.id.btnContinue)
            button.run {
                setOnClickListener {
                    dialog?.dismiss()
                    dialog = null
                    this@NFCActivity.setResult(RESULT_FIRST_USER, Intent())
                    this@NFCActivity.finish()
                }
                text = getString(R.string.uq_ok)
            }
        }
        dialog = Dialog(this, R.style.uq_dialog_theme)
        dialog!!.setContentView(view)
        dialog!!.setCancelable(false)
        val window = dialog!!.window
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT)
        }
        dialog!!.show()
    }

    /**
     * Called by the reader from the IO coroutine. The field is written on that thread, and the bar
     * update is posted to the UI thread.
     */
    internal fun showProgress(value: Int) {
        progress = value
        runOnUiThread { highlightProgressBar(value) }
    }

    // maps the reading progress onto one of the five progress bars
    private fun highlightProgressBar(value: Int) {
        // The value is divided by 1.3 and rounded half to even, then used as a one-based index
        // capped at the bar count. For example, 1 gives 0.77 and bar 0, 4 gives 3.08 and bar 2, 5
        // gives 3.85 and bar 3, and 10 gives 7.69, capped to 5, so bar 4.
        var index: Int = Math.rint(value / 1.3).toInt()
        if (index > progressBars.size) {
            index = progressBars.size
        }
        // Pre-decrement turns the one-based index into an array position.
        progressBars[--index].setImageResource(R.drawable.uq_core_progress_green)
    }

    /**
     * Shows errorView for 2.5 seconds; then hideReadingViews hides it and may resume the
     * countdown.
     */
    private fun showSuccessView() {
        binding.errorView.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({ hideReadingViews() }, 2500)
    }

    private fun hideProgressCard() {
        binding.progressView.visibility = View.GONE
    }

    private fun hideReadingViews() {
        binding.errorView.visibility = View.GONE
        // The countdown resumes only when neither the progress view nor the success view is
        // visible, so a new read started within the 2.5 seconds keeps it paused.
        if (binding.progressView.visibility == View.GONE && binding.successView.visibility == View.GONE) {
            timeoutTimer?.resume()
        }
    }

    /**
     * Assigned in onCreate before any view is accessed.
     */
    lateinit var binding: ActivityReaderBinding

    /**
     * The five bar images, set in onCreate in display order.
     */
    lateinit var progressBars: Array<ImageView>

    /**
     * Last value reported by showProgress.
     */
    internal var progress: Int = 0

    /**
     * Non-null only while a countdown is running or paused; showTimeoutDialog clears it when the
     * countdown expires.
     */
    private var timeoutTimer : CountdownTimer? = null

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED, exposed on the companion.
         */
        const val resultCanceled = Activity.RESULT_CANCELED
    }
}
