/*
 * Runs the screen that reads an ID card chip over NFC. It takes a Document and a map holding the
 * document number, date of birth and date of expiry from the launching intent. While resumed, it
 * routes IsoDep tag discoveries to itself through foreground dispatch and hands each tag to a
 * ReadingTask on the IO dispatcher. That task reports progress back into five bar images, and on
 * success the chip sections are uploaded before the success view appears. Skip and continue paths
 * return RESULT_FIRST_USER and a confirmed quit returns RESULT_CANCELED, while the shared dialog
 * field holds whichever alert is open so handlers, back handling and onDestroy can close it.
 */
package io.talbevo.sdk.reader.qat.id.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import io.talbevo.sdk.R
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.CountdownTimer
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.ErrorLogger
import io.talbevo.sdk.QatIdNetworkSource
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.MultipartPart
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.UqReadQatIdActivityReaderBinding
import io.talbevo.sdk.IdData2
import io.talbevo.sdk.ScannerHelpBinding
import io.talbevo.sdk.ToolbarBinding
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.PostToUiAction
import io.talbevo.sdk.ReaderUseCase3

import kotlin.math.round

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.droidsonroids.gif.GifImageView

class NFCActivity : TalbevoBaseActivity() {

    internal companion object {
        /**
         * Has the same value as Activity.RESULT_CANCELED, so a quit from the non-skippable
         * NFC-disabled dialog reports a cancel to the caller.
         */
        internal const val resultCanceledCode = 0

        @Suppress("UNUSED_PARAMETER")
        private fun onSkipClicked(activity: NFCActivity, v: View?) {
            // Skip paths in these files return RESULT_FIRST_USER, which keeps them apart from the
            // RESULT_CANCELED of a confirmed quit.
            activity.setResult(Activity.RESULT_FIRST_USER)
            activity.finish()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onBackClicked(activity: NFCActivity, v: View?) {
            // Routing through onBackPressed gives the toolbar back button the same help-closing
            // and quit-confirmation behaviour as the system back key.
            activity.onBackPressed()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCancelReadingConfirmed(
            activity: NFCActivity,
            dialog: DialogInterface,
            whichButton: Int
        ) {
            // Clearing the field first keeps onBackPressed and onDestroy from acting on a dialog
            // that is closing along with the activity.
            activity.dialog = null
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onTryAgainClicked(
            activity: NFCActivity,
            dialog: DialogInterface,
            whichButton: Int
        ) {
            // Only the dialog closes and the reading screen stays, so the next tag discovery
            // starts another attempt; the countdown is not restarted because showTimeoutDialog
            // already dropped it.
            activity.dialog = null
            dialog.dismiss()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onDialogDismissClicked(
            activity: NFCActivity,
            dialog: DialogInterface,
            whichButton: Int
        ) {
            activity.dialog = null
            dialog.dismiss()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onNfcDisabledOptionClicked(
            isSkippable: Boolean,
            activity: NFCActivity,
            dialog: DialogInterface,
            whichButton: Int
        ) {
            dialog.dismiss()
            // A skippable step ends with the skip result, while a forced one can only end as a
            // cancel.
            if (isSkippable) {
                activity.setResult(Activity.RESULT_FIRST_USER)
            } else {
                activity.setResult(resultCanceledCode)
            }
            activity.finish()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun openNfcSettings(activity: NFCActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The launcher's callback is empty; NFC state is checked again in onResume when the
            // settings screen returns.
            activity.nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onTimeoutSkipClicked(activity: NFCActivity, dialog: DialogInterface, which: Int) {
            activity.dialog = null
            // Triggers the toolbar skip button's own listener, which showDataFromExtras wires to
            // onSkipClicked; showTimeoutDialog makes that button visible before this can run.
            activity.binding.toolbar.btnRight.callOnClick()
        }

        /**
         * Only the bar at the computed position is turned green on each call; lower bars keep the
         * green from earlier calls until onNewIntent resets them to gray. For example progress 4
         * gives round(3.08) = 3 and colours bars[2], and progress 50 gives 38, which is capped to
         * 5 and colours the last bar.
         */
        private fun updateProgressBars(progress: Int, activity: NFCActivity) {
            // Maps the reading progress onto the available progress bars
            var progressBarToSetCount = round(progress / 1.3).toInt()
            if (progressBarToSetCount > activity.progressBars.size) {
                progressBarToSetCount = activity.progressBars.size
            }
            activity.progressBars[progressBarToSetCount - 1].setImageResource(R.drawable.uq_core_progress_green)
        }

        /**
         * Runs on the caller's dispatcher (IO when called from ReadingTask), so only the view
         * changes switch to Main. Upload errors are caught here and finish the activity with
         * CHIP_VALIDATION_FAILED and the exception message, so they do not reach ReadingTask's
         * catch. Success only swaps the progress view for the success view; no result is set and
         * the activity stays open.
         */
        internal suspend fun readNfcData(activity: NFCActivity, nfcData: IdData2) {

            try {
                // The five chip sections go as separate multipart parts with the session token,
                // and the returned value is not used.
                activity.nfcReaderId.gateway.fetchQatId(
                    activity.token,
                    MultipartPart("infoIndexPart", "infoIndexPart", "*/*", nfcData.infoIndexPart),
                    MultipartPart("infoDataPart", "infoDataPart", "*/*", nfcData.infoDataPart),
                    MultipartPart("photoIndexPart", "photoIndexPart", "*/*", nfcData.photoIndexPart),
                    MultipartPart("photoDataPart", "photoDataPart", "*/*", nfcData.photoDataPart),
                    MultipartPart("signatureDataPart", "signatureDataPart", "*/*", nfcData.signatureDataPart),
                )
                withContext(Dispatchers.Main) {
                    activity.binding.progressView.visibility = View.GONE
                    activity.binding.successView.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    activity.finishWithError(ReadingError.CHIP_VALIDATION_FAILED, e.message)
                }
            }
        }
    }

    internal lateinit var binding: UqReadQatIdActivityReaderBinding
    internal lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    internal lateinit var document: Document
    /**
     * The one alert the screen currently owns; handlers reset it to null when they close it, and
     * onBackPressed checks it to choose between the default back action and the quit prompt.
     */
    internal var dialog: Dialog? = null
    /**
     * Last value stored by ProgressListener.
     */
    internal var progress = 0

    internal lateinit var nfcReaderId: ReaderUseCase3
    internal lateinit var errorLogger: ErrorLogger
    internal lateinit var sharedPreferences: PreferenceStore
    /**
     * The five bar views in display order, filled after the binding is built.
     */
    internal lateinit var progressBars: Array<ImageView>
    /**
     * Non-null only while a forced-reading countdown is active; showTimeoutDialog clears it.
     */
    internal var readingTimeout: CountdownTimer?=null

    /**
     * Access values for the chip, copied from the intent's data map; a missing key becomes an
     * empty string.
     */
    internal var documentNumber : String = ""
    internal var dateOfBirth : String = ""
    internal var dateOfExpiry : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appContainer = TalbevoSDK.appContainer
        sharedPreferences = appContainer.sharedPreferences
        errorLogger = appContainer.errorLogger
        // Each activity instance builds its own use case over the SDK container's shared API
        // service.
        nfcReaderId = ReaderUseCase3(
            QatIdNetworkSource(appContainer.apiService)
        )
        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        nfcSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // Logs a view event for the read page, using an empty session id when none is stored.
        val trace = Trace(
            sessionId = sharedPreferences.getString("key_session_id") ?: "",
            category = TraceCategory.ENROLLMENT,
            event = TraceEvent.VIEW,
            status = TraceStatus.SUCCESS,
            page = TracePage.READ,
            documentType = DocumentType.QAT_ID,
        )
        TraceLog.getInstance().execute(trace)

        val inflatedView = layoutInflater.inflate(R.layout.uq_read_qat_id_activity_reader, null,false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(inflatedView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(inflatedView.resources.getResourceName(id))
                )

        // Views that are only looked up are required to exist but are not kept; the binding holds
        // bar1 to bar5, the done, error, progress and success views, and the help and toolbar
        // sub-bindings.
        binding = requireChild<ImageView>(R.id.bar1).let {
            val bar1 = it
            val bar2 = requireChild<ImageView>(R.id.bar2)
            val bar3 = requireChild<ImageView>(R.id.bar3)
            val bar4 = requireChild<ImageView>(R.id.bar4)
            val bar5 = requireChild<ImageView>(R.id.bar5)
            val doneImageView = requireChild<GifImageView>(R.id.doneImageView)
            val errorView = requireChild<FrameLayout>(R.id.errorView)
            requireChild<FrameLayout>(R.id.helpContainer)
            val helpBinding = ScannerHelpBinding.bind(requireChild<View>(R.id.helpLayout))
            requireChild<ImageView>(R.id.nfc_icon)
            val progressView = requireChild<FrameLayout>(R.id.progressView)
            requireChild<CardView>(R.id.progrssCard)
            requireChild<LinearLayout>(R.id.rootHelp)
            val successView = requireChild<FrameLayout>(R.id.successView)
            val toolbarBinding = ToolbarBinding.bind(requireChild<View>(R.id.toolbar))
            requireChild<TextView>(R.id.tvReadingData)
            UqReadQatIdActivityReaderBinding(
                inflatedView as FrameLayout,
                bar1,
                bar2,
                bar3,
                bar4,
                bar5,
                doneImageView,
                errorView,
                helpBinding,
                progressView,
                successView,
                toolbarBinding
            )
        }
        // Setting the inflated root as content lets findViewById in showDataFromExtras find the
        // toolbar buttons inside it.
        setContentView(inflatedView)

        progressBars = arrayOf(binding.bar1, binding.bar2, binding.bar3, binding.bar4, binding.bar5)

        // The cast throws if the key_document extra is missing or is not a Document, so the
        // launcher must supply it.
        document = intent?.extras?.getParcelable<Parcelable>("key_document") as Document
        // Must come after the document assignment, because showDataFromExtras reads its reading
        // configuration.
        showDataFromExtras()

        val timeoutInSeconds = document.readingConfiguration?.timeoutInSeconds
        // Either forced flag counts, and a missing configuration counts as not forced.
        val forceReading = (document.readingConfiguration?.forceReading
            ?: false) || (document.readingConfiguration?.forceReadingIfSupported
            ?: false)

        // The countdown exists only with a positive timeout and forced reading; a timeout of 30
        // with forceReadingIfSupported true starts it, while a timeout of 0 or no forced flag
        // leaves readingTimeout null.
        if (timeoutInSeconds != null && timeoutInSeconds > 0 && forceReading) {
            readingTimeout = CountdownTimer(
                timeoutInSeconds, PostToUiAction(this)
            )
            readingTimeout?.start()
        }
    }

    /**
     * Dropping the timer reference leaves hideStatusView nothing to resume, and showing the skip
     * button gives a way out even where forced reading had hidden it.
     */
    fun showTimeoutDialog() {
        readingTimeout = null
        binding.toolbar.btnRight.visibility = View.VISIBLE
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.uq_read_qat_id_force_reading_timeout)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_read_qat_id_force_reading_timeout_try_again) { dialogInterface, which ->
                onTryAgainClicked(this, dialogInterface, which)
            }
            .setNegativeButton(R.string.uq_read_qat_id_force_reading_timeout_skip) { dialogInterface, which ->
                onTimeoutSkipClicked(this, dialogInterface, which)
            }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown and closes any open dialog so neither outlives the activity.
        readingTimeout?.cancel()
        dialog?.let { if (it.isShowing) it.dismiss() }
    }


    /**
     * Checks in priority order: an open help fragment is removed first, an open dialog falls
     * through to the default back action, and otherwise the user is asked to confirm quitting.
     */
    override fun onBackPressed() {
        val helpFragment = supportFragmentManager.findFragmentByTag("help_fragment")
        // Copied to a local so the smart cast to non-null holds for the isShowing check on this
        // mutable property.
        val g = dialog

        when {
            helpFragment != null -> {
                supportFragmentManager.commit {
                    remove(helpFragment)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                }
            }

            g != null && g.isShowing -> {
                super.onBackPressed()
            }

            else -> {
                // Yes cancels and finishes the activity, while no only dismisses the prompt.
                dialog =
                    AlertDialog.Builder(this).setMessage(R.string.uq_error_quit_message)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.uq_yes
                        ) { dialogInterface, which -> onCancelReadingConfirmed(this, dialogInterface, which) }
                        .setNegativeButton(
                            R.string.uq_no
                        ) { dialogInterface, which -> onDialogDismissClicked(this, dialogInterface, which) }
                        .show()
            }
        }
    }

    /**
     * Tags arrive here because onResume points foreground dispatch at this activity with
     * FLAG_ACTIVITY_SINGLE_TOP; only tags exposing IsoDep start a read and others are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            val extras = intent.extras!!
            val tag = extras.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)!!
            val techList = tag.techList
            val tagIDep = IsoDep::class.java.name

            if (tagIDep in techList) {
                // Resets every bar to gray so a repeated read starts from an empty progress
                // display.
                progressBars.forEach {
                    it.setImageResource(R.drawable.uq_core_progress_gray)
                }

                // The countdown pauses during the read; hideStatusView resumes it after a failure,
                // and success leaves it paused.
                readingTimeout?.pause()
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                // The chip read and upload run off the main thread in the activity's lifecycle
                // scope, which cancels them when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) { ReadingTask(this@NFCActivity, tag)() }

            }


        }
    }

    /* Stops NFC foreground dispatch */
    override fun onPause() {
        super.onPause()
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()

        // There are three outcomes: with no NFC hardware the step ends with the skip result, with
        // NFC turned off a settings-or-leave dialog appears, and with NFC on foreground dispatch
        // is enabled for IsoDep tags.
        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            val nfcAdapter = NfcAdapter.getDefaultAdapter(applicationContext)
            if (nfcAdapter != null && nfcAdapter.isEnabled) {
                NfcAdapter.getDefaultAdapter(this)?.let { adapter ->
                    val intent = Intent(applicationContext, NFCActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }

                    // Android 12 and later require an explicit mutability flag, and the pending
                    // intent must be mutable so the system can add the tag extras.
                    val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }

                    val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
                    // onPause disables dispatch, so it is enabled again on every resume.
                    adapter.enableForegroundDispatch(
                        this,
                        pendingIntent,
                        null,
                        arrayOf(arrayOf(IsoDep::class.java.name))
                    )
                }
            } else {
                // Either forced flag makes the step non-skippable, which turns the negative button
                // into a quit that returns a cancel.
                var isSkippable = true
                val readingConfiguration = document.readingConfiguration
                val forceReading = readingConfiguration?.forceReading ?: false
                if (forceReading){
                    isSkippable = false
                }else{
                    readingConfiguration?.let {
                        if(readingConfiguration.forceReadingIfSupported){
                            isSkippable = false
                        }
                    }
                }
                // Any earlier dialog is closed first, since onResume runs again each time the user
                // comes back from settings with NFC still off.
                dialog?.let { if (it.isShowing) it.dismiss() }
                dialog = AlertDialog.Builder(this).apply {
                    setMessage(R.string.uq_read_qat_id_error_nfc_disabled)
                    setPositiveButton(getString(android.R.string.ok)) { dialogInterface, which ->
                        openNfcSettings(this@NFCActivity, dialogInterface, which)
                    }
                    setNegativeButton(if (isSkippable) R.string.uq_read_qat_id_skip else R.string.uq_quit
                    ) { dialogInterface, which ->
                        onNfcDisabledOptionClicked(isSkippable, this@NFCActivity, dialogInterface, which)
                    }
                    setCancelable(false)
                }.create()
                dialog?.show()
            }


        } else {
            // With no NFC adapter the step ends with the skip result and no dialog.
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    /**
     * Besides reading the access values, this wires the help page and the toolbar buttons and
     * hides the skip button when either forced flag is set. The data extra must be a HashMap of
     * strings, and a missing one throws here.
     */
    private fun showDataFromExtras() {
        @Suppress("UNCHECKED_CAST")
        val data = (intent.extras?.getSerializable("data") as? HashMap<String, String>)!!
        documentNumber = data["documentNumber"] ?: ""
        dateOfBirth = data["dateOfBirth"] ?: ""
        dateOfExpiry = data["dateOfExpiry"] ?: ""

        with(binding.helpLayout) {
            title.apply {
                text = getString(R.string.uq_read_qat_id_help_page_title)
                isAllCaps = false
            }
            description.apply {
                // The string resource marks line breaks with "/n", which is turned into HTML
                // breaks before rendering.
                text = HtmlCompat.fromHtml(getString(R.string.uq_read_qat_id_help_page_description).replace(
                    "/n",
                    "<br>"
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                gravity = Gravity.CENTER_HORIZONTAL
            }
            image.apply {
                setImageResource(R.raw.uq_animation_read_id_nfc)
            }
        }

        findViewById<TextView>(R.id.btnRight).apply {
            text = getString(R.string.uq_read_qat_id_skip_nfc)
            setOnClickListener { onSkipClicked(this@NFCActivity, it) }
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackClicked(this, it) }

        val readingConfiguration = document.readingConfiguration
        if (readingConfiguration?.forceReading == true) {
            findViewById<TextView>(R.id.btnRight).visibility = View.GONE
        }else if (readingConfiguration?.forceReadingIfSupported == true) {
            findViewById<TextView>(R.id.btnRight).visibility = View.GONE
        }
    }

    /**
     * Called from the reading thread through ProgressListener, so the bar update is posted to the
     * UI thread.
     */
    internal fun updateProgress(progress: Int) {
        runOnUiThread {
            updateProgressBars(progress, this)
        }
    }
}
