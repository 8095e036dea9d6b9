/*
 * Runs the chip-reading screen for a DZA_ID document. It takes the document number and two dates
 * from the launching intent, waits for an IsoDep tag delivered by foreground dispatch, reads the
 * chip with PassportReader using those values as the access key, and uploads the resulting data
 * groups. onResume enables dispatch, or shows an NFC-disabled dialog, and onPause disables it, so
 * tags reach onNewIntent only while the screen is in front. The dialog field holds whichever
 * dialog is on screen, and an optional countdown timer is paused during a read and resumed after a
 * failure. The caller receives RESULT_OK after an upload, RESULT_FIRST_USER when reading is
 * skipped or impossible, and RESULT_CANCELED when the user quits.
 */
package io.talbevo.sdk.reader.dza.id.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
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
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.IdDataFiles
import io.talbevo.sdk.IdReadApiClient
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.NfcActivityBinding3
import io.talbevo.sdk.PassportReader
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.QatIdReadUseCase
import io.talbevo.sdk.R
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.math.round

/**
 * Expects the extras "key_document" (a parcelable Document) and "data" (a string map); both are
 * cast without a fallback, so starting the screen without them throws in onCreate.
 */
class NFCActivity : TalbevoBaseActivity() {

    lateinit var errorLogger: ErrorLogger
    lateinit var sharedPreferences: PreferenceStore
    internal lateinit var binding: NfcActivityBinding3
    /**
     * Last value reported by the reader's progress callback; it is written from the IO coroutine,
     * while the bars themselves are repainted on the UI thread through updateProgress.
     */
    internal var progress = INITIAL_VALUE
    internal lateinit var progressBars: Array<ImageView>
    /**
     * Null unless forced reading has a positive timeout, and set back to null once it fires; after
     * that, pause, resume and cancel calls do nothing.
     */
    private var countdownTimer: CountdownTimer? = null
    /**
     * The dialog currently shown, if any; onBackPressed checks it to choose between finishing and
     * asking to quit, and onDestroy dismisses it.
     */
    private var dialog: Dialog? = null
    private lateinit var document: Document
    private lateinit var nfcReaderId: QatIdReadUseCase
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Chip access values from the "data" extra, filled by setupHelpPage; a missing key leaves an
     * empty string that is still passed to the reader.
     */
    private var documentNumber = ""
    private var dateOfBirth = ""
    private var dateOfExpiry = ""

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // A help fragment on screen takes the back press first: it is removed and nothing else
        // happens.
        val topFragment = supportFragmentManager.findFragmentByTag("help_fragment")
        topFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            }.commit()
            return
        }

        // A back press while a dialog is showing falls through to the default behaviour; otherwise
        // a non-cancelable quit confirmation replaces dialog, where Yes finishes with
        // RESULT_CANCELED and No only dismisses it.
        if (dialog?.isShowing == true)
            super.onBackPressed()
        else
            dialog = AlertDialog.Builder(this).setMessage(R.string.uq_error_quit_message)
                .setCancelable(false).setPositiveButton(R.string.uq_yes) { _, _ ->
                    onCancelDialogClick()
                }.setNegativeButton(R.string.uq_no) { dialogInterface, _ ->
                    onDialogDismissClick(dialogInterface)
                }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = TalbevoSDK.appContainer.preferenceStore
        errorLogger = TalbevoSDK.appContainer.errorLogger
        nfcReaderId = QatIdReadUseCase(IdReadApiClient(TalbevoSDK.appContainer.networkManager))
        // The settings result is ignored because onResume runs again on return and checks again
        // whether NFC is enabled.
        nfcSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Nothing to do
            }
        // Logs the page view under the stored session id, or under an empty id when none is
        // stored.
        val traceLog = Trace(
            sharedPreferences.getString("key_session_id") ?: "",
            TraceCategory.ENROLLMENT,
            TraceEvent.VIEW,
            TraceStatus.SUCCESS,
            TracePage.READ,
            documentType = DocumentType.DZA_ID
        )
        Trace.send(traceLog)
        // binding must exist before setupHelpPage runs, and progressBars before any tag arrives,
        // since both are used later without checks.
        NfcActivityBinding3.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }.also {
            // Order matters: highlightProgressBar maps progress onto this array by index, with
            // bar1 first.
            progressBars = arrayOf(
                it.bar1,
                it.bar2,
                it.bar3,
                it.bar4,
                it.bar5
            )
        }
        document = intent?.extras?.getParcelable<Document>("key_document") as Document
        setupHelpPage()
        val timeout = document.readingConfiguration?.timeoutInSeconds
        val isForceReading = document.readingConfiguration?.forceReading == true
                || document.readingConfiguration?.forceReadingIfSupported == true
        // Starts the reading timeout when forced reading is enabled
        if (timeout == null || timeout.toInt() <= 0 || !isForceReading) return
        // Reached only with a timeout above zero and a forced-reading flag set; for example, a
        // 30-second timeout without forced reading returns above and no timer is created.
        countdownTimer = CountdownTimer(
            durationSeconds = timeout.toLong(),
            callback = { showTimeoutDialog() }
        )
        countdownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        // Dismissing an open dialog here avoids leaving its window attached to an activity that is
        // being destroyed.
        dialog?.also {
            if (it.isShowing)
                it.dismiss()
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only tech-discovered intents are handled, and a tag without IsoDep in its tech list is
        // ignored with no feedback to the user.
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val tag =
                intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)
            val techList = tag!!.techList
            if (techList.contains(IsoDep::class.java.name)) {
                // Resets all five bars to gray, pauses the timer so it cannot run out during a
                // read, and shows only the progress view; hideErrorAndResume checks these views
                // later to decide whether to resume the timer.
                progressBars.forEach {
                    it.setImageResource(R.drawable.uq_core_progress_gray)
                }
                countdownTimer?.pause()
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                // Launches coroutine for processing of NFC
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val traceLog = Trace(
                            sharedPreferences.getString("key_session_id") ?: "",
                            TraceCategory.ENROLLMENT,
                            TraceEvent.START,
                            TraceStatus.SUCCESS,
                            TracePage.READ,
                            documentType = DocumentType.DZA_ID
                        )
                        Trace.send(traceLog)
                        // The key array is ordered document number, date of birth, date of expiry;
                        // the progress callback stores each value and repaints the bars.
                        val idData = PassportReader().readPassport(
                            tag,
                            arrayOf(documentNumber, dateOfBirth, dateOfExpiry),
                            updateProgress = {
                                progress = it
                                updateProgress(it)
                            }
                        )
                        // readDocument catches its own upload errors, so exceptions reaching the
                        // catch below come from the trace or the chip read.
                        readDocument(idData)
                    } catch (e: Exception) {
                        runOnUiThread {
                            hideReadingView()
                        }
                        e.message
                        // A chip validation failure is traced and ends the screen through
                        // finishWithError, with no retry offered.
                        if (e is ChipValidationFailedException) {
                            val traceLog = Trace(
                                sharedPreferences.getString("key_session_id") ?: "",
                                TraceCategory.ENROLLMENT,
                                TraceEvent.COMPLETE,
                                TraceStatus.FAILURE,
                                TracePage.READ,
                                TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                                documentType = DocumentType.DZA_ID
                            )
                            Trace.send(traceLog)
                            finishWithError(ReadingError.CHIP_VALIDATION_FAILED, null)
                            return@launch
                        }
                        // Walks down to the innermost cause
                        var cause: Throwable = e
                        // The loop stops at a throwable that has no cause, or whose cause is
                        // itself; a wrapper around an IOException therefore ends on the
                        // IOException.
                        while (cause.cause != null && cause.cause != cause) {
                            cause = cause.cause!!
                        }
                        // An IOException or TagLostException at the root is only traced as a
                        // disconnect; any other root cause goes to the error logger with the full
                        // stack trace of the outer exception.
                        if (cause is IOException || cause is TagLostException) {
                            val traceLog = Trace(
                                sharedPreferences.getString("key_session_id") ?: "",
                                TraceCategory.ENROLLMENT,
                                TraceEvent.COMPLETE,
                                TraceStatus.FAILURE,
                                TracePage.READ,
                                TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                                null,
                                DocumentType.DZA_ID
                            )
                            Trace.send(traceLog)
                        } else {
                            errorLogger.logError(
                                getToken(),
                                Log.getStackTraceString(e),
                                "ID reader: error while fetching nfc data"
                            )
                        }
                        // The message choice tests the outer exception, not the root: a
                        // BACAuthenticationException opens the mismatch dialog, and anything else
                        // shows the error briefly so the user can tap the card again.
                        if (e is BACAuthenticationException) {
                            runOnUiThread {
                                showDataMismatchDialog()
                            }
                        } else {
                            runOnUiThread {
                                showErrorTemporarily()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Foreground dispatch enabled in onResume must be disabled before the activity leaves the
        // foreground, so the two calls stay paired in onResume and onPause.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()

        // A device with no NFC adapter ends the screen with RESULT_FIRST_USER, the same code that
        // skipping returns.
        if (NfcAdapter.getDefaultAdapter(applicationContext) == null) {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
            return
        }

        if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled != true) {
            // Skipping stays allowed unless forceReading or forceReadingIfSupported is set; with
            // no reading configuration it stays skippable.
            var isSkippable = true
            document.readingConfiguration?.run {
                if (forceReading || forceReadingIfSupported)
                    isSkippable = false
            }

            // Show NFC disabled dialog
            dialog?.dismiss()
            // Any earlier dialog is dismissed first so only one is on screen; OK opens NFC
            // settings, and the other button either skips with RESULT_FIRST_USER or quits with
            // RESULT_CANCELED.
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_read_dza_id_error_nfc_disabled)
                .setPositiveButton(getString(android.R.string.ok)) { dialogInterface, _ ->
                    onOpenNfcSettingsClick(dialogInterface)
                }.setNegativeButton(
                    if (isSkippable) R.string.uq_read_dza_id_skip else R.string.uq_quit
                ) { dialogInterface, _ ->
                    onSkippableDialogClick(dialogInterface, isSkippable)
                }.setCancelable(false).create()
            dialog?.show()

            // Dispatch is not enabled yet; after the settings screen closes, onResume runs again
            // and reaches the code below once NFC is on.
            return
        }

        // Routes NFC tag intents to this activity while it is in the foreground
        NfcAdapter.getDefaultAdapter(this)?.let {
            // SINGLE_TOP makes the tag intent reach this instance through onNewIntent instead of
            // starting a new activity.
            val intent =
                Intent(applicationContext, NFCActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }

            val pending = PendingIntent.getActivity(
                this,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 a PendingIntent must declare its mutability; it is mutable
                    // here so the system can add the tag extras. The two flags are distinct bits,
                    // so adding them equals combining them with or.
                    PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            // A null intent-filter list together with a tech list holding only IsoDep means only
            // IsoDep tags are dispatched to this screen.
            it.enableForegroundDispatch(
                this,
                pending,
                null,
                arrayOf(arrayOf(IsoDep::class.java.name))
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupHelpPage() {

        val extras = intent.extras

        // The "data" extra must be a string map; if it is missing or of another type, the !!
        // throws and onCreate fails.
        val hashMap = (extras?.getSerializable("data") as? HashMap<String, String>)!!
        // Fetch reading data related to the document
        documentNumber = hashMap["documentNumber"] ?: ""
        dateOfBirth = hashMap["dateOfBirth"] ?: ""
        dateOfExpiry = hashMap["dateOfExpiry"] ?: ""

        // Help screen initialization
        binding.helpLayout.title.run {
            text = getString(R.string.uq_read_dza_id_help_page_title)
            isAllCaps = false
        }

        binding.helpLayout.description.run {
            val resultDescription = getString(R.string.uq_read_dza_id_help_page_description)
            // The resource text marks line breaks with "/n", which is turned into <br> before the
            // HTML is parsed.
            text = HtmlCompat.fromHtml(
                resultDescription.replace("/n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            gravity = Gravity.CENTER_HORIZONTAL
        }

        binding.helpLayout.image.setImageResource(R.raw.uq_animation_read_id_nfc)

        // btnRight and btnBack are looked up by id instead of through the binding.
        val skipButton = findViewById<TextView>(R.id.btnRight)
        skipButton.run {
            text = getString(R.string.uq_read_dza_id_skip_nfc)
            setOnClickListener { onSkipClick() }
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackButtonClick()
        }

        // When either forced-reading flag is true, the skip button is hidden; otherwise the
        // function returns here and the button stays visible.
        document.readingConfiguration.let {
            if (it?.forceReading != true && it?.forceReadingIfSupported != true) return
        }
        skipButton.visibility = View.GONE
    }

    /**
     * Called from the reader's IO callback, so it posts to the UI thread before touching any view.
     */
    internal fun updateProgress(progress: Int) {
        runOnUiThread {
            highlightProgressBar(progress)
        }
    }

    // Highlights the progress bar matching the NFC reading progress
    private fun highlightProgressBar(progress: Int) {
        // Divides by 1.3, rounds, and caps at the bar count. For example, 4 gives round(3.08) = 3
        // and lights the third bar, while 9 gives 7, which is capped to 5. Bars are only turned
        // green here, so lit bars stay green until the next tag resets them.
        var nfcProgress = round(progress / 1.3).toInt()
        if (nfcProgress > progressBars.size) nfcProgress = progressBars.size
        progressBars[nfcProgress - 1]
            .setImageResource(R.drawable.uq_core_progress_green)
    }

    private fun showErrorTemporarily() {
        binding.errorView.visibility = View.VISIBLE
        // After 2500 ms the error view hides itself; posting on the main looper keeps that work on
        // the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({ hideErrorAndResume() }, 2500L)
    }

    private fun hideErrorAndResume() {
        binding.errorView.visibility = View.GONE
        // The timer resumes only when no read is running and no success view is shown, so a tag
        // tapped during the delay keeps the timer paused.
        if (
            binding.progressView.visibility == View.GONE &&
            binding.successView.visibility == View.GONE
        ) {
            countdownTimer?.resume()
        }
    }

    private fun hideReadingView() {
        binding.progressView.visibility = View.GONE
    }

    // Shows the dialog telling that the entered data does not match the chip
    private fun showDataMismatchDialog() {
        // Builds a custom, non-cancelable dialog from a layout and stores it in dialog, so
        // onBackPressed and onDestroy can see it.
        val view = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        view.findViewById<TextView>(R.id.title).text =
            getString(R.string.uq_read_dza_id_error_data_mismatch_title)
        view.findViewById<TextView>(R.id.description).text =
            getString(R.string.uq_read_dza_id_error_data_mismatch)
        val button = view.findViewById<Button>(R.id.btnContinue)
        button.setOnClickListener { onDataMismatchContinueClick() }
        button.text = getString(R.string.uq_ok)
        val mismatchDialog = Dialog(this, R.style.uq_dialog_theme)
        mismatchDialog.setContentView(view)
        mismatchDialog.setCancelable(false)
        mismatchDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = mismatchDialog
        mismatchDialog.show()
    }

    // showing timeout dialog after countdown completion
    private fun showTimeoutDialog() {
        // Clearing the field means later pause, resume and cancel calls find no timer; choosing
        // "try again" does not restart it.
        countdownTimer = null
        // Shows the toolbar's right text after the timeout; the dialog's skip button triggers that
        // view's click listener.
        binding.toolbar.rightText.visibility = View.VISIBLE

        dialog = AlertDialog.Builder(this).setMessage(R.string.uq_read_dza_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_dza_id_force_reading_timeout_try_again) { dialogInterface, _ ->
                onDialogDismissClick(dialogInterface)
            }
            .setNegativeButton(R.string.uq_read_dza_id_force_reading_timeout_skip) { _, _ ->
                onTimeoutSkipClick()
            }.show()
    }

    private suspend fun readDocument(idData: IdDataFiles) {
        try {
            // Uploads the data groups read from the chip
            nfcReaderId.repository.fetchIdData(
                token = getToken(),
                cardField1 = MultipartPart("dg1", "dg1", "*/*", idData.dG1File),
                cardField2 = MultipartPart("dg2", "dg2", "*/*", idData.dG2File),
                cardField3 = MultipartPart("dg11", "dg11", "*/*", idData.dG11File),
                cardField4 = MultipartPart("dg12", "dg12", "*/*", idData.dG12File),
                cardField5 = MultipartPart("dg15", "dg15", "*/*", idData.dG15File),
                cardField6 = MultipartPart("sod", "sod", "*/*", idData.sodFile)
            )
            // On success, switches to Main to show the success view and finish with RESULT_OK.
            withContext(Dispatchers.Main) {
                binding.progressView.visibility = View.GONE
                binding.successView.visibility = View.VISIBLE
                setResult(Activity.RESULT_OK)
                finish()
            }
        } catch (e: Exception) {
            e.message
            // An upload failure keeps the screen open: the error shows briefly, and tapping the
            // card again repeats the whole chip read.
            withContext(Dispatchers.Main) {
                hideReadingView()
                showErrorTemporarily()
            }
        }
    }

    // Click action for skip
    private fun onSkipClick() {
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    // Click action Back
    private fun onBackButtonClick() {
        // Goes through onBackPressed so the help-fragment and quit-dialog handling apply to the
        // toolbar back button too.
        onBackPressed()
    }

    // Click action that closes the dialog
    private fun onDialogDismissClick(dialogInterface: DialogInterface) {
        // Clearing the field lets the next back press show the quit dialog again instead of
        // finishing.
        dialog = null
        dialogInterface.dismiss()
    }

    // Click action to open NFC Settings section
    private fun onOpenNfcSettingsClick(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // Opens the system NFC settings; onResume checks the adapter again when the user returns.
        nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    // click action for Skip/Quit
    private fun onSkippableDialogClick(dialogInterface: DialogInterface, isSkippable: Boolean) {
        dialogInterface.dismiss()
        // A skippable screen reports a skip, while a forced one reports a cancel.
        if (isSkippable)
            setResult(Activity.RESULT_FIRST_USER)
        else
            setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // Click action for skip in timeout dialog
    private fun onTimeoutSkipClick() {
        dialog = null
        // Leaves the outcome to the toolbar view's click listener instead of finishing here.
        binding.toolbar.rightText.callOnClick()
    }

    // Click action for Quit
    private fun onCancelDialogClick() {
        dialog = null
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // Click action for continue in data mismatch dialog
    private fun onDataMismatchContinueClick() {
        dialog?.dismiss()
        dialog = null
        // Same result code as skipping, sent with an empty Intent as data.
        setResult(Activity.RESULT_FIRST_USER, Intent())
        finish()
    }

    companion object {
        /**
         * Starting value of progress before any chip read reports one.
         */
        private const val INITIAL_VALUE = 0
    }
}
