/*
 * Reads an ID chip over NFC with access keys passed in the intent, uploads the read data groups,
 * and finishes with a result code for the caller. onCreate wires dependencies, reads the Document
 * and key map, and may start a countdown. onResume enables foreground dispatch, so a detected
 * IsoDep tag arrives in onNewIntent, which reads the chip on the IO dispatcher, lights five bar
 * images and calls uploadNfcData. One dialog field holds the current alert, and the timer pauses
 * during a read. RESULT_OK follows an upload; RESULT_FIRST_USER follows a skip, missing NFC
 * hardware or a key mismatch; RESULT_CANCELED follows a quit.
 */
package io.talbevo.sdk.reader.tur.id.view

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
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.TurIdDataFiles
import io.talbevo.sdk.PassportReadUseCase
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.PassportReaderRepository
import io.talbevo.sdk.ReaderLayoutBinding
import io.talbevo.sdk.PassportNfcReader as NfcDocumentReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The activity relies on being relaunched with FLAG_ACTIVITY_SINGLE_TOP, which the pending intent
 * in onResume sets, so that tag intents reach onNewIntent on this same instance rather than
 * starting a new one.
 */
class NFCActivity : TalbevoBaseActivity() {

    private lateinit var binding: ReaderLayoutBinding

    private lateinit var sharedPreferences: PreferenceStore
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var nfcReaderId: PassportReadUseCase
    private lateinit var errorLogger: ErrorLogger
    /**
     * This is filled from the "key_document" extra in onCreate. Its readingConfiguration decides
     * whether a timeout timer runs, whether the skip button is hidden, and what the NFC-disabled
     * dialog offers.
     */
    private lateinit var document: Document
    /**
     * The timer exists only when reading is forced and a positive timeout is set. It pauses when a
     * tag is found, resumes after a reading error clears, becomes null when it fires, and is
     * cancelled in onDestroy.
     */
    private var timeoutTimer: CountdownTimer? = null

    private lateinit var progressBars: Array<ImageView>
    /**
     * This single slot holds whichever alert is current: quit, NFC-disabled, timeout or data
     * mismatch. onBackPressed and onDestroy check it, and click handlers reset it to null.
     */
    private var dialog: Dialog? = null
    /**
     * setupHelpScreen fills these three values from the "data" map. They are passed to
     * readPassport in this exact order as the chip access keys, so empty strings reach the reader
     * when a map entry is missing.
     */
    private var documentNumber = ""
    private var dateOfBirth = ""
    private var dateOfExpiry = ""
    /**
     * Holds the last value reported by the reader's progress callback, written from the IO thread.
     */
    private var progress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appContainer = TalbevoSDK.appContainer
        sharedPreferences = appContainer.sharedPreferences
        errorLogger = appContainer.errorLogger
        // The use case wraps a repository around the SDK's shared passport NFC reader.
        // uploadNfcData later invokes it directly as a function.
        nfcReaderId = PassportReaderRepository(appContainer.passportNfcReader).run { PassportReadUseCase(this) }

        // The settings screen is launched only so the user can switch NFC on. No result is needed,
        // because onResume runs again on return and re-checks whether the adapter is enabled.
        nfcSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Do nothing
        }

        TraceLog.getInstance().trace(
            Trace(
                sharedPreferences.getString("key_session_id").orEmpty(),
                TraceCategory.ENROLLMENT,
                TraceEvent.VIEW,
                TraceStatus.SUCCESS,
                TracePage.READ,
                documentType = DocumentType.TUR_ID
            )
        )

        val inflater = layoutInflater
        val uqReaderLayoutView = inflater.inflate(R.layout.uq_read_tur_id_activity_reader, null, false)
        binding = ReaderLayoutBinding.bind(uqReaderLayoutView)
        setContentView(uqReaderLayoutView)

        progressBars = arrayOf(
            binding.bar1,
            binding.bar2,
            binding.bar3,
            binding.bar4,
            binding.bar5
        )

        // The non-null cast makes a missing "key_document" extra throw here. It must precede
        // setupHelpScreen and the timer setup, because both read document.readingConfiguration.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document
        setupHelpScreen()

        val timeout = document.readingConfiguration?.timeoutInSeconds
        // Here "skippable" means reading is forced. The timer only matters in that case, because
        // the skip button is hidden and the timeout dialog is the only way to reveal it.
        val skippable = document.readingConfiguration?.forceReading == true
            || document.readingConfiguration?.forceReadingIfSupported == true

        // For example, timeoutInSeconds = 30 with forceReading = true starts a 30-second countdown
        // that calls showTimeoutDialog. A timeout of 0 or null, or unforced reading, starts no
        // timer.
        if (timeout != null && timeout > 0 && skippable) {
            timeoutTimer = CountdownTimer(
                timeout,
                ::showTimeoutDialog
            ).also { it.start() }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only tech-discovered intents are handled, matching the IsoDep tech list registered with
        // enableForegroundDispatch. Other intents are ignored apart from the super call.
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val extras = intent.extras
            val tag = extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)

            if (tag!!.techList.contains("android.nfc.tech.IsoDep")) {
                // This resets all five bars to gray before a new read, so a retry after a failure
                // starts from empty progress. It also pauses the countdown so a timeout cannot
                // fire mid-read.
                progressBars.forEach { it.setImageResource(R.drawable.uq_core_progress_gray) }
                timeoutTimer?.pause()
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                // The chip read and the upload block, so they run on the IO dispatcher inside
                // lifecycleScope. View changes from this coroutine go through runOnUiThread or
                // withContext(Dispatchers.Main).
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        TraceLog.getInstance().trace(
                            Trace(
                                sharedPreferences.getString("key_session_id").orEmpty(),
                                TraceCategory.ENROLLMENT,
                                TraceEvent.START,
                                TraceStatus.SUCCESS,
                                TracePage.READ,
                                documentType = DocumentType.TUR_ID
                            )
                        )
                        // The reader uses the three BAC values as keys. Its progress callback runs
                        // on the IO thread, which is why updateProgress posts to the UI thread.
                        val dataFiles = NfcDocumentReader().readPassport(
                            tag,
                            arrayOf(documentNumber, dateOfBirth, dateOfExpiry)
                        ) { value: Int ->
                            progress = value
                            updateProgress(value)
                        }
                        // Upload failures are caught inside uploadNfcData and never reach the
                        // catch below. That catch only handles reading and tracing failures.
                        uploadNfcData(dataFiles)
                    } catch (e: Exception) {
                        runOnUiThread { hideProgressView() }
                        // A chip validation failure is traced with its own status code and handed
                        // to handleError. It then returns early, so neither the error view nor the
                        // timer resume below happens on this path.
                        if (e is ChipValidationFailedException) {
                            TraceLog.getInstance().trace(
                                Trace(
                                    sharedPreferences.getString("key_session_id").orEmpty(),
                                    TraceCategory.ENROLLMENT,
                                    TraceEvent.COMPLETE,
                                    TraceStatus.FAILURE,
                                    TracePage.READ,
                                    TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                                    documentType = DocumentType.TUR_ID
                                )
                            )
                            handleError(ReadingError.CHIP_VALIDATION_FAILED, null)
                            return@launch
                        }

                        // Walk down to the root cause to tell connection losses apart from other failures
                        var rootCause: Throwable = e
                        while (rootCause.cause != null && rootCause.cause != rootCause) {
                            rootCause = rootCause.cause!!
                        }
                        // IO and tag-lost root causes count as the card leaving the field and are
                        // only traced as a disconnect. Every other root cause is sent to the error
                        // logger with the full stack trace of the outer exception.
                        if (rootCause !is IOException && rootCause !is TagLostException) {
                            errorLogger.logError(
                                getToken(),
                                Log.getStackTraceString(e),
                                "ID reader: error while fetching nfc data"
                            )
                        } else {
                            TraceLog.getInstance().trace(
                                Trace(
                                    sharedPreferences.getString("key_session_id").orEmpty(),
                                    TraceCategory.ENROLLMENT,
                                    TraceEvent.COMPLETE,
                                    TraceStatus.FAILURE,
                                    TracePage.READ,
                                    TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                                    null,
                                    DocumentType.TUR_ID
                                )
                            )
                        }
                        // The BAC check uses the outer exception, not the root cause. A key
                        // mismatch ends in a dialog that finishes the activity, while any other
                        // failure shows a brief error and allows another tap.
                        if (e is BACAuthenticationException) {
                            runOnUiThread { showDataMismatchDialog() }
                        } else {
                            runOnUiThread { showReadingError() }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When the device has no NFC adapter at all, the activity finishes with RESULT_FIRST_USER.
        // An adapter that exists but is switched off instead gets a dialog.
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            val defaultAdapter = NfcAdapter.getDefaultAdapter(applicationContext)
            if (defaultAdapter != null && defaultAdapter.isEnabled) {
                val nfcAdapter = NfcAdapter.getDefaultAdapter(this)

                if (nfcAdapter != null) {
                    val tagDetected = Intent(applicationContext, NFCActivity::class.java)
                    tagDetected.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Foreground dispatch gives this activity priority for IsoDep tags while it is
                    // resumed. On API 31+ the PendingIntent must declare its mutability, and
                    // FLAG_MUTABLE lets the system add the tag extras that onNewIntent reads.
                    nfcAdapter.enableForegroundDispatch(
                        this,
                        PendingIntent.getActivity(
                            this, 0, tagDetected,
                            when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                else -> PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        ),
                        null,
                        arrayOf(arrayOf(IsoDep::class.java.name))
                    )
                }
            } else {
                // This is the reverse of the flag in onCreate. When neither force option is set,
                // the negative button offers skip (RESULT_FIRST_USER); otherwise it offers quit
                // (RESULT_CANCELED).
                val skippable = document.readingConfiguration?.forceReading != true
                    && document.readingConfiguration?.forceReadingIfSupported != true

                // onResume runs again after returning from NFC settings, so any earlier
                // NFC-disabled dialog is dismissed before a new one replaces it in the field.
                dialog?.dismiss()
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_tur_id_error_nfc_disabled)
                    .setPositiveButton(getString(android.R.string.ok)) { dialogInterface, _ -> onOpenNfcSettingsClick(dialogInterface) }
                    .setNegativeButton(if (skippable) R.string.uq_read_tur_id_skip else R.string.uq_quit) { dialogInterface, _ -> onSkippableDialogClick(dialogInterface, skippable) }
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        } else {
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch may only be active while the activity is resumed, so it is turned
        // off on every pause and turned back on in onResume.
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
    }


    override fun onBackPressed() {
        // Back first closes the help fragment if one is attached under "help_fragment". It then
        // lets a showing dialog take the default back handling, and otherwise asks for quit
        // confirmation.
        val fragment = supportFragmentManager.findFragmentByTag("help_fragment")

        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            fragmentTransaction.commit()
        } else {
            // The field can still point at a dismissed dialog, so isShowing, not null-ness,
            // decides whether a dialog is on screen.
            if (dialog != null && dialog!!.isShowing) {
                super.onBackPressed()
            } else {
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_error_quit_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.uq_yes) { _, _ -> onQuitDialogCancelClick() }
                    .setNegativeButton(R.string.uq_no) { dialogInterface, _ -> onDialogDismissClick(dialogInterface) }
                    .show()
            }
        }
    }

    private fun setupHelpScreen() {
        val args = intent.extras
        @Suppress("UNCHECKED_CAST")
        val hashMap = args?.getSerializable("data") as? HashMap<String, String>
        // The !! makes a missing or wrongly typed "data" extra throw. Absent keys inside the map
        // fall back to empty strings.
        documentNumber = hashMap!!["documentNumber"] ?: ""
        dateOfBirth = hashMap["dateOfBirth"] ?: ""
        dateOfExpiry = hashMap["dateOfExpiry"] ?: ""
        val titleText = binding.helpLayout.titleText
        titleText.text = getString(R.string.uq_read_tur_id_help_page_title)
        titleText.isAllCaps = false
        val descriptionText = binding.helpLayout.descriptionText
        descriptionText.text = HtmlCompat.fromHtml(
            getString(R.string.uq_read_tur_id_help_page_description).replace("/n", "<br>"),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        descriptionText.gravity = Gravity.CENTER_HORIZONTAL
        binding.helpLayout.imageView.setImageResource(R.raw.uq_animation_read_id_nfc)
        val skipNFCButton = findViewById<TextView>(R.id.btnRight)
        skipNFCButton.text = getString(R.string.uq_read_tur_id_skip_nfc)
        // Skipping returns RESULT_FIRST_USER through onSkipButtonClick. The same listener is
        // reused by onTimeoutSkipClick, which clicks the toolbar's btnRight.
        skipNFCButton.setOnClickListener { onSkipButtonClick() }
        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener { onBackButtonClick() }

        // With forced reading the skip button starts hidden. showTimeoutDialog later makes the
        // toolbar's btnRight visible again.
        if (document.readingConfiguration?.forceReading == true
            || document.readingConfiguration?.forceReadingIfSupported == true
        ) {
            skipNFCButton.visibility = View.GONE
        }
    }

    private suspend fun uploadNfcData(dataFiles: TurIdDataFiles) {
        try {
            // The six data groups are sent as multipart parts under the field names dg1, dg2,
            // dg11, dg12, dg15 and sod. The call is authorised with the current token.
            nfcReaderId(
                getToken(),
                MultipartPart("dg1", "dg1", "*/*", dataFiles.dg1),
                MultipartPart("dg2", "dg2", "*/*", dataFiles.dg2),
                MultipartPart("dg11", "dg11", "*/*", dataFiles.dg11),
                MultipartPart("dg12", "dg12", "*/*", dataFiles.dg12),
                MultipartPart("dg15", "dg15", "*/*", dataFiles.dg15),
                MultipartPart("sod", "sod", "*/*", dataFiles.sod)
            )
            // Success is reported only after the upload returns. The view switch and
            // setResult(RESULT_OK) run on the main thread just before finish.
            withContext(Dispatchers.Main) {
                binding.progressView.visibility = View.GONE
                binding.successView.visibility = View.VISIBLE
                setResult(RESULT_OK)
                finish()
            }
        } catch (e: Exception) {
            // A failed upload leaves the error view visible with no auto-hide, unlike
            // showReadingError.
            withContext(Dispatchers.Main) {
                binding.progressView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
            }
        }
    }

    private fun hideProgressView() {
        binding.progressView.visibility = View.GONE
    }

    private fun showReadingError() {
        binding.errorView.visibility = View.VISIBLE
        // The error view clears itself after 2.5 seconds. hideReadingError then decides whether
        // the paused countdown may continue.
        Handler(Looper.getMainLooper()).postDelayed({ hideReadingError() }, 2500L)
    }

    private fun hideReadingError() {
        binding.errorView.visibility = View.GONE
        // Resume the timeout only when no reading is in progress and none has succeeded
        if (binding.progressView.visibility == View.GONE && binding.successView.visibility == View.GONE) {
            timeoutTimer?.resume()
        }
    }

    private fun showDataMismatchDialog() {
        val view = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        view.findViewById<TextView>(R.id.title).text = getString(R.string.uq_read_tur_id_error_data_mismatch_title)
        view.findViewById<TextView>(R.id.description).text = getString(R.string.uq_read_tur_id_error_data_mismatch)
        val button = view.findViewById<Button>(R.id.btnContinue)
        button.setOnClickListener { onDataMismatchContinueClick() }
        button.text = getString(R.string.uq_ok)
        // The custom layout gets a transparent window background, so only its own drawn shape is
        // visible. Because it cannot be cancelled, the Continue button is the only way out.
        val mismatchDialog = Dialog(this, R.style.uq_dialog_theme)
        mismatchDialog.setContentView(view)
        mismatchDialog.setCancelable(false)
        mismatchDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = mismatchDialog
        mismatchDialog.show()
    }

    private fun onDataMismatchContinueClick() {
        dialog?.dismiss()
        dialog = null
        // A key mismatch ends the screen with RESULT_FIRST_USER and an empty intent.
        setResult(RESULT_FIRST_USER, Intent())
        finish()
    }

    private fun onTimeoutSkipClick() {
        dialog = null
        // This assumes that button carries the skip listener set in setupHelpScreen. In that case
        // the activity finishes with RESULT_FIRST_USER.
        binding.toolbar.btnRight.callOnClick()
    }

    private fun onDialogDismissClick(dialogInterface: DialogInterface) {
        dialog = null
        dialogInterface.dismiss()
    }

    private fun onQuitDialogCancelClick() {
        dialog = null
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onOpenNfcSettingsClick(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()

        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        nfcSettingsLauncher.launch(intent)
    }

    /**
     * The dialog is dismissed before finishing, and the result code follows the skippable flag
     * computed in onResume.
     */
    private fun onSkippableDialogClick(dialogInterface: DialogInterface, skippable: Boolean) {
        dialogInterface.dismiss()

        if (skippable) {
            setResult(RESULT_FIRST_USER)
        } else {
            setResult(RESULT_CANCELED)
        }

        finish()
    }

    private fun updateProgress(progress: Int) {
        this@NFCActivity.runOnUiThread(Runnable {
            highlightProgressBar(progress)
        })
    }

    private fun showTimeoutDialog() {
        // Nulling the timer here means a later tag read has nothing to pause and a reading error
        // has nothing to resume, so the countdown fires at most once.
        timeoutTimer = null
        binding.toolbar.btnRight.visibility = View.VISIBLE
        dialog = AlertDialog
            .Builder(this@NFCActivity)
            .setMessage(R.string.uq_read_tur_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_tur_id_force_reading_timeout_try_again) { dialogInterface, _ -> onDialogDismissClick(dialogInterface) }
            .setNegativeButton(R.string.uq_read_tur_id_force_reading_timeout_skip) { _, _ -> onTimeoutSkipClick() }
            .show()
    }

    private fun highlightProgressBar(progress: Int) {
        // The progress value is scaled by 1.3 and rounded half-to-even, then capped at five bars.
        // For example, 1 gives 0.77, rounded to 1, so the first bar lights; 4 gives 3.08, so the
        // third bar lights; 7 gives 5.38, rounded to 5, so the fifth bar lights; 8 gives 6.15,
        // rounded to 6 and capped to 5. Earlier bars stay as they were, since only one bar is set
        // per call.
        val nextProgress = Math.rint(progress / 1.3).toInt()
        val index = if (nextProgress > progressBars.size) progressBars.size else nextProgress
        progressBars[index - 1].setImageResource(R.drawable.uq_core_progress_green)
    }

    private fun onSkipButtonClick() {
        setResult(RESULT_FIRST_USER)
        finish()
    }

    private fun onBackButtonClick() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so it cannot show a dialog on a destroyed activity, and a
        // still-showing dialog is dismissed so its window does not outlive the activity.
        timeoutTimer?.cancel()
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }
}
