/*
 * Reads an electronic passport chip over NFC and uploads its data groups, using the document
 * number, birth date and expiry date passed in the launching intent. onCreate loads the Document
 * and the data map and may start a countdown when reading is forced. onResume registers foreground
 * dispatch for IsoDep tags, so a tapped passport arrives in onNewIntent. There a background
 * coroutine reads the chip with progress callbacks and hands the result to
 * PassportPostDataHandler, which uploads it and then passes control to NfcPostDataJob or
 * PassportPostDataErrorHandler on the main thread. The single dialog field and the timer are
 * shared by these paths; finishing with RESULT_FIRST_USER marks a skip or data mismatch, and
 * RESULT_CANCELED marks a quit.
 */
package io.talbevo.sdk.reader.passport.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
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
import android.text.Html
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

import io.talbevo.sdk.R
import io.talbevo.sdk.ReadPassportActivityReaderPassportBinding
import io.talbevo.sdk.ReaderUseCase
import io.talbevo.sdk.PassportRepository
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.NfcPassportReader
import io.talbevo.sdk.NfcPostDataJob
import io.talbevo.sdk.PassportData
import io.talbevo.sdk.PassportPostDataErrorHandler
import io.talbevo.sdk.PreferenceStore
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
import io.talbevo.sdk.reader.passport.PassportReadHelpFragment

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity must be single-top for the foreground-dispatch PendingIntent built in onResume to
 * reach onNewIntent on this same instance.
 */
internal class NFCActivity : TalbevoBaseActivity() {

    internal lateinit var binding: ReadPassportActivityReaderPassportBinding

    internal lateinit var progressBars: Array<ImageView>
    /**
     * Holds whichever dialog is current (data mismatch, quit confirmation, NFC disabled or
     * timeout); onDestroy dismisses it, and onResume and onBackPressed check whether it is showing
     * before acting.
     */
    private var dialog: Dialog? = null
    /**
     * Last step reported by the chip reader; updateProgressBar treats such a value as a 1-based
     * bar index.
     */
    internal var progress = 0
    private lateinit var errorLogger: ErrorLogger
    internal lateinit var sharedPreferences: PreferenceStore
    private lateinit var readerUseCase: ReaderUseCase

    /**
     * These three are filled by loadIntentData, become empty strings when a key is missing, and
     * are passed to the reader in this order as nfcParams.
     */
    private var documentNumber = String()
    private var dateOfBirth = String()
    private var dateOfExpiry = String()

    /**
     * Stays null unless reading is forced and a positive timeout is configured; showTimeoutDialog
     * sets it back to null once it fires, so later pause, resume and cancel calls do nothing.
     */
    private var timer: CountdownTimer? = null
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var document: Document

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = TalbevoSDK.appContainer.preferenceStore
        errorLogger = TalbevoSDK.appContainer.errorLogger
        readerUseCase = ReaderUseCase(PassportRepository(TalbevoSDK.appContainer.networkManager))

        // The result is ignored because returning from NFC settings triggers onResume, which
        // checks the adapter state again.
        nfcSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            //do nothing
        }

        //event for opening the view
        Trace.log(category = TraceCategory.ENROLLMENT, event = TraceEvent.VIEW, page = TracePage.READ,
            documentType = DocumentType.PASSPORT,
            sessionId = sharedPreferences.getString("key_session_id") ?: "")

        binding = ReadPassportActivityReaderPassportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Five bars, one per progress step from 1 to 5.
        progressBars = arrayOf(binding.bar1, binding.bar2, binding.bar3, binding.bar4, binding.bar5)

        // A missing or non-Document extra makes this cast throw, so callers must supply
        // "key_document".
        document = intent?.extras?.getParcelable<Document>("key_document") as Document

        // Must run after binding and document are assigned, since it reads both.
        loadIntentData()

        val timeoutNotNull: Number? = document.readingConfiguration?.timeoutInSeconds
        val timeOutNeeded: Boolean = (document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true)
        // The timer starts only for forced reading with a positive timeout; for example
        // timeoutInSeconds 30 with forceReading true gives a 30-second countdown, while null, 0 or
        // a non-forced configuration gives none. toInt truncates, so 12.9 becomes 12.
        if (timeoutNotNull != null && timeoutNotNull.toInt() > 0 && timeOutNeeded) {
            timer = CountdownTimer(durationSeconds = timeoutNotNull.toInt().toLong()) { showTimeoutDialog() }
            timer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps the countdown from calling showTimeoutDialog on a destroyed activity.
        timer?.cancel()
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only tech-discovered intents from the foreground dispatch carry a tag; any other new
        // intent is ignored.
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val tag = intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)
            val supportedTechs = tag!!.techList

            // Tags without IsoDep are ignored and the screen is left unchanged.
            if (supportedTechs.contains(IsoDep::class.java.name)) {
                // Resetting every bar to gray lets a retry after a failed tap start from an empty
                // progress display.
                progressBars.forEach { imageView -> imageView.setImageResource(R.drawable.uq_core_progress_gray) }
                // The countdown is paused while the chip is being read, so a read in progress is
                // not cut off by the timeout dialog.
                timer?.pause()
                binding.errorView.visibility = View.GONE
                binding.successView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                // Chip I/O runs on the Default dispatcher; the progress callback reaches the views
                // through updateProgressBar, which posts to the UI thread.
                lifecycleScope.launch(Dispatchers.Default) {
                    try {
                        //event for reading started
                        Trace.log(category = TraceCategory.ENROLLMENT, event = TraceEvent.START, page = TracePage.READ,
                            documentType = DocumentType.PASSPORT,
                            sessionId = sharedPreferences.getString("key_session_id") ?: "")

                        val passportData = NfcPassportReader.readPassport(
                            tag = tag,
                            nfcParams = arrayOf(documentNumber, dateOfBirth, dateOfExpiry),
                            updateProgress = { progress ->
                                this@NFCActivity.progress = progress
                                updateProgressBar(progress)
                            }
                        )

                        // Upload errors are caught inside PassportPostDataHandler, so the catch
                        // below mostly sees failures from tracing and from reading the chip.
                        PassportPostDataHandler(passportData)
                    } catch (e: Exception) {
                        runOnUiThread {
                            binding.errorView.visibility = View.VISIBLE

                            // The error banner stays for 2.5 seconds; afterwards the timer resumes
                            // only if neither the progress view nor the success view is visible,
                            // meaning no new read is running and none has finished.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.errorView.visibility = View.GONE
                                // resume the timeout only when no reading is in progress or finished
                                if (binding.progressView.visibility == View.GONE && binding.successView.visibility == View.GONE) {
                                    timer?.resume()
                                }
                            }, 2500)
                        }

                        // Walks to the innermost cause, stopping if a throwable names itself as
                        // its cause; for example a wrapper around a TagLostException ends at the
                        // TagLostException.
                        var cause: Throwable = e
                        while (cause.cause != null) {
                            val prevCause = cause
                            cause = cause.cause as Throwable
                            if (cause == prevCause) {
                                break
                            }
                        }

                        // Losing contact with the chip is recorded as a disconnect trace; every
                        // other failure goes to the error logger with the stack trace of the outer
                        // exception.
                        if (cause is IOException || cause is TagLostException) {
                            Trace.log(
                                category = TraceCategory.ENROLLMENT,
                                event = TraceEvent.COMPLETE,
                                page = TracePage.READ,
                                documentType = DocumentType.PASSPORT,
                                traceStatus = TraceStatus.FAILURE,
                                statusCode = TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                                sessionId = sharedPreferences.getString("key_session_id") ?: ""
                            )
                        } else {
                            errorLogger.logError(
                                token = getToken(),
                                stacktrace = Log.getStackTraceString(e),
                                message = "Passport reader: error while fetching nfc data"
                            )
                        }

                        // The mismatch check looks at the thrown exception itself, not at the root
                        // cause found above.
                        if (e is BACAuthenticationException) {
                            runOnUiThread {
                                val scanDialogView =
                                    layoutInflater.inflate(R.layout.uq_core_alert_scan, null)

                                scanDialogView.findViewById<TextView>(R.id.title).text =
                                    getString(R.string.uq_read_passport_error_data_mismatch_title)
                                scanDialogView.findViewById<TextView>(R.id.description).text =
                                    getString(R.string.uq_read_passport_error_data_mismatch)

                                scanDialogView.findViewById<Button>(R.id.btnContinue).apply {
                                    setOnClickListener {
                                        dialog?.dismiss()
                                        dialog = null

                                        // Leaves with the same result code the skip paths use, and
                                        // the progress view is still visible behind the dialog
                                        // until then.
                                        setResult(Activity.RESULT_FIRST_USER, Intent())
                                        finish()
                                    }
                                    text = getString(R.string.uq_ok)
                                }

                                dialog = Dialog(
                                    this@NFCActivity,
                                    R.style.uq_dialog_theme
                                ).apply {
                                    setContentView(scanDialogView)
                                    // Not cancelable, so the OK button is the only way out of this
                                    // dialog.
                                    setCancelable(false)
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                }
                                dialog?.show()
                            }
                        } else runOnUiThread {
                            // For other failures hiding the progress view lets the user tap the
                            // passport again, and it allows the delayed banner code to resume the
                            // timer.
                            binding.progressView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private suspend fun PassportPostDataHandler(passportData: PassportData) {
        try {
            readerUseCase.repository.handle(
                token = getToken(),
                dg1 = MultipartPart(
                    filename = "dg1",
                    name = "dg1",
                    contentType = "*/*",
                    bytes = passportData.dG1File
                ),
                dg2 = MultipartPart(
                    filename = "dg2",
                    name = "dg2",
                    contentType = "*/*",
                    bytes = passportData.dG2File
                ),
                sod = MultipartPart(
                    filename = "sod",
                    name = "sod",
                    contentType = "*/*",
                    bytes = passportData.sodFile
                ),
                dg11 = MultipartPart(
                    filename = "dg11",
                    name = "dg11",
                    contentType = "*/*",
                    bytes = passportData.dG11File
                ),
                dg12 = MultipartPart(
                    filename = "dg12",
                    name = "dg12",
                    contentType = "*/*",
                    bytes = passportData.dG12File
                ),
                dg14 = MultipartPart(
                    filename = "dg14",
                    name = "dg14",
                    contentType = "*/*",
                    bytes = passportData.dG14File
                )
            )
            withContext(Dispatchers.Main) {
                NfcPostDataJob(this@NFCActivity).run()
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                PassportPostDataErrorHandler(this@NFCActivity, exception).handle()
            }
        }
    }

    /**
     * An open help fragment is closed first; otherwise the default back handling runs when a
     * dialog is showing, and a quit confirmation appears when none is.
     */
    override fun onBackPressed() {
        val helpFragment =
            supportFragmentManager.findFragmentByTag("help_fragment")
        if (helpFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(helpFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .commit()
        } else {
            if (dialog != null && dialog!!.isShowing) {
                super.onBackPressed()
            } else dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_error_quit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.uq_yes) { _, _ ->
                    this.dialog = null
                    // A confirmed quit finishes with RESULT_CANCELED, unlike skipping.
                    setResult(RESULT_CANCELED)
                    finish()
                }
                .setNegativeButton(R.string.uq_no) { dialog, _ ->
                    this.dialog = null
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onPause() {
        super.onPause()

        // Foreground dispatch must only be active while the activity is resumed, so it is turned
        // off here and turned on again in onResume.
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
    }

    /**
     * Three cases: no NFC hardware finishes at once with RESULT_FIRST_USER; NFC on registers
     * foreground dispatch for IsoDep tags only; NFC off shows a settings prompt unless a dialog is
     * already showing.
     */
    override fun onResume() {
        super.onResume()

        var skippable = true
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled == true) {
                // From Android 12 on, the PendingIntent must be mutable so the system can add the
                // tag extras before delivering it.
                NfcAdapter.getDefaultAdapter(this)?.enableForegroundDispatch(this,
                    PendingIntent.getActivity(
                        this, 0, Intent(applicationContext, NFCActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    ),
                    null, arrayOf(arrayOf(IsoDep::class.java.name)))
            } else if (dialog?.isShowing != true) {
                // With forced reading the negative button reads quit and returns RESULT_CANCELED;
                // otherwise it reads skip and returns RESULT_FIRST_USER.
                if (document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true) skippable = false
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_passport_error_nfc_disabled)
                    .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                        dialog.dismiss()

                        // After the user returns from settings, onResume runs again and either
                        // registers the dispatch or shows this prompt again.
                        nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
                    }
                    .setNegativeButton(if (skippable) R.string.uq_read_passport_skip else R.string.uq_quit) { dialog, _ ->
                        dialog.dismiss()
                        if (skippable) {
                            setResult(Activity.RESULT_FIRST_USER)
                        } else setResult(Activity.RESULT_CANCELED)
                        finish()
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

    @Suppress("UNCHECKED_CAST")
    private fun loadIntentData() {
        // The "data" extra must be present, since map!! throws without it; absent keys inside it
        // become empty strings.
        val map = intent.extras?.getSerializable("data") as? HashMap<String, String>

        documentNumber = map!!["documentNumber"] ?: ""
        dateOfBirth = map["dateOfBirth"] ?: ""
        dateOfExpiry = map["dateOfExpiry"] ?: ""

        binding.helpLayout?.titleText?.run {
            text = getString(R.string.uq_read_passport_help_page_title)
            isAllCaps = false
        }
        binding.helpLayout?.descriptionText?.run {
            text =
                HtmlCompat.fromHtml(
                    getString(R.string.uq_read_passport_help_page_description)
                        .replace("/n", "<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.helpLayout?.imageView?.setImageResource(R.raw.uq_animation_read_passport_nfc)

        binding.helpLayout?.btnHelp?.run {
            visibility = View.VISIBLE
            text = Html.fromHtml(getString(R.string.uq_read_passport_help))
            setOnClickListener {
                openHelp()
            }
        }

        val skipButton = findViewById<TextView>(R.id.btnRight)
        skipButton.text = getString(R.string.uq_read_passport_skip_nfc)
        skipButton.setOnClickListener {
            // Skipping finishes with RESULT_FIRST_USER, the same code used when the device has no
            // NFC.
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }

        val backButton = findViewById<ImageButton>(R.id.btnBack)
        backButton.setOnClickListener {
            onBackPressed()
        }

        // Forced reading hides the skip button, so the user can only read the chip, quit, or wait
        // for the timeout dialog.
        if (document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true) skipButton.visibility = View.GONE
    }

    private fun openHelp() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.helpContainer,
                PassportReadHelpFragment(),
                "help_fragment"
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    internal fun updateProgressBar(progress: Int) {
        // Progress must be in 1 to 5; progress 3, for example, turns index 2, bar3, green. A value
        // outside that range throws inside the posted block.
        runOnUiThread { progressBars[progress - 1].setImageResource(R.drawable.uq_core_progress_green) }
    }

    internal fun showTimeoutDialog(){
        // Cleared first so the finished timer is not paused, resumed or cancelled later.
        timer = null
        // The toolbar's right text is made visible so the try-again button can trigger its click
        // handler.
        binding.toolbar.rightText?.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this@NFCActivity)
            .setMessage(R.string.uq_read_passport_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_passport_force_reading_timeout_try_again) { _, _ ->
                dialog = null
                binding.toolbar.rightText?.callOnClick()
            }
            .setNegativeButton(R.string.uq_read_passport_force_reading_timeout_skip) { _, _ ->
                dialog = null
                // The button labelled skip here ends with RESULT_CANCELED, not the
                // RESULT_FIRST_USER used by the other skip paths.
                setResult(RESULT_CANCELED)
                finish()
            }
            .show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
