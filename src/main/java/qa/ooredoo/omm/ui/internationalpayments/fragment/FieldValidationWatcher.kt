/*
 * Validates one dynamic input field as the user types and gates the submit button on all fields.
 * onTextChanged writes this field's valid or invalid result into a shared static state collection
 * picked by mode, and afterTextChanged then reads that whole collection to enable or disable the
 * button. Mode 0 uses IntlPaymentsDetailFragment.filledStates, mode 1 uses
 * IntlPaymentsScheduleDetailFragment.fieldFilledStates, and any other value uses
 * InternationalPaymentDetailsFragment.filledStates. Every watcher on a screen therefore has to
 * share the same mode, and each needs its own index inside that collection.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment

/**
 * Index is this field's slot in the shared state collection and must lie inside its bounds, or the
 * write in onTextChanged throws.
 */
class FieldValidationWatcher(
    val inputLayout: TextInputLayout?,
    val index: Int,
    val fieldLabel: String?,
    val validationPattern: String?,
    val required: Boolean,
    val fieldKey: String?,
    val btnSubmit: ImageButton,
    val mode: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Every mode does the same thing here: nothing.
        when (mode) {
            else -> { /* no-op */
            }
        }
    }

    // Date fields are not checked against the validation pattern
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The three branches are identical apart from the state collection they write.
        when (mode) {
            0 -> {
                // The label is swapped for the mobile number string only when the input type is
                // exactly TYPE_CLASS_PHONE; a phone type combined with extra flags keeps
                // fieldLabel.
                val dynamicFieldLabel =
                    if (inputLayout?.editText?.inputType == InputType.TYPE_CLASS_PHONE) {
                        inputLayout.context?.getString(R.string.mobile_number)
                    } else {
                        fieldLabel
                    }
                // Empty or null text always marks the field as unfilled, with an error made of the
                // label plus the is_required string, whether or not the field is required.
                if (s.isNullOrEmpty()) {
                    inputLayout?.error =
                        "$dynamicFieldLabel ${inputLayout?.context?.getString(R.string.is_required)}"
                    inputLayout?.isErrorEnabled = true
                    // Empty fields fail here before the pattern check is reached.
                    IntlPaymentsDetailFragment.filledStates[index] = false
                } else if (!s.toString().matches(validationPattern!!.toRegex()) && required && (fieldKey != "FROM_DATE" && fieldKey != "TO_DATE")) {
                    // Reached only for a required, non-date field whose non-empty text fails the
                    // pattern. If the field is not required, a value that does not match still
                    // counts as filled.
                    inputLayout?.error =
                        "$dynamicFieldLabel ${inputLayout?.context?.getString(R.string.is_invalid)}"
                    inputLayout?.isErrorEnabled = true
                    IntlPaymentsDetailFragment.filledStates[index] = false
                } else {
                    inputLayout?.error = null
                    inputLayout?.isErrorEnabled = false
                    // Clearing the error and disabling error display resets the layout left by an
                    // earlier failed check.
                    IntlPaymentsDetailFragment.filledStates[index] = true
                }
            }
            1 -> {
                // Same rules as mode 0, applied to the schedule detail fragment's states.
                val dynamicFieldLabel =
                    if (inputLayout?.editText?.inputType == InputType.TYPE_CLASS_PHONE) {
                        inputLayout.context?.getString(R.string.mobile_number)
                    } else {
                        fieldLabel
                    }
                if (s.isNullOrEmpty()) {
                    inputLayout?.error =
                        "$dynamicFieldLabel ${inputLayout?.context?.getString(R.string.is_required)}"
                    inputLayout?.isErrorEnabled = true
                    // Each result replaces this field's previous slot value, so the collection
                    // always holds the latest check for every field.
                    IntlPaymentsScheduleDetailFragment.fieldFilledStates[index] = false
                } else if (!s.toString().matches(validationPattern!!.toRegex()) && required && (fieldKey != "FROM_DATE" && fieldKey != "TO_DATE")) {
                    inputLayout?.error =
                        "$dynamicFieldLabel ${inputLayout?.context?.getString(R.string.is_invalid)}"
                    inputLayout?.isErrorEnabled = true
                    IntlPaymentsScheduleDetailFragment.fieldFilledStates[index] = false
                } else {
                    inputLayout?.error = null
                    inputLayout?.isErrorEnabled = false
                    IntlPaymentsScheduleDetailFragment.fieldFilledStates[index] = true
                }
            }
            else -> {
                // Fallback for any mode other than 0 or 1.
                val dynamicFieldLabel =
                    if (inputLayout?.editText?.inputType == InputType.TYPE_CLASS_PHONE) {
                        inputLayout.context?.getString(R.string.mobile_number)
                    } else {
                        fieldLabel
                    }
                if (s.isNullOrEmpty()) {
                    inputLayout?.error =
                        "$dynamicFieldLabel ${inputLayout?.context?.getString(R.string.is_required)}"
                    inputLayout?.isErrorEnabled = true
                    InternationalPaymentDetailsFragment.filledStates[index] = false
                } else if (!s.toString().matches(validationPattern!!.toRegex()) && required && (fieldKey != "FROM_DATE" && fieldKey != "TO_DATE")) {
                    inputLayout?.error =
                        "$dynamicFieldLabel ${inputLayout?.context?.getString(R.string.is_invalid)}"
                    inputLayout?.isErrorEnabled = true
                    InternationalPaymentDetailsFragment.filledStates[index] = false
                } else {
                    inputLayout?.error = null
                    inputLayout?.isErrorEnabled = false
                    InternationalPaymentDetailsFragment.filledStates[index] = true
                }
            }
        }
    }

    // The submit button is enabled only while every field is valid
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // The button is enabled when the count of true entries equals the size. For
                // example, [true, false, true] gives 2 against 3, so it stays disabled. An empty
                // collection gives 0 against 0 and enables it.
                val isEnabled = IntlPaymentsDetailFragment.filledStates.count { it } ==
                        IntlPaymentsDetailFragment.filledStates.size
                CommonUtils.setButtonEnabledState(btnSubmit, isEnabled)
            }
            1 -> {
                // Mode 1 reads the schedule fragment's collection, matching what onTextChanged
                // wrote for that mode.
                val isEnabled = IntlPaymentsScheduleDetailFragment.fieldFilledStates.count { it } ==
                        IntlPaymentsScheduleDetailFragment.fieldFilledStates.size
                CommonUtils.setButtonEnabledState(btnSubmit, isEnabled)
            }
            else -> {
                val isEnabled = InternationalPaymentDetailsFragment.filledStates.count { it } ==
                        InternationalPaymentDetailsFragment.filledStates.size
                CommonUtils.setButtonEnabledState(btnSubmit, isEnabled)
            }
        }
    }
}
