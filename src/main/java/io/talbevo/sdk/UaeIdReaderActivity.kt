/*
 * Waits in the foreground for an IsoDep NFC tag while showing the reader screen for a Document
 * taken from the launching intent. onCreate inflates the view, reads the document and, when its
 * reading configuration forces reading and gives a positive timeout, starts a countdown that opens
 * a timeout dialog. onResume routes IsoDep tags back to this activity while NFC is on, asks the
 * user to open NFC settings while it is off, and finishes at once when the device has no NFC
 * adapter. onPause undoes the tag routing, and the shared dialog field lets onDestroy dismiss
 * whichever dialog is still open.
 */
package io.talbevo.sdk

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import io.talbevo.sdk.core.domain.model.Document
import kotlin.jvm.internal.Ref

open class UaeIdReaderActivity : TalbevoBaseActivity() {

    private var _binding: ReaderViewBinding? = null
    /**
     * Throws if read before onCreate inflates the view or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>
    private var timeoutTimer: CountdownTimer? = null
    private var dialog: Dialog? = null

    lateinit var document: Document
        private set

    fun showTimeoutDialog() {
        // The countdown has fired, so the reference is dropped.
        timeoutTimer = null
        // Once the timeout has passed, the toolbar skip button stays visible even if the user
        // chooses to try again.
        binding.toolbar.btnSkip.visibility = View.VISIBLE
        dialog =
            AlertDialog.Builder(this@UaeIdReaderActivity)
                .setMessage(R.string.uq_read_uae_id_force_reading_timeout)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.uq_read_uae_id_force_reading_timeout_try_again
                ) { dialogInterface: DialogInterface, _: Int ->
                    dialog = null
                    // Trying again only closes the dialog; no new countdown is started, so the
                    // dialog does not come back.
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.uq_read_uae_id_force_reading_timeout_skip) { _, _ ->
                    dialog = null
                    // Reuses whatever action the toolbar skip button performs.
                    binding.toolbar.btnSkip.callOnClick()
                }
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launchers must be registered before the activity is started, which is why this happens
        // in onCreate.
        nfcSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Nothing to do: the NFC state is checked again in onResume
            }

        _binding = ReaderViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launching intent must carry a Document under "key_document"; if it is missing, the
        // cast throws and the activity fails to start.
        document = intent?.extras?.getParcelable<Document>("key_document") as Document

        findViewById<View>(R.id.toolbar).findViewById<ImageButton>(R.id.btnBack)
            .setOnClickListener { onBackPressed() }

        val timeout = document.readingConfiguration?.timeoutInSeconds
        if (document.readingConfiguration?.forceReading == true ||
            document.readingConfiguration?.forceReadingIfSupported == true
        ) {
            // A null or zero timeout means no countdown, so the timeout dialog never appears.
            if (timeout != null && timeout > 0) {
                timeoutTimer = CountdownTimer(timeout) {
                    showTimeoutDialog()
                }.apply { start() }
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        _binding = null
        timeoutTimer?.cancel()

        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    final override fun onPause() {
        super.onPause()
        // Foreground dispatch is only allowed while the activity is resumed, so it is turned off
        // here after being turned on in onResume.
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
    }

    final override fun onResume() {
        super.onResume()

        if (NfcAdapter.getDefaultAdapter(applicationContext) != null) {
            if (NfcAdapter.getDefaultAdapter(applicationContext)?.isEnabled == true) {
                // Populate our intent, as it will receive the discovered tag, when NFC enabled.
                NfcAdapter.getDefaultAdapter(this)?.let { adapter ->
                    val intent = Intent(applicationContext, this::class.java)
                    // Single-top delivers the tag intent to this running instance instead of
                    // creating a new activity.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    val pendingIntent = PendingIntent.getActivity(
                        this, 0, intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // From Android 12 the mutability must be stated, and the intent has to
                            // be mutable so the system can add the tag extras.
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                    // Tech list with no intent filters: only tags that support IsoDep are sent
                    // here.
                    val filter = arrayOf(arrayOf(IsoDep::class.java.name))
                    adapter.enableForegroundDispatch(this, pendingIntent, null, filter)
                }
            } else {
                // The reading can be skipped unless either force flag is set.
                val isSkippable = Ref.BooleanRef().apply {
                    element = true
                }
                if (document.readingConfiguration?.forceReading == true ||
                    document.readingConfiguration?.forceReadingIfSupported == true
                ) {
                    isSkippable.element = false
                }
                dialog = AlertDialog
                    .Builder(this@UaeIdReaderActivity)
                    .setMessage(R.string.uq_read_uae_id_error_nfc_disabled)
                    .setPositiveButton(getString(android.R.string.ok)) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        nfcSettingsLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS), null)
                    }
                    .setNegativeButton(
                        if (isSkippable.element) R.string.uq_read_uae_id_skip else R.string.uq_quit
                    ) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        // Skipping returns 1 (same as RESULT_FIRST_USER) and quitting returns 0
                        // (RESULT_CANCELED). For example, with forceReading true the button reads
                        // Quit and the result is 0.
                        setResult(if (isSkippable.element) 1 else 0)
                        finish()
                    }
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        } else {
            // With no NFC hardware, the activity returns the same code as a user skip.
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
