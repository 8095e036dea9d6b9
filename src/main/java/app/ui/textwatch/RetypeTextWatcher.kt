/*
 * Checks a retyped account number against the account number held by a recipient form fragment,
 * showing a mismatch error on the layout and recording the result on the fragment. Mode 1 works
 * with OtherExchangeHouseRecipientInformationFragment, any mode other than 0 and 1 works with
 * IRWhoIsRecipientFragmentNew, and mode 0 reacts to no change. Each text change first clears the
 * layout error, then sets it again only when both texts are non-empty and differ. The fragment
 * then recomputes its state, and does so again after the edit.
 */
package app.ui.textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse
import qa.ooredoo.omm.ui.base.BaseFragment
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import app.response.ResponseUtils

/**
 * Text watcher of a [TextInputLayout]'s edit text (mode 0), or of a retyped account number
 * field in the recipient forms (modes 1 and 2), where [lineCount] is the index of the field.
 */
class RetypeTextWatcher private constructor(
    val target: Any,
    val layout: TextInputLayout,
    var lineCount: Int,
    val mode: Int
) : TextWatcher {

    constructor(fragment: BaseFragment, layout: TextInputLayout, lineCount: Int, mode: Int) :
        this(fragment as Any, layout, lineCount, mode)

    /**
     * For mode 0, lineCount is read once from the edit text at construction.
     */
    constructor(layout: TextInputLayout, editText: EditText) :
        this(editText, layout, editText.lineCount, 0)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // empty
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
            }
            1 -> {
                val fragment = target as OtherExchangeHouseRecipientInformationFragment
                // Clearing first means no stale mismatch message stays once either text becomes
                // empty.
                if (layout.error?.isNotEmpty() == true) {
                    layout.error = null
                }
                if (fragment.accountNumber.isNotEmpty() && s.isNotEmpty()) {
                    // With ignoreCase false the match is case-sensitive, so "AB12" against "ab12"
                    // counts as a mismatch.
                    if (fragment.accountNumber.equals(s.toString(), false)) {
                        layout.error = null
                        layout.refreshDrawableState()
                        fragment.isRetypeAccountMatched = true
                    } else {
                        val fmt = fragment.resources.getString(R.string.retype_acc_mismatch)
                        // lineCount indexes fieldLists directly, so an index out of range or an
                        // element of another type throws here.
                        val fieldEn = ResponseUtils.fieldLabel(fragment.fieldLists[lineCount] as ExchangeHouseFieldList)
                        val fieldAr = ResponseUtils.fieldLabel(fragment.fieldLists[lineCount] as ExchangeHouseFieldList)
                        // Fills the mismatch string's two placeholders with the field labels.
                        layout.error = String.format(fmt, fieldEn, fieldAr)
                        layout.refreshDrawableState()
                        fragment.isRetypeAccountMatched = false
                    }
                }
                // Runs even when no comparison was made, so the fragment sees the cleared error
                // and the current flag.
                fragment.updateFieldsState()
            }
            else -> {
                val fragment = target as IRWhoIsRecipientFragmentNew
                if (layout.error?.isNotEmpty() == true) {
                    layout.error = null
                }
                if (fragment.accountNumber.isNotEmpty() && s.isNotEmpty()) {
                    if (fragment.accountNumber.equals(s.toString(), false)) {
                        layout.error = null
                        layout.refreshDrawableState()
                        fragment.isAccountMatched = true
                    } else {
                        val fmt = fragment.resources.getString(R.string.retype_acc_mismatch)
                        val item = fragment.bankFieldList[lineCount] as FieldListResponse
                        val labelEn = item.mgfield.fieldLabelEng
                        val labelAr = (fragment.bankFieldList[lineCount] as FieldListResponse).mgfield.fieldLabelEng
                        layout.error = String.format(fmt, labelEn, labelAr)
                        layout.refreshDrawableState()
                        fragment.isAccountMatched = false
                        // This watcher sets hasAccountMismatch but never resets it, so it stays
                        // true after a later match.
                        fragment.hasAccountMismatch = true
                    }
                }
                fragment.updateState()
            }
        }
    }

    /**
     * Called after onTextChanged, so the fragment's update runs twice for one edit.
     */
    override fun afterTextChanged(s: Editable) {
        when (mode) {
            1 -> {
                (target as OtherExchangeHouseRecipientInformationFragment).valueChanged = true
                target.updateFieldsState()
            }
            0 -> {
            }
            else -> {
                (target as IRWhoIsRecipientFragmentNew).updateState()
            }
        }
    }
}
