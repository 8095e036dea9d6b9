/*
 * Builds a data-entry form from the lookup flow's field list, checks what the user entered, and
 * sends the values to the view model as a lookup request. It then reacts to the view model's live
 * data by showing progress or errors, and either finishes the host activity or moves to the OTP
 * screen. onViewCreated adds one TextInputLayout per field and records each field with its layout
 * in fieldLayouts, which is the list onSubmitClick walks. Gender and date inputs cannot be typed
 * into. Their pickers write the chosen value into the field, and a gender choice also stores its
 * index in the layout's tag, which submit reads back.
 */
package io.talbevo.sdk.lookup.view

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import android.graphics.drawable.ColorDrawable
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import io.talbevo.sdk.ApiErrorHandler
import io.talbevo.sdk.ClearableTextInputEditText
import io.talbevo.sdk.FieldType
import io.talbevo.sdk.FragmentLookupFormBinding
import io.talbevo.sdk.LoadState
import io.talbevo.sdk.MapTypeToken
import io.talbevo.sdk.MaskedTextWatcher
import io.talbevo.sdk.NationalityListAdapter
import io.talbevo.sdk.NetworkViewModel
import io.talbevo.sdk.R
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.ViewModelFactory
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.core.view.custom.CustomProgressDialog
import io.talbevo.sdk.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Every lifecycle, observer and click path casts activity to LookupActivity, so the fragment must
 * be hosted by that activity or the cast throws ClassCastException.
 */
internal class LookupFormFragment : Fragment() {

    /**
     * Holds the dialog most recently built by showApiError, so the dialog's own button can dismiss
     * it. Each new API error replaces it.
     */
    private var errorDialog: Dialog? = null

    /**
     * Built through ViewModelFactory with the SDK's shared networkRequestManager, and scoped to
     * this fragment by viewModels.
     */
    private val viewModel: NetworkViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(
                TalbevoSDK.appContainer.networkRequestManager
            )
        }
    )

    /**
     * Set in onCreateView and always read with !!, so it must not be used before the view exists.
     */
    private var binding: FragmentLookupFormBinding? = null
    /**
     * Holds one entry per rendered field, in flow order. onSubmitClick compares its size with the
     * count of valid values to decide whether to send. It is cleared at the start of onViewCreated
     * so a recreated view does not keep entries for old layouts.
     */
    private val fieldLayouts = arrayListOf<NationalityListAdapter>()

    /**
     * These watcher subclasses add nothing to MaskedTextWatcher. Each passes through the edit
     * text, its layout and the field's format string.
     */
    private class PlainFieldWatcher(editText: EditText, textInputLayout: TextInputLayout, format: String?) : MaskedTextWatcher(editText, textInputLayout, format)
    private class TextFieldWatcher(editText: ClearableTextInputEditText, textInputLayout: TextInputLayout, format: String?) : MaskedTextWatcher(editText, textInputLayout, format)

    private class DateFieldWatcher(editText: EditText, textInputLayout: TextInputLayout, format: String?) : MaskedTextWatcher(editText, textInputLayout, format)
    private class NumberFieldWatcher(editText: ClearableTextInputEditText, textInputLayout: TextInputLayout, format: String?) : MaskedTextWatcher(editText, textInputLayout, format)

    /**
     * Notifies the host activity as soon as the fragment is created, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as LookupActivity).onLookupFormCreated()
    }

    /**
     * Inflates with no parent and without attaching; the fragment manager attaches the returned
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstance: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.fragment_lookup_form, null, false)

        binding = FragmentLookupFormBinding.bind(rootView)

        return binding!!.root
    }

    /**
     * Only TEXT, NUMBER, GENDER and DATE fields get a view. Any other type, such as HIDDEN, falls
     * into the else branch, so it is neither shown, added to fieldLayouts nor checked on submit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        fieldLayouts.clear()
        observeViewModel()

        binding!!.toolbar.backButton.setOnClickListener { onBackClick(it) }

        binding!!.btnSubmit.setOnClickListener { onSubmitClick(it) }
        binding!!.title.text = getString((activity as LookupActivity).getLookupFlow().getDocumentType().description)

        (activity as LookupActivity).getLookupFlow().getFields().forEach { field ->

            when (field.type) {
                // A clearable text field. When maxLength is set, an InputFilter stops typing at
                // that length, e.g. maxLength 11 blocks a twelfth character. Submit checks the
                // same bound again.
                FieldType.TEXT -> {

                    val editText = ClearableTextInputEditText(ContextThemeWrapper(this.context, R.style.uq_lookup_text_field_style)).apply {
                        field.maxLength?.let {
                            filters = arrayOf(InputFilter.LengthFilter(it.toInt()))
                        }
                    }

                    val layout = TextInputLayout(requireActivity(), null).apply {
                        addView(editText)
                        15.dp
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            setMargins(0, 0, 0, 0)
                        }
                        editText.hint = getString(field.label)
                        editText.onEditorAction(EditorInfo.IME_ACTION_NEXT)
                        editText.addTextChangedListener(TextFieldWatcher(editText, this, field.format))
                    }
                    binding!!.container.addView(layout)
                    fieldLayouts.add(NationalityListAdapter(field, layout))
                }

                // Same construction as TEXT, but with a numeric keyboard set through the input
                // type.
                FieldType.NUMBER -> {
                    val editText = ClearableTextInputEditText(ContextThemeWrapper(this.context, R.style.uq_lookup_text_field_style)).apply {
                        field.maxLength?.let {
                            filters = arrayOf(InputFilter.LengthFilter(it.toInt()))
                        }
                    }

                    val layout = TextInputLayout(requireActivity(), null).apply {
                        addView(editText)
                        15.dp
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            setMargins(0, 0, 0, 0)
                        }
                        editText.hint = getString(field.label)
                        editText.addTextChangedListener(NumberFieldWatcher(editText, this, field.format))
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    binding!!.container.addView(layout)
                    fieldLayouts.add(NationalityListAdapter(field, layout))
                }
                // Not focusable, so the keyboard never opens. Tapping opens the option dialog,
                // which writes the chosen text and stores the chosen index in the layout's tag;
                // submit reads the tag, not the text.
                FieldType.GENDER -> {
                    val editText = EditText(ContextThemeWrapper(this.context, R.style.uq_lookup_text_field_style), null, 0).apply {
                        isFocusable = false
                        isFocusableInTouchMode = false
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this@LookupFormFragment.resources.getDrawable(R.drawable.arrow_down_icon, null), null)
                    }

                    val layout = TextInputLayout(requireActivity(), null).apply {
                        addView(editText)
                        15.dp
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            setMargins(0, 0, 0, 0)
                        }
                        editText.hint = getString(field.label)
                        editText.addTextChangedListener(PlainFieldWatcher(editText, this, field.format))
                    }
                    editText.setOnClickListener {
                        onGenderFieldClick(layout, it)
                    }
                    binding!!.container.addView(layout)
                    fieldLayouts.add(NationalityListAdapter(field, layout))
                }
                // Not focusable, so the value only comes from the date picker. It is shown in the
                // uq_lookup_date_format_text pattern and converted to the field's own pattern on
                // submit.
                FieldType.DATE -> {
                    val editText = EditText(ContextThemeWrapper(this.context, R.style.uq_lookup_text_field_style), null, 0).apply {
                        isFocusable = false
                        isFocusableInTouchMode = false

                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this@LookupFormFragment.resources.getDrawable(R.drawable.calendar_icon, null), null)
                    }

                    val layout = TextInputLayout(requireActivity(), null).apply {
                        addView(editText)
                        15.dp
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                            setMargins(0, 0, 0, 0)
                        }

                        editText.hint = getString(field.label)
                        editText.addTextChangedListener(DateFieldWatcher(editText, this, field.format))
                        editText.isSingleLine = true
                    }
                    editText.setOnClickListener {
                        onDateFieldClick(layout, it)
                    }
                    binding!!.container.addView(layout)
                    fieldLayouts.add(NationalityListAdapter(field, layout))
                }
                else -> {}
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The picker formats with the same string resource that onSubmitClick parses with, so changing
     * one pattern changes both sides together.
     */
    private fun onDateFieldClick(textInputLayout: TextInputLayout, view: View) {
        showDatePicker(textInputLayout, requireContext(), getString(R.string.uq_lookup_date_format_text))
    }

    private fun onGenderFieldClick(textInputLayout: TextInputLayout, view: View) {
        showGenderDialog(R.array.uq_lookup_gender_options, textInputLayout, requireContext())
    }

    /**
     * Hides the divider under the last row only: with three options, positions 0 and 1 show it and
     * position 2 hides it. Each row layout must contain divider_view, or findViewById returns null
     * and the visibility assignment throws.
     */
    private class GenderOptionsAdapter(context: Context, options: Array<out String>, resource: Int, textViewId: Int) : ArrayAdapter<String>(context, resource, textViewId, options) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView = super.getView(position, convertView, parent)
            val divider = itemView.findViewById<View>(R.id.divider_view)
            divider.visibility = if (position < count - 1) View.VISIBLE else View.GONE
            return itemView
        }
    }

    /**
     * Options come from the given string array. Tapping a row passes its index to
     * onGenderSelected, and an AlertDialog built with setAdapter closes itself after the tap.
     */
    private fun showGenderDialog(genderOptionsResId: Int, layout: TextInputLayout, context: Context) {
        val genderOptions = layout.resources.getStringArray(genderOptionsResId)
        val adapter = GenderOptionsAdapter(context, genderOptions, R.layout.uq_dialog_item, R.id.text_view)
        AlertDialog.Builder(context)
            .setAdapter(adapter) { dialogInterface, which ->
                onGenderSelected(genderOptions, layout, dialogInterface, which)
            }
            .create()
            .show()
    }

    /**
     * The index stored in the tag is what submit maps to a value: index 0 becomes "M" and any
     * other index becomes "F". It also clears the error left by an earlier failed submit.
     */
    private fun onGenderSelected(genderOptions: Array<out String>, textInputLayout: TextInputLayout, dialog: DialogInterface, which: Int) {
        val selectedGender = genderOptions[which]
        textInputLayout.editText?.setText(selectedGender)
        setFieldError(textInputLayout, false, 0)
        textInputLayout.tag = which
    }

    /**
     * The month is zero-based as the DatePicker gives it, which Calendar.set also expects, so
     * 2000, 0, 5 means January 5. The calendar keeps the current time of day, but only the date
     * pattern is printed.
     */
    private fun onDateSet(dateFormat: String, textInputLayout: TextInputLayout, datePicker: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        val selectedDate = SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendar.time)
        setFieldError(textInputLayout, false, 0)
        textInputLayout.editText?.setText(selectedDate)
    }

    /**
     * The picker always opens on today's date, not on a date already shown in the field.
     */
    private fun showDatePicker(layout: TextInputLayout, context: Context, dateFormat: String) {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            ContextThemeWrapper(context, R.style.uq_lookup_date_picker_style), { view, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                onDateSet(dateFormat, layout, view, year, monthOfYear, dayOfMonth)
            }, year, month, day
        )
        datePickerDialog.show()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view and are
     * registered again when the view is recreated.
     */
    private fun observeViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) { it: String? ->
            val resultMap = Gson().fromJson<Map<String, String?>>(it.orEmpty(), MapTypeToken().type)
            // Of the fields returned by next(), only HIDDEN ones whose names appear in the result
            // are copied into the collected values. A null value is stored as an empty string.
            val response = (activity as LookupActivity).getLookupFlow().next()
            response.forEach { field ->
                if (resultMap.containsKey(field.name) && field.type == FieldType.HIDDEN) {
                    (activity as LookupActivity).getLookupFlow().getCollectedValues()[field.name] = resultMap[field.name] ?: ""
                }
            }
        }

        // The error live data carries the request's load state. LOADING shows the progress dialog,
        // ERROR hides it and reports the failure, and DONE chooses between finishing and
        // navigating.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {

            when (it.step) {

                LoadState.ERROR -> {
                    CustomProgressDialog.hide()
                    val error = it.error!!
                    error.message
                    // The shared ApiErrorHandler handles the error first. Only when it returns
                    // null and the error is an ApiException does this fragment show its own
                    // dialog; other errors show nothing here.
                    if (ApiErrorHandler(requireContext()).handleError(requireActivity() as TalbevoBaseActivity, error, false) == null) {
                        if (error is ApiException) {
                            showApiError(error)
                        }
                    }
                }
                LoadState.LOADING -> {
                    CustomProgressDialog.show(childFragmentManager, getString(R.string.uq_lookup_check_sending_status))
                }
                // When the flow's next step has no fields, the activity returns RESULT_OK with an
                // empty intent and closes. Otherwise it navigates to the OTP destination.
                LoadState.DONE -> {
                    val response = (activity as LookupActivity).getLookupFlow().next()
                    if (response.isEmpty()) {
                        val intent = Intent()
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    } else {
                        (activity as LookupActivity).navController.navigate(
                            ActionOnlyNavDirections(
                                R.id.action_lookup_to_otp
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Checks every field in one pass, marking or clearing each one's error, and sends the request
     * only when all of them are valid.
     */
    private fun onSubmitClick(view: View) {

        // A linked map keeps the values in field order for the request.
        val fieldEncodedMap = linkedMapOf<String, String>()

        fieldLayouts.forEach {
            val field = it.field
            val textInputLayout = it.layout
            // GENDER values come from the tag, DATE values are reformatted, and every other type
            // uses the text as entered.
            val fieldValue = when (field.type) {
                FieldType.GENDER -> {
                    val cur = textInputLayout.tag
                    cur?.let {
                        // The tag holds the Int set by onGenderSelected, and toString().toInt()
                        // reads it back. A gender never chosen leaves the tag null, which gives ""
                        // and so an error.
                        if (cur.toString().toInt() == 0) {
                            "M"
                        } else {
                            "F"
                        }
                    } ?: ""
                }

                // The text only ever comes from onDateSet with the same display pattern, so it
                // parses. For example, with a display pattern dd/MM/yyyy and a field pattern
                // yyyy-MM-dd, 05/01/2000 is sent as 2000-01-05. Locale.ENGLISH keeps the output
                // independent of the device language.
                FieldType.DATE -> {
                    if (textInputLayout.editText?.text.toString().isNotEmpty()) {
                        val inputFormat = SimpleDateFormat(getString(R.string.uq_lookup_date_format_text), Locale.getDefault())
                        val outputFormat = SimpleDateFormat(field.dateFormat, Locale.ENGLISH)
                        val date = inputFormat.parse(textInputLayout.editText?.text.toString())
                        date?.let { outputFormat.format(it) } ?: textInputLayout.editText?.text.toString()
                    } else {
                        textInputLayout.editText?.text.toString()
                    }
                }

                else -> textInputLayout.editText?.text.toString()
            }
            // Empty values always fail. The min and max bounds apply only when the field defines
            // them and are checked against the value before spaces are stripped.
            if (fieldValue.isEmpty() ||
                (field.minLength != null && fieldValue.length < field.minLength.toInt()) ||
                (field.maxLength != null && fieldValue.length > field.maxLength.toInt())
            ) {
                // The field's feedback string resource supplies the error text.
                setFieldError(textInputLayout, true, field.feedback)
            } else {
                setFieldError(textInputLayout, false, 0)
                // Every space is removed, not only the ends, so "AB 12 34" is stored as "AB1234".
                fieldEncodedMap[it.field.name] = fieldValue.trim().replace(" ", "")
            }
        }

        var encodedMap: Map<String, String>? = null
        // The sizes match only when every rendered field produced a valid value. A single error
        // leaves encodedMap null, and nothing is logged or sent.
        if (fieldEncodedMap.size == fieldLayouts.size) {
            encodedMap = fieldEncodedMap
        }
        encodedMap?.let { encodedMap ->
            (activity as LookupActivity).let { lookupActivity ->

                TraceLog.instance().log(
                    Trace(
                        sessionId = lookupActivity.getSessionId(),
                        category = TraceCategory.LOOKUP,
                        event = TraceEvent.START,
                        status = TraceStatus.SUCCESS,
                        page = TracePage.LOOKUP,
                        identificationMethod = lookupActivity.getLookupFlow().getDocumentType()
                    )
                )

                // The values are stored on the flow before the request starts, and the lookup call
                // uses the activity's token, session and the flow's endpoint.
                lookupActivity.getLookupFlow().setInputValues(encodedMap.toMutableMap())
                viewModel.lookup(lookupActivity.getToken(), lookupActivity.getSessionId(), lookupActivity.getLookupFlow().getEndpoint(), encodedMap)
            }
        }
    }

    /**
     * With show true, feedbackText must be a real string resource. Passing 0 is only done with
     * show false, where it is never read. Clearing resets both the layout error and any error set
     * on the edit text.
     */
    private fun setFieldError(textInputLayout: TextInputLayout, show: Boolean, feedbackText: Int) {
        if (show) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = getString(feedbackText)
        } else {
            textInputLayout.isErrorEnabled = false
            textInputLayout.error = null
            textInputLayout.editText?.let {
                it.error = null
            }
        }
    }

    private fun onDialogDismissClick(view: View) {
        errorDialog?.dismiss()
    }

    /**
     * Maps the error codes "ID_NOT_FOUND" and "INVALID_INPUT" to their own messages and all others
     * to ApiErrorHandler's message. The same codes choose the trace status code further down.
     */
    private fun showApiError(e: ApiException) {
        val dialogView = layoutInflater.inflate(R.layout.uq_core_alert_scan, null).apply {
            findViewById<TextView>(R.id.title).visibility = View.GONE
            findViewById<TextView>(R.id.description).text = when (e.errorMessage) {
                "ID_NOT_FOUND" -> getString(R.string.uq_lookup_error_id_not_found)
                "INVALID_INPUT" -> getString(R.string.uq_lookup_error_invalid_input)
                else -> getString(ApiErrorHandler(requireContext()).toErrorStringRes(e))
            }
            findViewById<Button>(R.id.btnContinue).apply {
                setOnClickListener { onDialogDismissClick(it) }
                text = getString(R.string.uq_lookup_alert_btn)
            }
        }
        // The dialog cannot be cancelled, so only its button, through onDialogDismissClick, closes
        // it.
        errorDialog = Dialog(requireActivity(), R.style.uq_dialog_theme).apply {
            setContentView(dialogView)
            setCancelable(false)
            // A color value of 0 is fully transparent, so only the inflated layout's own
            // background is drawn.
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
        errorDialog?.show()

        (activity as LookupActivity).let {

            val statusCode = when (e.errorMessage) {
                "ID_NOT_FOUND" -> TraceStatusCode.LOOKUP_ID_NOT_FOUND
                "INVALID_INPUT" -> TraceStatusCode.LOOKUP_INVALID_INPUT
                else -> TraceStatusCode.UNEXPECTED_ERROR
            }

            // A failed completion is logged after the dialog is shown, together with the document
            // type of the current flow.
            TraceLog.instance().log(
                Trace(
                    sessionId = it.getSessionId(),
                    category = TraceCategory.LOOKUP,
                    event = TraceEvent.COMPLETE,
                    status = TraceStatus.FAILURE,
                    page = TracePage.LOOKUP,
                    statusCode = statusCode,
                    identificationMethod = it.getLookupFlow().getDocumentType()
                )
            )
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
