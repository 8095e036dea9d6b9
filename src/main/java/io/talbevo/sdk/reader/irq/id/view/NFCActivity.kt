/*
 * Drives one IRQ ID chip read over NFC. The document and the access values come from the launching
 * intent. Foreground dispatch for IsoDep tags is registered while resumed, and each discovered tag
 * goes to OnNewIntentCoroutine on the IO dispatcher. That reader reports progress through
 * updateProgress and then calls readChip, which uploads the data groups and returns to the main
 * thread to show success or the mismatch dialog. The optional countdown timer and the single
 * dialog field are shared with OnNewIntentCoroutine, which pauses and resumes the timer around a
 * read.
 */
package io.talbevo.sdk.reader.irq.id.view

import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.provider.Settings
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
import io.talbevo.sdk.PassportData
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.IrqIdReader
import io.talbevo.sdk.IrqNfcActivityTask
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.NfcReaderBinding
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.R
import io.talbevo.sdk.ReaderRepositoryUseCase2
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.core.domain.model.DocumentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

internal class NFCActivity : TalbevoBaseActivity() {

    companion object {

        /**
         * Passed to setResult when the user confirms quitting; 0 is the value of RESULT_CANCELED,
         * so quitting reports a cancel.
         */
        private const val defaultCode: Int = 0
    }

    private lateinit var nfcReaderId: ReaderRepositoryUseCase2

    lateinit var binding: NfcReaderBinding
    /**
     * The five step indicators in order; setActiveProgressBar turns one green per progress update
     * and onNewIntent resets them all to gray.
     */
    internal lateinit var progressBars: Array<ImageView>
    /**
     * Holds whichever dialog is currently shown (quit, timeout, NFC-disabled or mismatch) so
     * onBackPressed, onResume and onDestroy can test or dismiss it; button handlers reset it to
     * null as they close it.
     */
    var dialog: Dialog? = null

    private lateinit var document: Document
    lateinit var errorLogger: ErrorLogger


    /**
     * Access values filled from the "data" extra in setUpViews and handed, in this order, to the
     * chip reader; a missing key leaves an empty string.
     */
    var documentNumber: String = ""
    var dateOfBirth: String  = ""
    var dateOfExpiry: String = ""

    /**
     * Created only when the document forces reading and has a positive timeout, otherwise null,
     * which is why every use goes through a safe call.
     */
    var timeoutTimer: CountdownTimer? = null

    lateinit var sharedPreferences: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appContainer = TalbevoSDK.appContainer
        sharedPreferences = appContainer.preferenceStore
        errorLogger = appContainer.errorLogger
        nfcReaderId = ReaderRepositoryUseCase2(IrqIdReader(appContainer.networkManager))
        // The settings screen's result is ignored because onResume runs again on return and
        // rechecks whether NFC is enabled.
        nfcSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // nothing to do
        }
        val session = sharedPreferences.getString("key_session_id").orEmpty()
        Trace.send(
            Trace(
                sessionId = session,
                category = TraceCategory.ENROLLMENT,
                event = TraceEvent.VIEW,
                status = TraceStatus.SUCCESS,
                page = TracePage.READ,
                documentType = DocumentType.IRQ_ID
            )
        )

        binding = NfcReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressBars = arrayOf(
            binding.bar1, binding.bar2, binding.bar3,
            binding.bar4, binding.bar5
        )


        // The document extra is required: a missing or non-Document value makes this cast throw
        // during creation.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document

        // Must come after the document is assigned, since setUpViews reads its reading
        // configuration.
        setUpViews()

        val timeoutInSeconds: Number? = document.readingConfiguration?.timeoutInSeconds
        val doNotSkipNfc = (document.readingConfiguration?.forceReading ?: false) ||
                           (document.readingConfiguration?.forceReadingIfSupported ?: false)

        // No timer starts unless the timeout is positive and reading is forced; for example,
        // timeoutInSeconds 30 with both force flags false leaves timeoutTimer null.
        if (timeoutInSeconds == null ||
            timeoutInSeconds.toInt() <= 0 ||
            !doNotSkipNfc
        ) return

        val timer = IrqNfcActivityTask(this)
        // The timeout becomes whole seconds as a Long, so a fractional Number such as 12.7 is
        // truncated to 12.
        timeoutTimer = CountdownTimer(timeoutInSeconds.toInt().toLong(), timer)
        timeoutTimer?.start()
    }

    /**
     * Dropping the timer reference makes later pause, resume and cancel calls through it do
     * nothing; the cancel button is made visible so the skip choice can trigger it.
     */
    fun showTimeoutDialog() {
        this.timeoutTimer = null

        binding.toolbarButtonsHolder.cancelButton.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_irq_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_irq_id_force_reading_timeout_try_again) { dialogInterface, f ->
                this.dialog = null
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.uq_read_irq_id_force_reading_timeout_skip) { dialogInterface, f ->
                this.dialog = null
                // Skipping reuses the cancel button's click handler, so the outcome is whatever
                // that button does.
                binding.toolbarButtonsHolder.cancelButton.callOnClick()
            }.show()
    }

    override fun onBackPressed() {
        // An open help fragment takes precedence: back only closes it.
        val fragment = supportFragmentManager.findFragmentByTag("help_fragment")
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.commit()
            return
        }
        // While another dialog is showing, back falls through to the default behaviour; otherwise
        // a non-cancelable quit confirmation replaces the dialog field.
        if (dialog?.isShowing == true) {
            super.onBackPressed()
        } else {
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.uq_error_quit_message)
                .setCancelable(false)
                .setPositiveButton(R.string.uq_yes) { dialogInterface, i ->
                    this.dialog = null
                    setResult(defaultCode)
                    finish()
                }
                .setNegativeButton(R.string.uq_no) { dialogInterface, i ->
                    this.dialog = null
                    dialogInterface.dismiss()
                }.show()
        }
    }

    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer and dismissing a visible dialog keep timer callbacks and dialog
        // windows from outliving the activity.
        timeoutTimer?.cancel()
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            currentDialog.dismiss()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only tech-discovered intents from the foreground dispatch set up in onResume are
        // handled; the tag extra is assumed present and a missing one throws.
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val tag = intent.extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)!!
            val techList = tag.techList
            val hasTechIsoDep = techList.contains(android.nfc.tech.IsoDep::class.java.name)
            // Tags without IsoDep are ignored, leaving the current view and the timer untouched.
            if (!hasTechIsoDep) return
            progressBars.forEach { it.setImageResource(R.drawable.uq_core_progress_gray) }
            // The timer is paused for the read; OnNewIntentCoroutine resumes it after an error
            // once neither the progress nor the success view is visible.
            timeoutTimer?.pause()
            binding.successView.visibility = View.GONE
            binding.errorView.visibility = View.GONE
            binding.progressView.visibility = View.VISIBLE

            // Reading and uploading block, so they run on IO; the UI changes inside them switch
            // back through runOnUiThread or withContext(Main).
            lifecycleScope.launch(Dispatchers.IO) {
                onReadChipSuspended(tag)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch may only be active while the activity is resumed, so it is turned
        // off here and registered again in onResume.
        NfcAdapter.getDefaultAdapter(this)
            ?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()

        // Three outcomes: no NFC hardware finishes with RESULT_FIRST_USER, enabled NFC registers
        // foreground dispatch, and disabled NFC shows a dialog offering settings or leaving.
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled == true) {
                with(NfcAdapter.getDefaultAdapter(this)) {
                    if (this != null) {
                        val pendingIntent = PendingIntent.getActivity(
                            this@NFCActivity,
                            0,
                            Intent(applicationContext, NFCActivity::class.java).apply {
                                // SINGLE_TOP delivers the tag intent to onNewIntent of this
                                // instance instead of starting a new activity.
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            },
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // From Android 12 a PendingIntent must declare mutability; it is
                                // mutable so the system can add the tag extras when it fires.
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            } else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        // A null intent filter with this tech list limits dispatch to tags that
                        // support IsoDep.
                        enableForegroundDispatch(
                            this@NFCActivity,
                            pendingIntent,
                            null,
                            arrayOf(arrayOf(android.nfc.tech.IsoDep::class.java.name))
                        )
                    }
                }
            } else {
                var isSkippable = true
                // Forced reading turns the negative button into a quit returning RESULT_CANCELED;
                // otherwise it is a skip returning RESULT_FIRST_USER.
                if ((document.readingConfiguration?.forceReading ?: false) || (document.readingConfiguration?.forceReadingIfSupported ?: false)) {
                    isSkippable = false
                }
                // Any earlier dialog is dismissed first because onResume can run repeatedly, for
                // example after returning from NFC settings.
                dialog?.dismiss()
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.uq_read_irq_id_error_nfc_disabled)
                    .setPositiveButton(getString(android.R.string.ok)) { dialogInterface, i ->
                        dialogInterface.dismiss()
                        // opens setting;
                        nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))

                    }
                    .setNegativeButton(
                        if (isSkippable) R.string.uq_read_irq_id_skip
                        else R.string.uq_quit
                    ) { dialogInterface, i ->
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
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }

    /**
     * Called from the reader's background thread through ProgressCallback, so the bar change is
     * posted to the UI thread.
     */
    fun updateProgress(progress: Int) {
        runOnUiThread {
            setActiveProgressBar(progress)
        }
    }

    private val onReadChipSuspended = OnNewIntentCoroutine(this)

    /**
     * Highlight the next progress bar
     */
    private fun setActiveProgressBar(progress: Int) {

        // Maps a raw progress count to a bar: position = round(progress / 1.3), then index
        // position - 1, clamped to the last bar. For example, 4 gives 3.08, rounded to 3, index 2;
        // 9 gives 6.92, rounded to 7, which exceeds 5 and selects index 4.
        var position = Math.rint(progress / 1.3).toInt()

        val selectedProgressBarPosition = if (position > progressBars.size) {
            position = progressBars.size
            progressBars.size - 1
        } else {
            position - 1
        }

        progressBars[selectedProgressBarPosition].setImageResource(R.drawable.uq_core_progress_green)
    }

    /**
     * Latest value from ProgressCallback, set before the bar update is posted.
     */
    internal var progress = 0

    /**
     * Runs on the IO coroutine started by OnNewIntentCoroutine. Each of the six chip files becomes
     * a multipart part with matching name and filename, and all go in one readIrqId call with the
     * token; any exception from the token or the upload ends in the mismatch dialog rather than
     * the error view.
     */
    suspend fun readChip(chip: PassportData) {

        try {
            val token = getToken()
            val dg1 = MultipartPart(name = "dg1", filename = "dg1", contentType = "*/*", bytes = chip.dG1File)
            val dg2 = MultipartPart("dg2", "dg2", "*/*", chip.dG2File)
            val dg11 = MultipartPart("dg11", "dg11", "*/*", chip.dG11File)
            val dg12 = MultipartPart("dg12", "dg12", "*/*", chip.dG12File)
            val dg14 = MultipartPart("dg14", "dg14", "*/*", chip.dG14File)
            val sod = MultipartPart("sod", "sod", "*/*", chip.sodFile)
            nfcReaderId.readerRepository.readIrqId(token, dg1, dg2, dg11, dg12, dg14, sod)
            // View changes must happen on the main thread, hence the switch after the blocking
            // upload.
            withContext(Dispatchers.Main) {
                showChipData()
            }
        } catch (se: Exception) {
            se.message
            withContext(Dispatchers.Main) {
                postDataFailure(se)
            }
        }
    }

    private fun setUpViews() {
        // The "data" extra must be a map; a missing or differently typed extra throws here.
        val data = (intent.extras?.getSerializable("data") as? HashMap<String, String?>)!!



        documentNumber = data["documentNumber"] ?: ""
        dateOfBirth = data["dateOfBirth"] ?: ""
        dateOfExpiry = data["dateOfExpiry"] ?: ""

        binding.helpLayout.title.text = getString(R.string.uq_read_irq_id_help_page_title)
        binding.helpLayout.title.isAllCaps = false
        // The help string marks line breaks with the literal characters /n; they become <br> so
        // fromHtml renders them as breaks.
        binding.helpLayout.description.text = HtmlCompat.fromHtml(
            getString(R.string.uq_read_irq_id_help_page_description).replace(
                "/n",
                "<br>"
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.helpLayout.description.gravity = Gravity.CENTER_HORIZONTAL

        binding.helpLayout.image.setImageResource(R.raw.uq_animation_read_id_nfc)

        // Skip finishes with RESULT_FIRST_USER, the same result used for missing NFC hardware and
        // for the mismatch dialog's continue button.
        findViewById<TextView>(R.id.btnRight)
            .apply {
                text = getString(R.string.uq_read_irq_id_skip_nfc)
                setOnClickListener {
                    setResult(RESULT_FIRST_USER)
                    finish()
                }
            }

        findViewById<ImageButton>(R.id.btnBack)
            .setOnClickListener {
                onBackPressed()
            }

        val doNotSkipNfc = (document.readingConfiguration?.forceReading ?: false) || (document.readingConfiguration?.forceReadingIfSupported ?: false)
        // When reading is forced the skip button is hidden, so the user cannot skip from this
        // screen.
        if (doNotSkipNfc) {
            findViewById<TextView>(R.id.btnRight).visibility = View.GONE
        }

    }

    /**
     * The help layout is hidden along with the progress view, leaving only the success view on
     * screen.
     */
    private fun showChipData() {
        binding.progressView.visibility = View.GONE
        binding.helpLayout.root.visibility = View.GONE
        binding.successView.visibility = View.VISIBLE
    }

    /**
     * The exception is not inspected: every upload failure is presented as a data mismatch.
     */
    private fun postDataFailure(se: Exception) {
        binding.progressView.visibility = View.GONE
        binding.helpLayout.root.visibility = View.GONE
        binding.successView.visibility = View.GONE
        showDataMismatchDialog()
    }

    /**
     * Show data mismatch dialog
     */
    fun showDataMismatchDialog() {
        // Built from a custom layout with a transparent window background and made non-cancelable,
        // so its continue button, which finishes with RESULT_FIRST_USER and an empty Intent, is
        // the way out.
        val dialogView = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        dialogView.findViewById<TextView>(R.id.title).text = getString(R.string.uq_read_irq_id_error_data_mismatch_title)
        dialogView.findViewById<TextView>(R.id.description).text = getString(R.string.uq_read_irq_id_error_data_mismatch)
        dialogView.findViewById<Button>(R.id.btnContinue).apply {
            setOnClickListener {
                dialog?.dismiss()
                dialog = null
                setResult(RESULT_FIRST_USER, Intent())
                finish()
            }
            text = getString(R.string.uq_ok)
        }
        val mismatchDialog = Dialog(this, R.style.uq_dialog_theme).apply {
            setContentView(dialogView)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog = mismatchDialog
        mismatchDialog.show()
    }

}
