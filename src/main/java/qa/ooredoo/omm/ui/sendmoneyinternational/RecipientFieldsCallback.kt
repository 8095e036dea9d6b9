/*
 * Builds the read-only recipient form from a GetFieldsResponse. Fields are split by name into
 * fragment.bankFields (shown in row1) and fragment.otherFields (shown in row4), and each gets a
 * new TextInputLayout and EditText. When CommonUtils.enabledFlag is set, each field is prefilled
 * from fragment.editFieldList by matching its English label; enumerated values are resolved to
 * their display text, marked selected and stored in fragment.selectedValue. An account field also
 * fills and shows the disabled retype row (row7). The lists must be rebuilt before any rows are
 * drawn, because both rendering loops index into them.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.FormBinding
import kotlin.Function1
import app.response.enumAt as getEnumAt
import app.response.hasFieldLabel
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetFieldsResponse
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as InputTextWatcher
import util.CustomEditText as AppEditText
import app.util.CommonUtils

class RecipientFieldsCallback(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val edtTextRetypeAccNum: AppEditText,
    private val tilRetypeAccNum: TextInputLayout,
    private val txtView: TextView,
    private val textInputEditTextRelationship: TextInputEditText,
    private val textInputLayoutRelationship: TextInputLayout
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Watcher currently attached to the retype field, kept so that a later call can detach it.
     */
    private var retypeWatcher: InputTextWatcher? = null

    /**
     * p1 must be a non-null GetFieldsResponse with a non-null fieldList, because both are
     * dereferenced with !! below.
     */
    override fun invoke(p1: Any?): Unit {
        (p1 as GetFieldsResponse?)?.let {
            fragment.fieldsResponse = it
        }
        // otpRequiredForTxn is copied only outside edit mode; in edit mode the value already
        // captured is kept.
        if(!CommonUtils.enabledFlag) {
            fragment.capturedRecipientInfo.otpRequired = p1!!.otpRequiredForTxn
        }
        CommonUtils.disableTextSelection(edtTextRetypeAccNum)

        // Both lists are emptied first so that repeated responses do not accumulate duplicate
        // fields.
        fragment.bankFields.clear()
        fragment.otherFields.clear()

        // Bank related fields go to the first group, everything else to the second
        for(it in p1!!.fieldList!!) {
            // Matching is a case-insensitive substring test, so for example a fieldName of
            // "accountNumber" goes to bankFields and "firstName" goes to otherFields.
            if(it.mgfield.fieldName.contains("BANK", ignoreCase = true)
                || it.mgfield.fieldName.contains("BANKIDENTIFIER", ignoreCase = true)
                || it.mgfield.fieldName.contains("account", ignoreCase = true)
                || it.mgfield.fieldName.contains("ACCOUNTTYPE", ignoreCase = true)
                || it.mgfield.fieldName.contains("BRANCH", ignoreCase = true)) {
                fragment.bankFields.add(it)
            } else {
                fragment.otherFields.add(it)
            }
        }

        // row1 is cleared on every call, so views from an earlier call do not stay.
        (fragment.binding as FormBinding).row1.removeAllViews()
        if(fragment.bankFields.size > 0) {
            for(i in fragment.bankFields.indices){
                val textInputLayout = CommonUtils.createTextInputLayout(fragment.requireContext())
                // The id is the field's index within its own group.
                textInputLayout.id = i
                val editText = CommonUtils.createTextInputEditText(fragment.requireContext(),textInputLayout)
                textInputLayout.layoutDirection = LinearLayout.LAYOUT_DIRECTION_LTR
                if(fragment.bankFields[i].mgfield.fieldLabelEng != null) editText.hint = fragment.bankFields[i].mgfield.fieldLabelEng
                // In edit mode, every editFieldList entry is compared with the field's English
                // label, so if several entries match, the last one decides the text.
                if(CommonUtils.enabledFlag) {
                    for(j in fragment.editFieldList) {
                        if(fragment.bankFields[i].mgfield.fieldLabelEng == j.label){
                            if(fragment.bankFields[i].mgfield.enumerated){
                                // An enumerated field needs a non-null enumList. The first enum
                                // whose key exactly equals the stored value supplies the shown
                                // text and becomes selectedValue; for example, a stored "SAV" with
                                // enum "SAV"/"Savings" shows "Savings". If no key matches, the
                                // text stays empty.
                                if(fragment.bankFields[i].enumList!!.isNotEmpty()) {
                                    for(k in 0 until fragment.bankFields[i].enumList!!.size) {
                                        if (fragment.bankFields[i].getEnumAt(k).key == j.fieldValue) {
                                            editText.setText(Editable.Factory.getInstance()
                                                .newEditable(fragment.bankFields[i].getEnumAt(k).value))
                                            fragment.bankFields[i].getEnumAt(k).isSelected = true
                                            fragment.selectedValue = CommonKeyValue(fragment.bankFields[i].getEnumAt(k).key, fragment.bankFields[i].getEnumAt(k).value, "", true)
                                            break
                                        }
                                    }
                                } else {
                                    // An enumerated field with no enum entries shows the stored
                                    // value unchanged.
                                    editText.setText(
                                        Editable.Factory.getInstance().newEditable(j.fieldValue))
                                }
                            } else {
                                // This check needs a non-null fieldLabel, even for the fieldName
                                // test. Account, routing and IFSC fields get the visible-password
                                // input type, which keeps a plain-text keyboard without
                                // suggestions, and a spacing watcher is added before setText so
                                // the prefilled text is formatted as well.
                                if(fragment.bankFields[i].mgfield.fieldLabel != null &&
                                    (fragment.bankFields[i].mgfield.fieldName.contains("acc", true)
                                            || fragment.bankFields[i].mgfield.fieldLabel!!.contains("acc", true)
                                            || fragment.bankFields[i].mgfield.fieldLabel!!.contains("ROUTING", true)
                                            || fragment.bankFields[i].mgfield.fieldLabel!!.contains("IFSC", true))){
                                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                    editText.addTextChangedListener(InputTextWatcher(editText))
                                }

                                editText.setText(Editable.Factory.getInstance()
                                    .newEditable(j.fieldValue))

                                // A field whose name or matched label contains "acc" also fills
                                // the retype row; a null stored value becomes "".
                                if(fragment.bankFields[i].mgfield.fieldName.contains("acc", true) || j.label.contains("acc", true)) {
                                    fragment.retypeAccountNumber = j.fieldValue ?: ""
                                    (fragment.binding as FormBinding).row7.visibility = View.VISIBLE
                                    tilRetypeAccNum.hint = String.format(
                                        fragment.resources.getString(R.string.retype_acc_num),
                                        fragment.bankFields[i].mgfield.fieldLabelEng
                                    )

                                    // A repeated invocation would otherwise stack one more watcher
                                    // on the same retype EditText on every call.
                                    retypeWatcher?.let { edtTextRetypeAccNum.removeTextChangedListener(it) }
                                    val watcher = InputTextWatcher(edtTextRetypeAccNum)
                                    retypeWatcher = watcher
                                    edtTextRetypeAccNum.addTextChangedListener(watcher)
                                    // The text is set after the new watcher is attached, so the
                                    // watcher formats it. The field is then disabled and greyed,
                                    // because it only displays a copy of the stored number.
                                    edtTextRetypeAccNum.setText(Editable.Factory.getInstance().newEditable(fragment.retypeAccountNumber))
                                    edtTextRetypeAccNum.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                    edtTextRetypeAccNum.isEnabled = false
                                    edtTextRetypeAccNum.setTextColor(
                                            ResourcesCompat.getColor(fragment.resources, R.color.grey_blue, null)
                                        )
                                }
                            }
                        }
                    }
                }
                // Every generated field is non-focusable, non-clickable and grey, in edit mode and
                // outside it alike, so the form is display-only.
                editText.isFocusable = false
                editText.isClickable = false

                editText.setTextColor(
                    ResourcesCompat.getColor(fragment.resources, R.color.grey_blue, null)
                )

                textInputLayout.isClickable = false
                textInputLayout.addView(editText)
                (fragment.binding as FormBinding).row1.addView(textInputLayout)
                // Routing-number and IFSC fields show bankBranchName beneath them in txtView. If
                // more than one such field exists, txtView ends up under the last one.
                if( fragment.bankFields[i].hasFieldLabel("Routing Number",true) ||
                    fragment.bankFields[i].hasFieldLabel("IFSC",true)) {
                    txtView.visibility = View.VISIBLE
                    txtView.text = fragment.capturedRecipientInfo.bankBranchName

                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise, so txtView is detached from wherever it currently sits.
                    if(txtView?.parent != null) {
                        (txtView.parent as ViewGroup).removeView(txtView)
                    }

                    if (textInputLayout.indexOfChild(txtView) != -1) {
                        textInputLayout.removeView(txtView)
                    }

                    textInputLayout.addView(txtView)
                }
            }
        }

        // Other fields are built the same way as bank fields, in row4, but enum matching and
        // watcher rules differ.
        if(fragment.otherFields.size > 0) {
            (fragment.binding as FormBinding).row4.removeAllViews()
            for(i in fragment.otherFields.indices){
                val textInputLayout = CommonUtils.createTextInputLayout(fragment.requireContext())
                textInputLayout.id = i
                val editText = CommonUtils.createTextInputEditText(fragment.requireContext(), textInputLayout)
                textInputLayout.layoutDirection = LinearLayout.LAYOUT_DIRECTION_LTR
                if(fragment.otherFields[i].mgfield.fieldLabelEng != null) editText.hint = fragment.otherFields[i].mgfield.fieldLabelEng
                if(CommonUtils.enabledFlag) {
                    for(j in fragment.editFieldList) {
                        if(fragment.otherFields[i].mgfield.fieldLabelEng == j.label){
                            if(fragment.otherFields[i].mgfield.enumerated){

                                var relationKey = ""
                                var relationValue = j.fieldValue

                                // A stored value of the form "key-value" is split into its parts
                                if(j.fieldValue?.contains("-") == true) {
                                    relationKey = j.fieldValue!!.split("-")[0]
                                    relationValue = j.fieldValue!!.split("-")[1]
                                }

                                // No break here: every enum is checked. An enum whose key matches
                                // relationKey (ignoring case) shows relationValue; otherwise an
                                // enum whose key equals the whole stored value shows its own
                                // value. Each match is marked selected, and the last match wins
                                // the text and selectedValue. selectedValue is a single fragment
                                // field, so a match here also replaces one made in the bank loop.
                                if(fragment.otherFields[i].enumList!!.isNotEmpty()) {
                                    for(k in 0 until fragment.otherFields[i].enumList!!.size) {
                                        // Without a "-", relationKey stays empty, so only the
                                        // whole-value comparison can match.
                                        if(relationKey.isNotEmpty() && fragment.otherFields[i].getEnumAt(k).key.equals(relationKey, true)){
                                            editText.setText(Editable.Factory.getInstance()
                                                .newEditable(relationValue))
                                            fragment.otherFields[i].getEnumAt(k).isSelected = true
                                            fragment.selectedValue = CommonKeyValue(fragment.otherFields[i].getEnumAt(k).key, fragment.otherFields[i].getEnumAt(k).value, "", true)
                                        } else if(fragment.otherFields[i].getEnumAt(k).key.equals(j.fieldValue, true)) {
                                            editText.setText(Editable.Factory.getInstance()
                                                .newEditable(fragment.otherFields[i].getEnumAt(k).value))
                                            fragment.otherFields[i].getEnumAt(k).isSelected = true
                                            fragment.selectedValue = CommonKeyValue(fragment.otherFields[i].getEnumAt(k).key, fragment.otherFields[i].getEnumAt(k).value, "", true)
                                        }
                                    }
                                } else {
                                    editText.setText(
                                        Editable.Factory.getInstance().newEditable(j.fieldValue))
                                }
                            } else {
                                // Mobile fields get the spacing watcher before setText, so the
                                // prefilled number is formatted too.
                                if(fragment.otherFields[i].hasFieldLabel("MOBILE", true))
                                    editText.addTextChangedListener(InputTextWatcher(editText))
                                editText.setText(Editable.Factory.getInstance()
                                    .newEditable(j.fieldValue))
                            }
                        }
                    }
                }
                editText.isFocusable = false
                editText.isClickable = false
                textInputLayout.isClickable = false

                editText.setTextColor(
                    ResourcesCompat.getColor(fragment.resources, R.color.grey_blue, null)
                )

                // The EditText is added to its layout before the layout is added to row4, as in
                // row1.
                textInputLayout.addView(editText)
                (fragment.binding as FormBinding).row4.addView(textInputLayout)
            }
        }

        // The relationship field is made read-only to match the generated rows: greyed,
        // non-clickable, with its end icon removed.
        textInputEditTextRelationship.setTextColor(
            ResourcesCompat.getColor(fragment.resources, R.color.grey_blue, null)
        )

        textInputEditTextRelationship.isClickable = false
        textInputLayoutRelationship.isClickable = false

        textInputLayoutRelationship.endIconDrawable = null

        // Applying naviMode
        fragment.applyNaviMode(fragment.capturedRecipientInfo.naviMode)
        return Unit
    }
}
