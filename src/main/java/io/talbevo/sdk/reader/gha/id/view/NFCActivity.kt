/*
 * Reads a Ghana ID card's chip over NFC and uploads its data groups, then reports the outcome to
 * the caller through the activity result. The document number, date of birth and expiry date come
 * from the "data" extra and are passed to readPassport as the chip access keys. onResume enables
 * foreground dispatch, so each IsoDep tag arrives in onNewIntent on this same instance. There a
 * coroutine on the IO dispatcher reads the chip and lights progress bars, and readChip uploads the
 * files and switches to the main thread for the UI. The dialog field and the optional
 * readingTimeout are shared by the handlers: the timer pauses when a tag is found, resumes once
 * the error view hides, and stops on success or timeout.
 */
package io.talbevo.sdk.reader.gha.id.view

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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.GhaIdReader
import io.talbevo.sdk.GhaIdReaderApi
import io.talbevo.sdk.PassportData
import io.talbevo.sdk.NfcBinding
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.R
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
import io.talbevo.sdk.readPassport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.math.round

internal class NFCActivity : TalbevoBaseActivity() {

    companion object {
        /**
         * Holds the platform's cancel value 0 and is returned when the user quits.
         * RESULT_FIRST_USER means skip, no NFC hardware, or a data mismatch, and RESULT_OK means
         * the upload succeeded.
         */
        const val RESULT_CANCELED = 0
    }

    internal lateinit var binding: NfcBinding
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var document: Document
    /**
     * Holds the one dialog currently on screen, so a new one replaces it and onDestroy can dismiss
     * whatever is still showing.
     */
    private var dialog: Dialog? = null
    private var progress = 0
    private lateinit var nfcReaderId: GhaIdReaderApi
    private lateinit var errorLogger: ErrorLogger
    internal lateinit var sharedPreferences: PreferenceStore
    internal lateinit var progressBars: Array<ImageView>
    /**
     * Stays null unless reading is forced and a positive timeout is configured; showTimeoutDialog
     * sets it back to null once it has fired.
     */
    private var readingTimeout: CountdownTimer? = null

    /**
     * These three are filled by setupHelpPage from the "data" extra and later passed, in this
     * order, as the chip access keys.
     */
    private var documentNumber = ""
    private var dateOfBirth = ""
    private var dateOfExpiry = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = TalbevoSDK.appContainer.preferenceStore
        errorLogger = TalbevoSDK.appContainer.errorLogger
        nfcReaderId = GhaIdReader(TalbevoSDK.appContainer.networkManager)

        nfcSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // nothing to do
        }

        // A missing session id falls back to an empty string, and the same fallback is used by
        // every trace this activity sends.
        val sessionId = sharedPreferences.getString("key_session_id") ?: ""
        val trace = Trace(
            sessionId = sessionId,
            category = TraceCategory.ENROLLMENT,
            event = TraceEvent.VIEW,
            status = TraceStatus.SUCCESS,
            page = TracePage.READ,
            documentType = DocumentType.GHA_ID
        )
        Trace.send(trace)

        binding = NfcBinding.bind(layoutInflater.inflate(R.layout.uq_read_gha_id_activity_reader, null, false))

        setContentView(binding.root)
        progressBars = arrayOf(binding.bar1, binding.bar2, binding.bar3, binding.bar4, binding.bar5)
        // The cast throws if the "key_document" extra is missing, so callers must always supply
        // it.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document

        // This must run before any tag is read, because it also loads the access keys from the
        // extras.
        setupHelpPage()

        val rConf = document.readingConfiguration
        val timeout = rConf?.timeoutInSeconds
        // Either forced-reading flag counts, and the same test also hides the skip button and
        // picks the wording and result of the NFC-disabled dialog.
        val isForceReading = rConf?.forceReading == true || rConf?.forceReadingIfSupported == true

        if (timeout != null && timeout > 0 && isForceReading) {
            // For example, a timeout of 30 with forceReading set starts a countdown that calls
            // showTimeoutDialog when it runs out, unless a successful read cancels it first.
            readingTimeout = CountdownTimer(timeout) { showTimeoutDialog() }
            readingTimeout?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled here so it cannot fire its dialog callback after the activity is
        // gone.
        readingTimeout?.cancel()
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            // Both non-null assertions throw if the intent carries no tag extra; tech-discovered
            // intents from the dispatch set in onResume carry one.
            val tag: Tag = intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)!!

            if (tag.techList.contains(IsoDep::class.java.name)) {
                // Every bar is reset to gray first, so a second attempt does not keep green bars
                // from the earlier one.
                progressBars.forEach { pb -> pb.setImageResource(R.drawable.uq_core_progress_gray) }
                // The countdown is only paused, not cancelled, so it can go on after a failed
                // attempt.
                readingTimeout?.pause()
                binding.successView.isVisible = false
                binding.errorView.isVisible = false
                binding.progressView.isVisible = true
                // Chip input and output block, so the read runs on the IO dispatcher, and every
                // view change from here goes through runOnUiThread or withContext(Main).
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        Trace.send(
                            Trace(
                                sessionId = sharedPreferences.getString("key_session_id") ?: "",
                                category = TraceCategory.ENROLLMENT,
                                event = TraceEvent.START,
                                status = TraceStatus.SUCCESS,
                                page = TracePage.READ,
                                documentType = DocumentType.GHA_ID
                            )
                        )
                        // The callback runs on the IO thread, and updateProgress moves the bar
                        // update onto the UI thread.
                        val idData = readPassport(tag, arrayOf(documentNumber, dateOfBirth, dateOfExpiry)) { progressValue ->
                            progress = progressValue
                            updateProgress(progressValue)
                        }
                        // Upload failures are caught inside readChip, so this catch block only
                        // sees failures from the chip read itself or from the trace call.
                        readChip(this@NFCActivity, idData)
                    } catch (e: Exception) {
                        runOnUiThread { hideProgressView() }
                        // A failed chip validation ends the activity through finishWithError and
                        // returns early, skipping the error view and the mismatch dialog.
                        if (e is ChipValidationFailedException) {
                            Trace.send(
                                Trace(
                                    sessionId = sharedPreferences.getString("key_session_id") ?: "",
                                    category = TraceCategory.ENROLLMENT,
                                    event = TraceEvent.COMPLETE,
                                    status = TraceStatus.FAILURE,
                                    page = TracePage.READ,
                                    statusCode = TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                                    documentType = DocumentType.GHA_ID
                                )
                            )
                            finishWithError(ReadingError.CHIP_VALIDATION_FAILED, null)
                            return@launch
                        }

                        // Walk down to the innermost cause to tell a lost connection from other failures
                        var rootCause: Throwable = e
                        // The comparison with itself stops the walk on a throwable that names
                        // itself as its cause, which would otherwise loop forever.
                        while (rootCause.cause != null && rootCause.cause != rootCause) {
                            rootCause = rootCause.cause!!
                        }
                        // Lost-connection failures are only traced as a disconnect, and every
                        // other failure goes to the error logger with its full stack trace.
                        if (rootCause !is IOException && rootCause !is TagLostException) {
                            errorLogger.logError(getToken(), Log.getStackTraceString(e), "ID reader: error while fetching nfc data")
                        } else {
                            Trace.send(
                                Trace(
                                    sharedPreferences.getString("key_session_id") ?: "",
                                    TraceCategory.ENROLLMENT,
                                    TraceEvent.COMPLETE,
                                    TraceStatus.FAILURE,
                                    TracePage.READ,
                                    TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                                    null,
                                    DocumentType.GHA_ID
                                )
                            )
                        }

                        // A BAC failure means the access keys did not open the chip, so the user
                        // gets a dialog that ends the activity; any other failure shows the
                        // temporary error view and waits for another tap.
                        if (e is BACAuthenticationException) {
                            runOnUiThread { showDataMismatchDialog() }
                        } else {
                            runOnUiThread { showErrorView() }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch is turned off while the activity is not in the foreground, matching
        // its enable call in onResume.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()

        // A device without an NFC adapter ends the activity at once with RESULT_FIRST_USER, the
        // same result as a skip.
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled == true) {
                val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
                if (nfcAdapter != null) {
                    val intent = Intent(applicationContext, NFCActivity::class.java).apply {
                        // Single-top makes the dispatched tag intent reach onNewIntent of this
                        // instance instead of starting a new activity.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }

                    val pendingIntent = PendingIntent.getActivity(
                        this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // On Android 12 and later the pending intent must be mutable so the
                            // system can add the tag extras to it.
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )

                    // The tech list limits dispatch to tags that support IsoDep, the technology
                    // onNewIntent checks for again.
                    nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, arrayOf(
                        arrayOf<String>(IsoDep::class.java.name)
                    ))
                }
            } else {
                // Any earlier dialog is dismissed first, because onResume runs again when the user
                // returns from NFC settings and would otherwise stack dialogs.
                dialog?.dismiss()
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_gha_id_error_nfc_disabled)
                    .setPositiveButton(getString(android.R.string.ok)) { di, _ ->
                        di.dismiss()
                        // After the settings screen closes, the launcher callback does nothing,
                        // and the next onResume checks the NFC state again.
                        nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
                    }
                    .setNegativeButton(if (document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true)
                        R.string.uq_quit else R.string.uq_read_gha_id_skip) { di, _ ->
                        di.dismiss()
                        // With forced reading the negative button quits with RESULT_CANCELED;
                        // without it, it skips with RESULT_FIRST_USER.
                        setResult(if (document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true)
                            RESULT_CANCELED else RESULT_FIRST_USER)
                        finish()
                    }
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        } else {
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }

    private suspend fun readChip(activity: NFCActivity, idData: PassportData) {
        try {
            nfcReaderId.readGhaId(
                activity.getToken(),
                MultipartPart("dg1", "dg1", "*/*", idData.dG1File),
                MultipartPart("dg2", "dg2", "*/*", idData.dG2File),
                MultipartPart("dg11", "dg11", "*/*", idData.dG11File),
                MultipartPart("dg12", "dg12", "*/*", idData.dG12File),
                MultipartPart("dg14", "dg14", "*/*", idData.dG14File),
                MultipartPart("sod", "sod", "*/*", idData.sodFile)
            )
            withContext(Dispatchers.Main) { activity.onChipRead() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { activity.onChipReadFailed(e) }
        }
    }

    private fun onChipRead() {
        // The timer is cancelled before finishing so the timeout dialog cannot appear over a
        // successful read.
        readingTimeout?.cancel()
        binding.progressView.isVisible = false
        binding.successView.isVisible = true
        setResult(RESULT_OK)
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onChipReadFailed(e: Exception) {
        binding.progressView.isVisible = false
        showErrorView()
    }

    private fun setupHelpPage() {
        @Suppress("UNCHECKED_CAST")
        val data = (intent.extras?.getSerializable("data") as? HashMap<String, String>)!!
        documentNumber = data["documentNumber"] ?: ""
        dateOfBirth = data["dateOfBirth"] ?: ""
        dateOfExpiry = data["dateOfExpiry"] ?: ""

        binding.apply {
            helpLayout.title.apply {
                text = getString(R.string.uq_read_gha_id_help_page_title)
                isAllCaps = false
            }

            helpLayout.description.apply {
                text = HtmlCompat.fromHtml(
                    getString(R.string.uq_read_gha_id_help_page_description).replace("/n", "<br>"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                gravity = Gravity.CENTER_HORIZONTAL
            }

            helpLayout.animationView.setImageResource(R.raw.uq_animation_read_id_nfc)

            findViewById<TextView>(R.id.btnRight).apply {
                text = getString(R.string.uq_read_gha_id_skip_nfc)
                setOnClickListener { onSkipClicked() }
            }

            findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
                onBackButtonClicked()
            }

            // With forced reading the skip button is hidden, so the user cannot leave by skipping.
            if (document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true)
                findViewById<TextView>(R.id.btnRight).isVisible = false
        }
    }

    private fun onSkipClicked() {
        setResult(RESULT_FIRST_USER)
        finish()
    }

    private fun onBackButtonClicked() = onBackPressed()

    override fun onBackPressed() {
        val helpFragment = supportFragmentManager.findFragmentByTag("help_fragment")
        // An open help fragment is closed first, and only when none is open does Back go on to the
        // dialog checks.
        if (helpFragment != null) supportFragmentManager.commit {
            remove(helpFragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        } else if (dialog?.isShowing == true)
            // If a dialog is already showing, Back falls through to the default behaviour instead
            // of opening a second confirmation.
            super.onBackPressed()
        else
            dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_error_quit_message)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_yes) { _, _ ->
                dialog = null
                // Confirming quits with RESULT_CANCELED, while declining only clears the dialog
                // field and stays on the screen.
                setResult(RESULT_CANCELED)
                finish()
            }
            .setNegativeButton(R.string.uq_no) { dialogInterface, _ ->
                dialog = null
                dialogInterface.dismiss()
            }.show()
    }

    private fun updateProgress(progress: Int) =
        runOnUiThread {
            // Five bars cover the reported progress steps
            var toIndex = round(progress / 1.3).toInt()
            if (toIndex > progressBars.size) toIndex = progressBars.size
            progressBars[toIndex - 1].setImageResource(R.drawable.uq_core_progress_green)
        }

    internal fun showTimeoutDialog() {
        // Clearing the timer reference means later pause, resume and cancel calls do nothing, so
        // the timeout dialog is shown at most once per timer.
        readingTimeout = null
        binding.toolbar.toolbarButton.isVisible = true

        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_gha_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_gha_id_force_reading_timeout_try_again) { _, _ ->
                dialog = null
                // Try again runs whatever click handler the toolbar button has, which is the
                // button this method just made visible.
                binding.toolbar.toolbarButton.callOnClick()
            }
            .setNegativeButton(R.string.uq_read_gha_id_force_reading_timeout_skip) { dialogInterface, _ ->
                dialog = null
                // Skip here only closes the dialog, so the user stays on the reading screen and
                // can still tap the card.
                dialogInterface.dismiss()
            }.show()
    }

    private fun hideProgressView() {
        binding.progressView.isVisible = false
    }

    private fun showDataMismatchDialog() {
        val popupView = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        val popupTitle = popupView.findViewById<TextView>(R.id.title)
        popupTitle.text = getString(R.string.uq_read_gha_id_error_data_mismatch_title)

        val popupDescription = popupView.findViewById<TextView>(R.id.description)
        popupDescription.text = getString(R.string.uq_read_gha_id_error_data_mismatch)
        popupView.findViewById<Button>(R.id.btnContinue).apply {
            setOnClickListener { onCancelClicked() }
            text = getString(R.string.uq_ok)
        }

        // The custom dialog is not cancelable, so the only way out is the button, which ends the
        // activity with RESULT_FIRST_USER.
        dialog = Dialog(this, R.style.uq_dialog_theme).apply {
            setContentView(popupView)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.show()
    }

    private fun onCancelClicked() {
        dialog?.dismiss()
        dialog = null

        setResult(RESULT_FIRST_USER, Intent())
        finish()
    }

    private fun showErrorView() {
        binding.errorView.isVisible = true
        // The error view hides itself after 2500 ms, and hiding it may resume the paused timer.
        Handler(Looper.getMainLooper())
            .postDelayed({ hideErrorView() }, 2500)
    }

    private fun hideErrorView() {
        binding.errorView.isVisible = false
        // The timer resumes only when neither the progress view nor the success view is showing,
        // that is, after a failed attempt.
        if (binding.progressView.visibility == View.GONE && binding.successView.visibility == View.GONE) readingTimeout?.resume()
    }
}
