/*
 * Runs the NFC step that reads an Oman ID chip over IsoDep, uploads its data groups and reports
 * the outcome through the activity result. onCreate loads the Document and the chip access data,
 * logs a view trace and may start a countdown. onResume turns on foreground dispatch so a tapped
 * IsoDep tag reaches onNewIntent, which reads the chip on an IO coroutine and lights the five
 * progress bars. Success ends with RESULT_OK, quitting or a failed upload with RESULT_CANCELED,
 * and skipping, a missing adapter or a data mismatch with RESULT_FIRST_USER. The dialog field
 * holds whichever dialog is on screen, and the timer pauses while a tag is processed.
 */
package io.talbevo.sdk.reader.omn.id.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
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
import androidx.lifecycle.lifecycleScope
import io.talbevo.sdk.ActivityNfcBinding
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.EventLogger
import io.talbevo.sdk.IdReadApi
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.NfcIdUiCallback
import io.talbevo.sdk.OmanIdData
import io.talbevo.sdk.PassportCardReader
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.R
import io.talbevo.sdk.ReaderRepositoryHolder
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
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.math.round

internal class NFCActivity : TalbevoBaseActivity() {
    private lateinit var binding: ActivityNfcBinding
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Latest raw step count reported by the chip reader; it is written from the IO coroutine.
     */
    private var progress: Int = 0
    private lateinit var sharedPreferences: PreferenceStore

    private lateinit var nfcReaderOmanId: ReaderRepositoryHolder
    private lateinit var errorLogger: EventLogger

    private lateinit var document: Document
    /**
     * These three strings form the access key passed to the chip reader; setupHelpView fills them,
     * and a missing map key leaves an empty string.
     */
    private var documentNumber: String = ""
    private var dateOfBirth: String = ""
    private var dateOfExpiry: String = ""

    /**
     * One slot shared by the quit, timeout, NFC-disabled and mismatch dialogs, so showing a new
     * one replaces the reference to the old.
     */
    private var dialog: Dialog? = null
    private lateinit var progressBars : Array<ImageView>

    /**
     * Stays null unless onCreate started a countdown, so every pause, resume and cancel call goes
     * through a safe call.
     */
    private var timeoutTimer: CountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val core = TalbevoSDK
        sharedPreferences = core.appContainer.sharedPreferences
        errorLogger = core.appContainer.errorLogger
        nfcReaderOmanId = ReaderRepositoryHolder(IdReadApi(core.appContainer.networkClient))
        nfcSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Nothing to do
            }

        // The launching intent must carry a Document under this key; document has to be set before
        // setupHelpView, which reads its reading configuration.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document
        val sessionId = sharedPreferences.getString("key_session_id") ?: ""
        val trace = Trace(sessionId = sessionId,
            category = TraceCategory.ENROLLMENT,
            event = TraceEvent.VIEW,
            status = TraceStatus.SUCCESS,
            page = TracePage.READ,
            documentType = document.documentType)
        val traceManager = TraceLog.instance()
        traceManager.execute(trace)

        binding = ActivityNfcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressBars = arrayOf(binding.bar1, binding.bar2, binding.bar3, binding.bar4, binding.bar5)

        setupHelpView()

        // A missing reading configuration or timeout gives 0, and then no timer is started.
        val timeoutInSec: Number = document.readingConfiguration?.timeoutInSeconds ?: 0
        val shouldTimeout = document.readingConfiguration?.forceReading == true
                || document.readingConfiguration?.forceReadingIfSupported == true

        // The countdown only runs when reading is forced and the timeout is positive, e.g. 30
        // seconds with forceReading true; with 0 seconds or no forcing there is no timer.
        if (timeoutInSec.toInt() > 0 && shouldTimeout) {
            timeoutTimer = CountdownTimer(timeoutInSec.toInt(), NfcIdUiCallback(this)).apply { start() }
        }
    }


    fun showForceReadingTimeoutDialog() {
        // Clearing the timer makes later pause, resume and cancel calls do nothing for this
        // activity.
        timeoutTimer = null
        // The skip button is hidden in setupHelpView when reading is forced; it is shown again
        // here because onSkipClicked works by clicking it.
        binding.toolbar.btnRight.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_omn_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_omn_id_force_reading_timeout_try_again) { dialogInterface, _ ->
                onTryAgainClicked(dialogInterface)
            }
            .setNegativeButton(R.string.uq_read_omn_id_force_reading_timeout_skip) { _, _ ->
                onSkipClicked()
            }.show()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // With no dialog on screen, back asks the user to confirm quitting; only when a dialog is
        // showing does back fall through to the default behaviour.
        if(dialog?.isShowing != true) {
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_error_quit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.uq_yes) { _, _ ->
                    onQuitConfirmed()
                }
                .setNegativeButton(R.string.uq_no) { dialogInterface, _ ->
                    onDialogCancelled(dialogInterface)
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timeoutTimer?.cancel()
        // Dismissing here keeps a dialog from outliving the activity's window.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            // Foreground dispatch is registered for IsoDep only, but the tech list is still
            // checked before any work starts.
            val tag: Tag = intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)!!
            val techList = tag.techList
            val tech = IsoDep::class.java.name
            if (techList.contains(tech)) {

                // A new tag starts from all-grey bars, because advanceProgressBar only ever turns
                // single bars green.
                progressBars.forEach {
                    it.setImageResource(R.drawable.uq_core_progress_gray)
                }

                // pause timer on tag discovered event
                timeoutTimer?.pause()
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE

                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val sessionId = sharedPreferences.getString("key_session_id") ?: ""
                        val trace = Trace(sessionId = sessionId,
                            category = TraceCategory.ENROLLMENT,
                            event = TraceEvent.START,
                            status = TraceStatus.SUCCESS,
                            page = TracePage.READ,
                            documentType = document.documentType)
                        TraceLog.instance().execute(trace)
                        // Reads the chip with the number, birth date and expiry as the key. The
                        // callback runs off the main thread, so updateProgress hops to the UI
                        // thread.
                        val omanIdData = PassportCardReader.readPassport(
                            tag,
                            arrayOf(documentNumber, dateOfBirth, dateOfExpiry)
                        ) { value: Int ->
                            progress = value
                            updateProgress(value)
                        }
                        // Upload failures are caught inside readPassport and end the activity, so
                        // this catch mainly sees failures from reading the chip.
                        readPassport(omanIdData)
                    } catch (e: Exception) {
                        runOnUiThread { hideProgressView() }
                        // Walk to the root cause to tell a lost connection from other failures
                        var rootCause: Throwable = e
                        // Follows the cause chain until there is no cause or a cause points to
                        // itself, e.g. a wrapper around a TagLostException ends on the
                        // TagLostException.
                        while (rootCause.cause != null && rootCause.cause != rootCause) {
                            rootCause = rootCause.cause!!
                        }
                        // Lost-tag and IO root causes count as the card moving away and are traced
                        // as a disconnect; any other root cause is sent to the error logger with
                        // its stack trace.
                        if (rootCause !is IOException && rootCause !is TagLostException) {
                            errorLogger.logError(
                                getToken(),
                                Log.getStackTraceString(e),
                                "Passport reader: error while fetching nfc data"
                            )
                        } else {
                            val sessionId = sharedPreferences.getString("key_session_id") ?: ""
                            val trace = Trace(sessionId = sessionId,
                                category = TraceCategory.ENROLLMENT,
                                event = TraceEvent.COMPLETE,
                                status = TraceStatus.FAILURE,
                                page = TracePage.READ,
                                statusCode = TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                                documentType = document.documentType)
                            TraceLog.instance().execute(trace)
                        }
                        // A BAC failure means the access data did not match the chip, so the user
                        // gets a dialog that ends the activity; other failures show a short error
                        // view and allow another tap.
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

        val adapter = NfcAdapter.getDefaultAdapter(this)
        // Foreground dispatch must be turned off before the activity leaves the foreground;
        // onResume turns it on again.
        adapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        // With no NFC hardware the step cannot run, so it ends with RESULT_FIRST_USER, the same
        // code used for skipping.
        if (NfcAdapter.getDefaultAdapter(applicationContext) == null) {
            setResult(RESULT_FIRST_USER)
            finish()
            return
        }
        if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled != true) {
            // Reading counts as skippable unless either forcing flag is set; this picks both the
            // negative button's label and the result it sets.
            val isSkippable = !(document.readingConfiguration?.forceReading == true
                    || document.readingConfiguration?.forceReadingIfSupported == true)
            // onResume runs again on return from the NFC settings screen, so the old dialog is
            // dismissed before a new one is shown.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_read_omn_id_error_nfc_disabled)
                .setPositiveButton(getString(android.R.string.ok)) { dialogInterface: DialogInterface, _: Int ->
                    onOpenNfcSettingsClicked(dialogInterface)
                }
                .setNegativeButton(
                    if (isSkippable) R.string.uq_read_omn_id_skip else R.string.uq_quit
                ) { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                    setResult(
                        if (isSkippable) RESULT_FIRST_USER else RESULT_CANCELED
                    )
                    finish()
                }
                .setCancelable(false)
                .create()
                .apply {
                    show()
                }
            // Returning here leaves foreground dispatch off until NFC is enabled and the activity
            // resumes again.
            return
        }
        //handle foreground dispatch
        val adapter = NfcAdapter.getDefaultAdapter(this)
        if (adapter != null) {
            val applicationContext: Context = applicationContext
            val intent = Intent(
                applicationContext,
                NFCActivity::class.java
            )
            // Single top delivers a tag to this running instance through onNewIntent instead of
            // starting a new activity.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android S on, the flag must be stated, and it has to be mutable so the
                    // system can add the tag extras to the intent.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            // A null intent-filter array with an IsoDep tech list sends only IsoDep tags to this
            // activity.
            adapter.enableForegroundDispatch(
                this, pendingIntent, null,
                arrayOf(arrayOf(IsoDep::class.java.name))
            )
        }
    }

    private suspend fun readPassport(omanIdData: OmanIdData) {
        try {
            // Sends each data group as a named multipart part. Groups 1, 2, 4 and 6 are always
            // read, while 10, 11 and 13 may be absent and then go out as empty byte arrays.
            nfcReaderOmanId.readerRepository.handle(getToken(),
                MultipartPart("dg1", "dg1", "*/*", omanIdData.dG1File.encoded),
                MultipartPart("dg2", "dg2", "*/*", omanIdData.dG2File.encoded),
                MultipartPart("dg4", "dg4", "*/*", omanIdData.dG4File.encoded),
                MultipartPart("dg6", "dg6", "*/*", omanIdData.dG6File.encoded),
                MultipartPart("dg10", "dg10", "*/*", omanIdData.dG10File?.encoded ?: byteArrayOf()),
                MultipartPart("dg11", "dg11", "*/*", omanIdData.dG11File?.encoded ?: byteArrayOf()),
                MultipartPart("dg13", "dg13", "*/*", omanIdData.dG13File?.encoded ?: byteArrayOf())
            )
            // The upload runs on the IO dispatcher, so the views are changed back on the main
            // thread.
            withContext(Dispatchers.Main) {
                showSuccess()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                finishWithError(e)
            }
        }
    }

    private fun showSuccess() {
        binding.progressView.visibility = View.GONE
        binding.successView.visibility = View.VISIBLE
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The exception is not used; any upload failure ends the step with RESULT_CANCELED.
     */
    private fun finishWithError(e: Exception) {
        binding.progressView.visibility = View.GONE
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun hideProgressView() {
        binding.progressView.visibility = View.GONE
    }

    private fun showDataMismatchDialog() {
        val view = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        view.findViewById<TextView>(R.id.title).text =
            getString(R.string.uq_read_omn_id_error_data_mismatch_title)
        view.findViewById<TextView>(R.id.description).text =
            getString(R.string.uq_read_omn_id_error_data_mismatch)
        val button = view.findViewById<Button>(R.id.btnContinue)
        // Closing the mismatch dialog ends the step with RESULT_FIRST_USER and an empty result
        // intent, not RESULT_CANCELED.
        button.setOnClickListener {
            dialog?.dismiss()
            dialog = null
            setResult(RESULT_FIRST_USER, Intent())
            finish()
        }
        button.text = getString(R.string.uq_ok)
        val mismatchDialog = Dialog(this, R.style.uq_dialog_theme)
        mismatchDialog.setContentView(view)
        mismatchDialog.setCancelable(false)
        // The transparent window background lets the inflated layout supply the dialog's shape.
        mismatchDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = mismatchDialog
        mismatchDialog.show()
    }

    private fun showErrorView() {
        binding.errorView.visibility = View.VISIBLE
        // The error view stays up for 2.5 seconds before hideErrorView removes it.
        Handler(Looper.getMainLooper()).postDelayed({ hideErrorView() }, 2500L)
    }

    private fun hideErrorView() {
        binding.errorView.visibility = View.GONE
        // The timer only resumes when no read is in progress and none has succeeded, so a tap made
        // during the error view keeps it paused.
        if (binding.progressView.visibility == View.GONE && binding.successView.visibility == View.GONE) {
            timeoutTimer?.resume()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupHelpView() {
        // The intent must carry a serializable HashMap under "data"; the cast and !! stop here if
        // it is missing or has another type.
        val data = (intent.extras?.getSerializable("data") as? HashMap<String, String>)!!
        documentNumber = data["documentNumber"] ?: ""
        dateOfBirth = data["dateOfBirth"] ?: ""
        dateOfExpiry = data["dateOfExpiry"] ?: ""

        binding.helpLayout.title.apply {
            text = getString(R.string.uq_read_omn_id_help_page_title)
            isAllCaps = false
        }
        binding.helpLayout.description.apply {
            text = HtmlCompat.fromHtml(
                getString(R.string.uq_read_omn_id_help_page_description).replace("/n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.helpLayout.animationView.setImageResource(R.raw.uq_animation_read_id_nfc)

        val btnRight = findViewById<TextView>(R.id.btnRight)
            .apply {
                text = getString(R.string.uq_read_omn_id_skip_nfc)
                setOnClickListener {
                    onSkipButtonClicked()
                }
            }
        findViewById<ImageButton>(R.id.btnBack)
            .apply {
                setOnClickListener {
                    onBackButtonClicked()
                }
            }

        // When reading is forced the skip button starts hidden; showForceReadingTimeoutDialog
        // shows it again after a timeout.
        if(document.readingConfiguration?.forceReading == true
            || document.readingConfiguration?.forceReadingIfSupported == true) {
            btnRight.visibility = View.GONE
        }
    }

    private fun onQuitConfirmed() {
        dialog = null
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onDialogCancelled(dialogInterface: DialogInterface) {
        dialog = null
        dialogInterface.dismiss()
    }

    private fun onTryAgainClicked(dialogInterface: DialogInterface) {
        dialog = null
        dialogInterface.dismiss()
    }

    private fun onSkipClicked() {
        dialog = null
        // Skipping clicks the toolbar's right button so that it follows the same path as that
        // button's own click listener.
        binding.toolbar.btnRight.callOnClick()
    }

    private fun onOpenNfcSettingsClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // The launcher result is ignored; onResume checks the NFC state again when the user comes
        // back.
        nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    private fun onSkipButtonClicked() {
        setResult(RESULT_FIRST_USER)
        finish()
    }

    private fun onBackButtonClicked() {
        onBackPressed()
    }

    private fun updateProgress(newValue: Int) {
        runOnUiThread {
            advanceProgressBar(newValue)
        }
    }

    private fun advanceProgressBar(value: Int) {
        // Maps a raw step to a bar number: 8 / 1.6 = 5.0 gives bar 5 (index 4), 3 / 1.6 = 1.875
        // rounds to bar 2, and 10 / 1.6 = 6.25 rounds to 6, then is capped at 5.
        val newValue = round(value / 1.6).toInt()
        var percentage = newValue
        if (percentage > progressBars.size) percentage = progressBars.size
        // Only the bar for the current step turns green; bars lit by earlier steps stay green
        // until a new tag resets them.
        progressBars[percentage - 1].setImageResource(R.drawable.uq_core_progress_green)
    }

    /** The chip reader's progress report (PassportCardReader): it is handed each step read. */
    fun interface ProgressCallback {
        /**
         * The Int passed in is the raw step that advanceProgressBar divides by 1.6 to choose a
         * bar.
         */
        operator fun invoke(step: Int)
    }
}
