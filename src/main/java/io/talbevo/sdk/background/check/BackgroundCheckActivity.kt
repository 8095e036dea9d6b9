/*
 * Shows a background-check consent screen and reads its BackgroundCheckSpecification from the
 * launching intent. Consent passes the check type and monitoring flag to the view model's
 * sendBackgroundCheck. The activity then observes the view model's state: it shows a progress
 * dialog while loading, finishes with RESULT_OK when done, and passes errors to ApiErrorHandler.
 * Decline and back each ask for confirmation first, then finish with RESULT_FIRST_USER or
 * RESULT_CANCELED. Trace events carrying the stored session id are sent on each resume, when
 * loading starts, and on errors the handler does not take.
 */
package io.talbevo.sdk.background.check

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import io.talbevo.sdk.ApiErrorHandler
import io.talbevo.sdk.BackgroundCheckBinding
import io.talbevo.sdk.BackgroundCheckRepository
import io.talbevo.sdk.BackgroundCheckService
import io.talbevo.sdk.BackgroundCheckViewModel
import io.talbevo.sdk.BackgroundCheckViewModelFactory
import io.talbevo.sdk.LoadState
import io.talbevo.sdk.PreferenceStore
import io.talbevo.sdk.R
import io.talbevo.sdk.ToolbarBinding
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.specifications.BackgroundCheckSpecification
import io.talbevo.sdk.core.view.custom.CustomProgressDialog

class BackgroundCheckActivity : TalbevoBaseActivity() {

    lateinit var sharedPreferences: PreferenceStore

    /**
     * Set once in onCreate and read with !! afterwards, so it must not be touched before onCreate
     * runs.
     */
    private var binding: BackgroundCheckBinding? = null
    private lateinit var backgroundCheckConfiguration: BackgroundCheckSpecification

    /**
     * The factory builds the view model on first access, which here is the state observation in
     * onCreate.
     */
    private val viewModel: BackgroundCheckViewModel by viewModels {
        BackgroundCheckViewModelFactory(
            BackgroundCheckService(TalbevoSDK.appContainer.networkManager)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before anything reads it; onResume's trace depends on this, and onCreate always
        // runs before onResume.
        sharedPreferences = TalbevoSDK.appContainer.preferenceStore

        // Inflated without a parent; the root is later cast to RelativeLayout, which throws
        // ClassCastException if the layout's root is another type.
        val main = layoutInflater.inflate(R.layout.uq_bg_check_background_check_activity, null, false)

        // Looks up a required child view and fails the same way a generated view binding does
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(main, id)
                ?: throw NullPointerException("Missing required view with ID: " + main.resources.getResourceName(id))

        // Each lookup throws NullPointerException naming the resource if the id is absent, so
        // onCreate fails at once on an incomplete layout.
        val btnConsent: Button = requireView(R.id.btnConsent)
        val btnDecline: Button = requireView(R.id.btnDecline)
        val btnLayout: LinearLayout = requireView(R.id.btnLayout)
        val tvDescription: TextView = requireView(R.id.description)
        val frameBtnConsent: RelativeLayout = requireView(R.id.frameBtnConsent)
        val tvTitle: TextView = requireView(R.id.title)


        val toolbarRaw = requireView<View>(R.id.toolbar)
        ToolbarBinding.bind(toolbarRaw)

        binding = BackgroundCheckBinding(
            rootLayout = main as RelativeLayout,
            consentButton = btnConsent,
            declineButton = btnDecline,
            frameBtnConsent = frameBtnConsent
        )
        setContentView(binding!!.rootLayout)
        // Routes the toolbar back button through onBackPressed so it shows the same exit
        // confirmation as system back.
        findViewById<View>(R.id.toolbar).findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        // The extra is mandatory: a null intent or a missing "key_background_check" throws from !!
        // and stops the screen.
        val config = intent?.getParcelableExtra<BackgroundCheckSpecification>("key_background_check")!!
        backgroundCheckConfiguration = config

        // With consent disabled only one button remains, relabelled as continue and centred in its
        // frame.
        if (config.disableConsent) {
            binding!!.declineButton.visibility = View.GONE
            binding!!.consentButton.setText(R.string.uq_bg_check_continue)
            binding!!.frameBtnConsent.setHorizontalGravity(Gravity.CENTER)
            binding!!.frameBtnConsent.setVerticalGravity(Gravity.CENTER)
        }

        binding!!.declineButton.setOnClickListener { onDeclineClicked() }
        binding!!.consentButton.setOnClickListener { onConsentClicked() }

        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started.
        viewModel.state.observe(this, { status ->
            when (status.step) {
                LoadState.LOADING -> {
                    // An unstored session id falls back to an empty string rather than skipping
                    // the trace.
                    val trace = Trace(
                        sharedPreferences.getString("key_session_id") ?: "",
                        TraceCategory.ENROLLMENT,
                        TraceEvent.START,
                        TraceStatus.SUCCESS,
                        TracePage.BACKGROUND_CHECK
                    )
                    Trace.send(trace)
                    CustomProgressDialog.show(supportFragmentManager, getString(R.string.uq_bg_check_sending_status))
                }
                LoadState.DONE -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                LoadState.ERROR -> {
                    status.error?.message
                    // A non-null return means the handler took over the error; only a null return
                    // runs the block below, which hides the progress dialog and sends a failure
                    // trace. An ERROR state with a null error throws here.
                    ApiErrorHandler(applicationContext).handleError(this, status.error!!, true)
                        ?: run {
                            CustomProgressDialog.hide()
                            val trace = Trace(
                                sharedPreferences.getString("key_session_id") ?: "",
                                TraceCategory.ENROLLMENT,
                                TraceEvent.COMPLETE,
                                TraceStatus.FAILURE,
                                TracePage.BACKGROUND_CHECK,
                                TraceStatusCode.UNEXPECTED_ERROR
                            )
                            Trace.send(trace)
                        }
                }
            }
        })
    }

    /**
     * Does not call super, so back never finishes the screen directly: "yes" finishes with
     * RESULT_CANCELED and "no" only closes the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage(R.string.uq_bg_check_error_exit)
            .setPositiveButton(R.string.uq_yes) { dialogInterface, _ ->
                dialogInterface.dismiss()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            .setNegativeButton(R.string.uq_no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen from another activity records another
        // view.
        val trace = Trace(
            sharedPreferences.getString("key_session_id") ?: "",
            TraceCategory.ENROLLMENT,
            TraceEvent.VIEW,
            TraceStatus.SUCCESS,
            TracePage.BACKGROUND_CHECK
        )
        Trace.send(trace)
    }

    /**
     * Sends the token from the base activity plus the type and monitoring flag from the intent's
     * specification. Progress and the outcome arrive through the observed state.
     */
    private fun onConsentClicked() {
        viewModel.sendBackgroundCheck(
            getToken(),
            backgroundCheckConfiguration.backgroundCheckType,
            backgroundCheckConfiguration.monitoringEnabled
        )
    }

    /**
     * Finishing with RESULT_FIRST_USER lets the caller tell an explicit decline apart from a
     * back-press cancel.
     */
    private fun onDeclineClicked() {
        AlertDialog.Builder(this)
            .setMessage(R.string.uq_bg_check_error_decline)
            .setPositiveButton(R.string.uq_bg_check_decline) { dialogInterface, _ ->
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }
            .setNegativeButton(R.string.uq_bg_check_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

}
