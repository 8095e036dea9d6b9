/*
 * Validates a text field when it loses focus, and picks what to check from the kind set at
 * construction. Kinds 0 and 1 take the regex of the exchange house field at this listener's
 * position, from the fragment's field list or its additional field list. They check the edited
 * text with CommonUtils.validateRegex and tell the fragment when the check fails. Any other kind,
 * which the recipient constructor always sets to 2, checks the recipient field at that position
 * with CommonUtils.validateField. Gaining focus does nothing, and the focused view and bound view
 * must be a TextInputEditText and a TextInputLayout, or the casts throw.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import app.response.ResponseUtils
import app.util.CommonUtils

class FieldFocusListener : View.OnFocusChangeListener {

    // 0 and 1 pick the exchange house field list to validate, 2 validates a recipient field
    val kind: Int
    /**
     * The layout that holds the edited text; it is cast to TextInputLayout on focus loss, so any
     * other view type throws ClassCastException there.
     */
    val boundView: View
    val fragment: BaseBottomSheetFragment<*, *>
    /**
     * Index into whichever list the kind selects; an index outside that list throws only when
     * focus is lost, not at construction.
     */
    val position: Int

    /**
     * Kind comes from the caller, so the caller decides which of the fragment's two field lists
     * the position indexes.
     */
    constructor(
        boundView: View, fragment: OtherExchangeHouseRecipientInformationFragment, position: Int, kind: Int) {
        this.kind = kind
        this.boundView = boundView
        this.fragment = fragment
        this.position = position
    }

    /**
     * Kind is fixed at 2 here, so this listener always takes the recipient-field branch.
     */
    constructor(
        fragment: IRWhoIsRecipientFragmentNew,
        position: Int,
        boundView: View
    ) {
        this.kind = 2
        this.fragment = fragment
        this.position = position
        this.boundView = boundView
    }

    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val activity = fragment as OtherExchangeHouseRecipientInformationFragment
                if (!hasFocus) {
                    val layout = boundView as TextInputLayout
                    val text = p0 as TextInputEditText
                    val ehField = (activity.fieldList[position] as ExchangeHouseFieldList).ehfield
                    // Both the field and its regex must be non-null, or focus loss throws
                    // NullPointerException.
                    val info: String = ehField!!.regEx!!
                    if (!CommonUtils.validateRegex(layout, text, info)) {
                        // A failed check is reported to the fragment; a passing check reports
                        // nothing.
                        activity.onValidationFailed()
                    }
                }
            }
            1 -> {
                val activity = fragment as OtherExchangeHouseRecipientInformationFragment
                if (!hasFocus) {
                    val layout = boundView as TextInputLayout
                    val text = p0 as TextInputEditText
                    // Same as kind 0, but the position indexes additionalFieldList instead of
                    // fieldList.
                    val ehField = (activity.additionalFieldList[position] as ExchangeHouseFieldList).ehfield
                    val info: String = ehField!!.regEx!!
                    if (!CommonUtils.validateRegex(layout, text, info)) {
                        activity.onValidationFailed()
                    }
                }
            }
            else -> {
                val recipientFragment = fragment as IRWhoIsRecipientFragmentNew
                if (!hasFocus) {
                    val fields = recipientFragment.recipientFields
                    // A field is required unless hasFieldLabel finds "Optional" for it, and
                    // receiverMiddleName is never required whatever its label.
                    val isRequired = !ResponseUtils.hasFieldLabel(fields[position], "Optional", true) &&
                        fields[position].mgfield.fieldName != "receiverMiddleName"
                    if (fields[position].mgfield.validationRegex == null) {
                        // The null regex is replaced in the model itself, so the non-null
                        // assertion below cannot fail and later focus events see the empty string.
                        fields[position].mgfield.validationRegex = ""
                    }
                    val layout = boundView as TextInputLayout
                    val text = p0 as TextInputEditText
                    val validationRegex = fields[position].mgfield.validationRegex
                    // The field's fieldMin and fieldMax are passed through, and unlike kinds 0 and
                    // 1 the result is not reported back to the fragment.
                    CommonUtils.validateField(
                        layout,
                        text,
                        validationRegex!!,
                        isRequired,
                        fields[position].mgfield.fieldMin,
                        fields[position].mgfield.fieldMax
                    )
                }
            }
        }
    }
}
