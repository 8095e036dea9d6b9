/*
 * Reads an ID document's chip over NFC and sends its data groups on. While the activity is
 * resumed, it registers for IsoDep tags through foreground dispatch. Each tag arrives in
 * onNewIntent and is read on the IO dispatcher, lighting a five-bar progress row from the reader's
 * callback, and then readIdData posts the DG11, DG13 and DG18 files through PostReadId. Failures
 * are sorted into chip validation failure, BAC authentication failure and other errors, and each
 * one gets its own trace, dialog or short-lived error view. A forced-reading countdown is paused
 * during each read and resumed afterwards. The single dialog field holds the dialog on screen, and
 * the flag-based listener classes at the end route each button to a top-level handler.
 */
package io.talbevo.sdk.reader.sau.id.view

import android.annotation.SuppressLint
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
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import io.talbevo.sdk.NfcActivityBinding
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.IdData3
import io.talbevo.sdk.NfcChipReader
import io.talbevo.sdk.PostDataErrorHandler
import io.talbevo.sdk.PostReadId
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.SaudiIdReader
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.MultipartPart
import java.util.HashMap
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifImageView

@SuppressLint("SetTextI18n")
class NFCActivity : TalbevoBaseActivity() {

    companion object {
        const val initialStatus = 0
    }

    /**
     * Back while the tracked dialog is showing falls through to the default behaviour; otherwise
     * it asks for confirmation, where yes (flag 1) finishes with RESULT_CANCELED and no (flag 2)
     * only clears and dismisses the dialog.
     */
    override fun onBackPressed() {
        if (dialog?.isShowing == true) {
            super.onBackPressed()
        } else {
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_error_quit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.uq_yes, NfcDialogClickListener(1, this))
                .setNegativeButton(R.string.uq_no, NfcDialogClickListener(2, this))
                .show()
        }
    }

    lateinit var binding: NfcActivityBinding
    lateinit var document: Document
    var documentNumber: String = ""
    lateinit var sharedPreferences: PreferenceStore
    lateinit var postReadId: PostReadId
    lateinit var errorLogger: ErrorLogger
    /**
     * Holds the five bar views in order, so bar1 is index 0; highlightProgressBar indexes into it
     * and onNewIntent greys every entry before each read.
     */
    lateinit var progressBars: Array<ImageView>
    /**
     * Its result is ignored: on return from the settings screen, onResume runs again and checks
     * the adapter state afresh.
     */
    lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Latest step reported by the chip reader, written on the IO thread before the UI update is
     * posted.
     */
    var progress: Int = 0
    /**
     * One slot for whichever dialog is currently on screen; the click handlers set it back to null
     * and onDestroy dismisses whatever it still holds.
     */
    var dialog: Dialog? = null
    /**
     * Null unless forced reading has a positive timeout; showTimeoutDialog also resets it to null
     * once it has fired.
     */
    var timer: CountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = TalbevoSDK.appContainer.sharedPreferences
        errorLogger = TalbevoSDK.appContainer.errorLogger
        val componentNetworkManager = TalbevoSDK.appContainer.networkManager
        val nfcClientApi = SaudiIdReader(networkManager = componentNetworkManager)
        postReadId = PostReadId(nfcClientApi)
        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        nfcSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // nothing to do
        }
        val sessionId: String =
            sharedPreferences.getString("key_session_id") ?: ""
        val event = Trace(
            sessionId = sessionId,
            category = TraceCategory.ENROLLMENT,
            event = TraceEvent.VIEW,
            status = TraceStatus.SUCCESS,
            page = TracePage.READ,
            document = DocumentType.SAU_ID
        )
        // Sends the VIEW trace for the read page before any layout is built, using an empty
        // session id when none is stored.
        TraceLog.get().execute(event)

        binding = NfcActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressBars = arrayOf(
            binding.bar1, binding.bar2, binding.bar3, binding.bar4, binding.bar5
        )
        // The document has to be assigned before setupHelpPage and the timer check, since both
        // read its readingConfiguration.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document
        setupHelpPage()
        val readingTimeoutInSeconds = document.readingConfiguration?.timeoutInSeconds
        val forceReading =
            document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true
        // A countdown runs only when the timeout is positive and either force flag is set: timeout
        // 30 with forceReading gives a 30-second timer, while timeout 0 or no force flag gives
        // none.
        if (readingTimeoutInSeconds != null && readingTimeoutInSeconds > 0 && forceReading) {
            timer = CountdownTimer(readingTimeoutInSeconds) {
                showTimeoutDialog()
            }
            timer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a pending timeout from building a dialog on a destroyed activity,
        // and dismissing the tracked dialog keeps its window from outliving the activity.
        timer?.cancel()
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only tech-discovered intents carry a tag for this flow, because foreground dispatch is
        // set up with a tech list and no intent filters.
        if (NfcAdapter.ACTION_TECH_DISCOVERED != intent.action) {
            return
        }
        val tag = intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)!!
        // The chip is reached through ISO-DEP, so any tag without that technology is ignored and
        // the current screen stays unchanged.
        if (!tag.techList.contains("android.nfc.tech.IsoDep")) {
            return
        }
        // Each new tap starts from grey bars, and the timer is paused so that it cannot expire
        // while a read is running.
        progressBars.forEach { it.setImageResource(R.drawable.uq_core_progress_gray) }
        timer?.pause()
        binding.successView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.progressView.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val sessionId: String =
                    sharedPreferences.getString("key_session_id") ?: ""
                val event = Trace(
                    sessionId = sessionId,
                    category = TraceCategory.ENROLLMENT,
                    event = TraceEvent.START,
                    status = TraceStatus.SUCCESS,
                    page = TracePage.READ,
                    document = DocumentType.SAU_ID
                )
                TraceLog.get().execute(event)

                // documentNumber comes from the "data" extra parsed in setupHelpPage; the callback
                // runs off the main thread, so updateProgress posts the change to the UI thread.
                val idData = NfcChipReader.readChip(tag, documentNumber) {
                    progress = it
                    updateProgress(progress)
                }
                readIdData(idData)
            } catch (ex: Exception) {
                // The progress view is hidden first so that hideErrorView, which resumes the timer
                // only when progress and success views are both gone, can resume it later.
                runOnUiThread { hideProgressView(this@NFCActivity) }
                if (ex is ChipValidationFailedException) {
                    val sessionId: String =
                            sharedPreferences.getString("key_session_id") ?: ""
                    val event = Trace(
                        sessionId = sessionId,
                        category = TraceCategory.ENROLLMENT,
                        event = TraceEvent.COMPLETE,
                        status = TraceStatus.FAILURE,
                        page = TracePage.READ,
                        document = DocumentType.SAU_ID,
                        statusCode = TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                        errorMessage = ex.message
                    )
                    TraceLog.get().execute(event)

                    // A failed chip validation ends the flow through finishWithError instead of
                    // offering another tap.
                    finishWithError(ReadingError.CHIP_VALIDATION_FAILED, null)
                } else {
                    // walk down to the root cause of the failure
                    var c: Throwable? = ex
                    // Follows the cause chain to its end, stopping at a throwable whose cause is
                    // itself. For example, a wrapper around an IOException ends at the
                    // IOException.
                    while (c?.cause != null && c.cause != c) c = c.cause
                    // Root causes other than IOException and TagLostException are sent to the
                    // error logger, while those two are only traced as a disconnected document.
                    if (c !is IOException && c !is TagLostException) {
                        errorLogger.logError(
                            getToken(),
                            Log.getStackTraceString(ex),
                            "SAU ID reader: error while fetching nfc data"
                        )
                    } else {
                        val sessionId: String =
                            sharedPreferences.getString("key_session_id") ?: ""
                        val event = Trace(
                            sessionId = sessionId,
                            category = TraceCategory.ENROLLMENT,
                            event = TraceEvent.COMPLETE,
                            status = TraceStatus.FAILURE,
                            page = TracePage.READ,
                            document = DocumentType.SAU_ID,
                            statusCode = TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                            errorMessage = null
                        )
                        TraceLog.get().execute(event)
                    }
                    // A BAC authentication failure leads to the mismatch dialog, which ends the
                    // activity, while every other error shows the temporary error view so the user
                    // can tap again.
                    if (ex is BACAuthenticationException) {
                        runOnUiThread { showDataMismatchDialog(this@NFCActivity) }
                    } else {
                        runOnUiThread { showErrorView(this@NFCActivity) }
                    }
                }
            }
        }
    }

    fun showTimeoutDialog() {
        // Setting the timer to null means hideErrorView has nothing to resume after the timeout
        // has fired.
        timer = null
        // The toolbar's right text is made visible before the dialog appears, and the skip button
        // (flag 4) later triggers its click handler; try again (flag 3) only clears and dismisses
        // the dialog.
        binding.toolbar.rightText.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_sau_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(
                R.string.uq_read_sau_id_force_reading_timeout_try_again,
                NfcDialogClickListener(3, this)
            )
            .setNegativeButton(
                R.string.uq_read_sau_id_force_reading_timeout_skip,
                NfcDialogClickListener(4, this)
            )
            .show()
    }

    public override fun onPause() {
        super.onPause()
        // Dispatch is turned off when paused and on again in onResume, since foreground dispatch
        // is only allowed while the activity is in the foreground.
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
    }

    public override fun onResume() {
        super.onResume()
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            val nfcAdapter = NfcAdapter.getDefaultAdapter(applicationContext)
            if (nfcAdapter?.isEnabled == true) {
                // SINGLE_TOP makes the tag intent come back to this same instance through
                // onNewIntent instead of starting a new activity.
                val intent = Intent(applicationContext, NFCActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                // On Android 12 and later the PendingIntent must be mutable so that the system can
                // add the tag extras to it; the tech list limits dispatch to IsoDep tags.
                NfcAdapter.getDefaultAdapter(this)?.enableForegroundDispatch(
                    this, PendingIntent.getActivity(
                        this, 0, intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    ),
                    null, arrayOf(arrayOf("android.nfc.tech.IsoDep"))
                )
            } else {
                // The negative button means skip when reading isn't forced, and quit when it is;
                // the positive button (flag 0) opens the NFC settings screen.
                val skippable =
                    !(document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true)
                // Any earlier dialog is dismissed first, so repeated resumes with NFC off do not
                // stack dialogs.
                dialog?.dismiss()
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_sau_id_error_nfc_disabled)
                    .setPositiveButton(getString(android.R.string.ok), NfcDialogClickListener(0, this))
                    .setNegativeButton(
                        if (skippable) R.string.uq_read_sau_id_skip else R.string.uq_quit
                    ) { dialogInterface, which ->
                        onNfcDisabledCancelClick(skippable, this, dialogInterface, which)
                    }
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        } else {
            // A device with no NFC adapter ends with RESULT_FIRST_USER, the same result the skip
            // paths return.
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    private suspend fun readIdData(idData: IdData3) {
        try {
            // DG13 may be absent and is sent as an empty byte array, while DG11 and DG18 are read
            // without a null check.
            val dg13Encoded = idData.dG13File?.encoded ?: byteArrayOf()

            val token = getToken()

            val dg11 = MultipartPart("dg11", "dg11", "*/*", idData.dG11File.encoded)
            val dg13 = MultipartPart("dg13", "dg13", "*/*", dg13Encoded)
            val dg18 = MultipartPart("dg18", "dg18", "*/*", idData.dG18File.encoded)
            // Runs on the caller's dispatcher (IO from onNewIntent); only the success animation
            // and the error handler switch to Main.
            postReadId.saudiIdReader.handle(token, dg11, dg13, dg18)
            withContext(Dispatchers.Main) {
                showSuccessAnimation(this@NFCActivity)
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                PostDataErrorHandler(this@NFCActivity, exception)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupHelpPage() {
        // The "data" extra must be a String-to-String HashMap, or the non-null assertion throws; a
        // missing documentNumber key becomes an empty string.
        val id: HashMap<String, String> =
            (intent.extras?.getSerializable("data") as? HashMap<String, String>)!!
        documentNumber = id["documentNumber"] ?: ""
        binding.helpLayout.titleText.apply {
            text = getString(R.string.uq_read_sau_id_help_page_title)
            isAllCaps = false
        }
        binding.helpLayout.descriptionText.apply {
            // The string resource marks line breaks with the literal "/n", which is turned into
            // <br> before HTML parsing.
            text = Html.fromHtml(
                getString(R.string.uq_read_sau_id_help_page_description).replace(
                    "/n",
                    "<br>"
                ),
                Html.FROM_HTML_MODE_COMPACT
            )
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.helpLayout.imageView.setImageResource(R.raw.uq_animation_read_id_nfc)
        findViewById<TextView>(R.id.btnRight).apply {
            text = getString(R.string.uq_read_sau_id_skip_nfc)
            setOnClickListener(NfcViewClickListener(0, this@NFCActivity))
        }
        findViewById<ImageButton>(R.id.btnBack)
            .setOnClickListener(NfcViewClickListener(1, this@NFCActivity))
        val forceUserToReadNfc =
            document.readingConfiguration?.forceReading == true || document.readingConfiguration?.forceReadingIfSupported == true
        // When reading is forced, the skip button is hidden, so the user can only leave through
        // back or the timeout dialog.
        if (forceUserToReadNfc) {
            findViewById<TextView>(R.id.btnRight).visibility = View.GONE
        }
    }

    private fun updateProgress(value: Int) {
        // Called from the reader callback on a background thread, so the view change is posted to
        // the UI thread.
        runOnUiThread { highlightProgressBar(value, this@NFCActivity) }
    }

    private fun hideProgressView(activity: NFCActivity) {
        activity.binding.progressView.visibility = View.GONE
    }

    private fun showDataMismatchDialog(activity: NFCActivity) {
        val alertView = activity.layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        val title = alertView.findViewById<TextView>(R.id.title)
        title.text = activity.getString(R.string.uq_read_sau_id_error_data_mismatch_title)
        val description = alertView.findViewById<TextView>(R.id.description)
        description.text = activity.getString(R.string.uq_read_sau_id_error_data_mismatch)
        val okButton = alertView.findViewById<Button>(R.id.btnContinue)
        // Flag 2 maps to onDialogSkipClick, so acknowledging a mismatch finishes with
        // RESULT_FIRST_USER, the same result as skipping.
        okButton.setOnClickListener(NfcViewClickListener(2, activity))
        okButton.text = activity.getString(R.string.uq_ok)
        val okDialog = Dialog(activity, R.style.uq_dialog_theme)
        okDialog.setContentView(alertView)
        okDialog.setCancelable(false)
        okDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Stored in the shared dialog field, so onBackPressed treats it as showing and onDestroy
        // dismisses it.
        dialog = okDialog
        dialog?.show()
    }

    private fun showErrorView(activity: NFCActivity) {
        activity.binding.errorView.visibility = View.VISIBLE
        // The error view stays visible for 2500 ms and is then hidden on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ activity.hideErrorView() }, 2500)
    }

    private fun hideErrorView() {
        binding.errorView.visibility = View.GONE
        // the timer only resumes when no reading result is on screen
        if (binding.progressView.visibility == View.GONE && binding.successView.visibility == View.GONE) {
            timer?.resume()
        }
    }
}

/**
 * Clamps the reported step to the bar count and lights one bar green. For example, value 3 lights
 * bar3 (index 2), and value 8 lights bar5 (index 4). Earlier bars stay green until the next tap
 * resets them.
 */
private fun highlightProgressBar(value: Int, activity: NFCActivity) {
    val step =
        if (value > activity.progressBars.size) activity.progressBars.size else value
    activity.progressBars[step - 1].setImageResource(R.drawable.uq_core_progress_green)
}

private fun onSkipClick(activity: NFCActivity, view: View?) {
    activity.setResult(Activity.RESULT_FIRST_USER)
    activity.finish()
}

private fun onBackClick(activity: NFCActivity, view: View?) {
    activity.onBackPressed()
}

/**
 * Clears the dialog field before finishing, so onDestroy finds nothing left to dismiss.
 */
private fun onDialogSkipClick(activity: NFCActivity, view: View?) {
    activity.dialog?.dismiss()
    activity.dialog = null
    activity.setResult(Activity.RESULT_FIRST_USER, Intent())
    activity.finish()
}

private fun onDismissClick(activity: NFCActivity, dialogInterface: DialogInterface, i: Int) {
    activity.dialog = null
    dialogInterface.dismiss()
}

private fun onTimeoutSkipClick(activity: NFCActivity, di: DialogInterface, i: Int) {
    activity.dialog = null
    // Passes the skip on to the toolbar's right text click handler, which showTimeoutDialog made
    // visible.
    activity.binding.toolbar.rightText.callOnClick()
}

private fun onCancelClick(activity: NFCActivity, di: DialogInterface, i: Int) {
    activity.dialog = null
    activity.setResult(Activity.RESULT_CANCELED)
    activity.finish()
}

/**
 * The dialog field still holds this dismissed dialog; onResume dismisses it again before it builds
 * a new one.
 */
private fun onOpenNfcSettingsClick(activity: NFCActivity, dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
    activity.nfcSettingsLauncher.launch(Intent("android.settings.NFC_SETTINGS"))
}

private fun onNfcDisabledCancelClick(
    skippable: Boolean,
    activity: NFCActivity,
    dialogInterface: DialogInterface,
    i: Int
) {
    dialogInterface.dismiss()
    // A skippable read returns RESULT_FIRST_USER like the other skip paths; a forced read returns
    // RESULT_CANCELED like quitting.
    if (skippable) {
        activity.setResult(Activity.RESULT_FIRST_USER)
    } else {
        activity.setResult(Activity.RESULT_CANCELED)
    }
    activity.finish()
}

/**
 * Flag 0 skips, flag 1 acts as back and flag 2 ends the mismatch dialog; any other flag does
 * nothing.
 */
class NfcViewClickListener(private val flag: Int, private val activity: NFCActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (flag) {
            0 -> onSkipClick(activity, v)
            1 -> onBackClick(activity, v)
            2 -> onDialogSkipClick(activity, v)
        }
    }
}

/**
 * Flags 0 to 4 map to open settings, quit, dismiss, dismiss and timeout skip. The non-null
 * assertions rely on the framework passing the clicked dialog.
 */
class NfcDialogClickListener(private val flag: Int, private val activity: NFCActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        when (flag) {
            0 -> onOpenNfcSettingsClick(activity, p0!!, p1)
            1 -> onCancelClick(activity, p0!!, p1)
            2 -> onDismissClick(activity, p0!!, p1)
            3 -> onDismissClick(activity, p0!!, p1)
            4 -> onTimeoutSkipClick(activity, p0!!, p1)
        }
    }
}
