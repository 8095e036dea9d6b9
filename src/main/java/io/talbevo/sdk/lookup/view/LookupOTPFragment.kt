/*
 * Runs the one-time-code step of a lookup flow hosted by LookupActivity, whose flow object holds
 * the shared, mutable form-field map. In onViewCreated it advances the flow, reads the INPUT_CODE
 * field's settings to size the pin entry and start a ResendTimer countdown, and wires the resend
 * and submit buttons. Both buttons call VerificationViewModel.loadOTPCode: resend passes true with
 * only the first step's fields, and submit passes false with the whole map after writing the pin
 * into it. Three LiveData observers react to the results by merging returned values into the form
 * fields, showing progress, finishing the activity with RESULT_OK, restarting the countdown or
 * routing failures to handleError.
 */
package io.talbevo.sdk.lookup.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import android.graphics.drawable.ColorDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.talbevo.sdk.ApiErrorHandler
import io.talbevo.sdk.Component
import io.talbevo.sdk.handleError
import io.talbevo.sdk.LookupOtpBinding
import io.talbevo.sdk.NetworkViewModelFactory2 as NetworkViewModelFactory
import io.talbevo.sdk.R
import io.talbevo.sdk.ResendTimer
import io.talbevo.sdk.LoadState
import io.talbevo.sdk.UqCoreFragmentCustomProgressDialogBinding
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.VerificationViewModel
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.core.view.custom.CustomProgressDialog

class LookupOTPFragment : Fragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    private val version = 2
    internal var binding: LookupOtpBinding? = null
    private var timer: ResendTimer? = null
    private var errorDialog: Dialog? = null
    private var progressDialog: Dialog? = null

    /**
     * Name of the INPUT_CODE form field, set in onViewCreated; onSubmitClicked stores the entered
     * pin in the form-field map under this key.
     */
    private var fieldKey: String = ""

    /**
     * These keep -1 until onViewCreated copies them from the INPUT_CODE field; the two internal
     * ones are not read in this file.
     */
    internal var expiryTime = -1
    internal var errorResourceId = -1
    private var errorMessageId = -1

    /**
     * Countdown length in seconds, taken from the field's expiresIn and converted to milliseconds
     * before each timer start, so 30 becomes 30000.
     */
    private var resendSeconds = -1

    /**
     * Only decremented on a 504 error and not otherwise read here.
     */
    private var retryCount = 1

    /**
     * The ViewModel is created lazily through the factory that AppViewModelFactoryProvider
     * supplies.
     */
    private val viewModel: VerificationViewModel by viewModels { AppViewModelFactoryProvider() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupFlow must run before onViewCreated calls flow(); the cast requires the host
        // activity to be a LookupActivity.
        super.onCreate(savedInstanceState)
        (activity as LookupActivity).setupFlow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the layout's root layout parameters are not resolved against the
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_lookup_otp, null, false)
        binding = LookupOtpBinding.bind(view)

        binding!!.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        return binding!!.root
    }

    /**
     * Stops the countdown that onViewCreated or a completed resend started.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        observeViewModel()

        (activity as LookupActivity).flow().next()

        // Only INPUT_CODE fields of the step that next() just moved to are used; any other type is
        // ignored.
        for (formField in (activity as LookupActivity).flow().current()) {
            when (formField.type) {
                Component.INPUT_CODE -> {
                    fieldKey = formField.name
                    // If maxLength is null the pin view gets 5 boxes.
                    binding!!.pinView.itemCount = formField.maxLength ?: 5
                    // expiresIn, feedbackTimeRemaining and feedbackTimeExpired are unwrapped with
                    // !!, so a null value throws NullPointerException.
                    resendSeconds = formField.expiresIn!!
                    errorMessageId = formField.feedback
                    expiryTime = formField.feedbackTimeRemaining!!
                    errorResourceId = formField.feedbackTimeExpired!!
                    val resendMilliseconds = resendSeconds.toLong() * 1000
                    // The resend area stays hidden and the remaining time is shown while the
                    // countdown runs.
                    binding!!.resendView.visibility = View.GONE
                    binding!!.timeRemaining.visibility = View.VISIBLE
                    timer = ResendTimer(resendMilliseconds, this)
                    timer!!.start()
                }
                else -> {}
            }
        }

        binding!!.btnResend.setOnClickListener { onResendClicked() }

        binding!!.btnSubmit.setOnClickListener { onSubmitClicked() }
    }

    private fun observeViewModel() {
        // The emitted JSON is parsed into a Map<String, String>, and a null emission is passed to
        // Gson as an empty string.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { resultString ->
            val mapResult =
                Gson().fromJson(
                    resultString ?: "",
                    object : TypeToken<Map<String, String>>() {}.type
                ) as Map<String, String>
            val fields = (activity as LookupActivity).flow().formFields()
            // Only keys already in the form-field map are overwritten; with fields holding only
            // "a", the result {"a":"1","x":"2"} sets a to "1" and drops x.
            mapResult.iterator().forEach { entry -> if (fields.containsKey(entry.key)) fields[entry.key] = entry.value }
        })

        viewModel.errorState.observe(viewLifecycleOwner, Observer { viewStatus ->
            when (viewStatus.step) {
                // The shared progress dialog is hidden on ERROR; on DONE the activity finishes
                // instead.
                LoadState.LOADING -> CustomProgressDialog.show(childFragmentManager, getString(R.string.uq_lookup_check_sending_status))
                LoadState.DONE -> {
                    // Success is logged with the session and document type, then RESULT_OK is
                    // returned with an empty Intent.
                    Trace.log((activity as LookupActivity).sessionId(), TraceCategory.LOOKUP, TraceEvent.COMPLETE, TraceStatus.SUCCESS,
                        TracePage.LOOKUP_OTP, documentType = (activity as LookupActivity).flow().documentType())
                    activity?.setResult(Activity.RESULT_OK, Intent())
                    activity?.finish()
                }
                LoadState.ERROR -> {
                    CustomProgressDialog.hide()
                    // Resolves to this class's private handleError, because member functions take
                    // precedence over the imported top-level one.
                    handleError(viewStatus.error!!)
                }
            }
        })

        viewModel.successState.observe(viewLifecycleOwner, Observer { viewStatus ->
            when (viewStatus.step) {
                LoadState.LOADING -> {
                    val context = requireContext()
                    // A new dialog is built only when none is showing, so repeated LOADING
                    // emissions do not stack dialogs.
                    if (progressDialog == null || !progressDialog!!.isShowing) {
                        progressDialog = Dialog(context, R.style.uq_dialog_transparent_theme)
                        val dialogBinding = UqCoreFragmentCustomProgressDialogBinding.inflate(LayoutInflater.from(context))
                        dialogBinding.root.setBackgroundColor(Color.TRANSPARENT)
                        dialogBinding.tvMessage.visibility = View.GONE
                        progressDialog!!.setContentView(dialogBinding.root)
                        // The dialog cannot be cancelled and closes only on the DONE or ERROR
                        // branches.
                        progressDialog!!.setCancelable(false)
                        progressDialog!!.setOnCancelListener(null)
                        progressDialog!!.show()
                    }
                }
                LoadState.DONE -> {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    // Restarts the full countdown, for example 60000 ms for 60 seconds.
                    val resendMilliseconds = resendSeconds.toLong() * 1000
                    binding!!.resendView.visibility = View.GONE
                    binding!!.timeRemaining.visibility = View.VISIBLE
                    timer = ResendTimer(resendMilliseconds, this)
                    timer!!.start()
                }
                LoadState.ERROR -> {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    handleError(viewStatus.error!!)
                }
            }
        })
    }

    /**
     * Resend copies only those entries of the form-field map whose key matches a field name in the
     * flow's first step. With fields {phone, code} and a first step holding phone, only phone is
     * sent. any stops at the first matching name, and the list produced by map is discarded.
     */
    private fun onResendClicked() {
        val fields: MutableMap<String, String> = (activity as LookupActivity).flow().formFields()
        val defaultFields = (activity as LookupActivity).flow().first()
        val defaultMap: MutableMap<String, String> = mutableMapOf()
        // Only the values of fields that belong to the first step are sent again
        fields.entries.map { entry ->
            run {
                defaultFields.any { field ->
                    if (field.name == entry.key) {
                        defaultMap[entry.key] = entry.value
                        return@any true
                    } else {
                        return@any false
                    }
                }
            }
        }
        viewModel.loadOTPCode(
            true,
            (activity as LookupActivity).token(),
            (activity as LookupActivity).sessionId(),
            (activity as LookupActivity).flow().endpoint(),
            defaultMap
        )
    }

    /**
     * next() runs on every click, before the pin length is checked. A pin is accepted only when
     * its length equals itemCount, for example 5 characters in 5 boxes; otherwise the feedback
     * text appears.
     */
    private fun onSubmitClicked() {
        (activity as LookupActivity).flow().next()
        if ((binding!!.pinView.text?.length ?: 0) == binding!!.pinView.itemCount) {
            Trace.log((activity as LookupActivity).sessionId(), TraceCategory.LOOKUP, TraceEvent.START, TraceStatus.SUCCESS,
                TracePage.LOOKUP_OTP, documentType = (activity as LookupActivity).flow().documentType())
            binding!!.errEnterOtp.visibility = View.GONE
            (activity as LookupActivity).flow().formFields()[fieldKey] = "${binding!!.pinView.text}"
            viewModel.loadOTPCode(
                false,
                (activity as LookupActivity).token(),
                (activity as LookupActivity).sessionId(),
                (activity as LookupActivity).flow().endpoint(),
                (activity as LookupActivity).flow().formFields()
            )
        } else {
            binding!!.errEnterOtp.text = getText(errorMessageId)
            binding!!.errEnterOtp.visibility = View.VISIBLE
        }
    }

    /**
     * ApiErrorHandler.handleError returns null when it did not handle the error. Only then, and
     * only for an ApiException, does this show a dialog. For error code 504 it also cancels the
     * countdown and calls onFinish directly so it ends at once. A Throwable that is not an
     * ApiException gets no dialog.
     */
    private fun handleError(e: Throwable) {
        e.message
        val apiErrorHandler = ApiErrorHandler(requireContext())
        if (apiErrorHandler.handleError(requireActivity() as TalbevoBaseActivity, e, withFlow = false) == null && e is ApiException) {
            showErrorDialog(e)
            if (e.errorCode == 504) {
                retryCount--
                timer?.cancel()
                timer?.onFinish()
            }
        }
    }

    private fun showErrorDialog(e: ApiException) {
        val apiErrorHandler = ApiErrorHandler(requireContext())
        // The handler is asked again here, and a non-null result means no dialog is shown.
        val isHandled = (apiErrorHandler.handleError(requireActivity() as TalbevoBaseActivity, e, withFlow = false) != null)
        if (!isHandled) {
            // The server message INVALID_INPUT maps to the invalid-code text; every other error is
            // mapped to a string resource by toErrorStringRes.
            val errorMsg = when (e.errorMessage) {
                "INVALID_INPUT" -> getString(R.string.uq_lookup_error_invalid_otp)
                else -> getString(ApiErrorHandler(requireContext()).toErrorStringRes(e))
            }
            val dialogView = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
            dialogView.findViewById<TextView>(R.id.title).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.description).text = errorMsg
            val btnContinue = dialogView.findViewById<Button>(R.id.btnContinue)
            btnContinue.setOnClickListener {
                errorDialog?.dismiss()
            }
            btnContinue.text = getString(R.string.uq_lookup_alert_btn)
            errorDialog = Dialog(requireContext(), R.style.uq_dialog_theme)
            errorDialog!!.setContentView(dialogView)
            // The dialog cannot be cancelled, so it closes only through the continue button.
            errorDialog!!.setCancelable(false)
            // ColorDrawable(0) gives the dialog window a fully transparent background.
            errorDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
            errorDialog?.show()
            // The failure trace uses LOOKUP_INVALID_INPUT for INVALID_INPUT and UNEXPECTED_ERROR
            // for everything else.
            Trace.log(
                (activity as LookupActivity).sessionId(), TraceCategory.LOOKUP, TraceEvent.COMPLETE, TraceStatus.FAILURE,
                TracePage.LOOKUP_OTP, errorCode = (if (e.errorMessage == "INVALID_INPUT") TraceStatusCode.LOOKUP_INVALID_INPUT
                else TraceStatusCode.UNEXPECTED_ERROR), documentType = (activity as LookupActivity).flow().documentType()
            )
        }
    }

    /**
     * Used as the viewModels factory producer; each call builds a NetworkViewModelFactory from the
     * SDK container's network scope.
     */
    private object AppViewModelFactoryProvider : () -> NetworkViewModelFactory {
        override fun invoke(): NetworkViewModelFactory =
            NetworkViewModelFactory((TalbevoSDK.appContainer.networkScope))
    }
}
