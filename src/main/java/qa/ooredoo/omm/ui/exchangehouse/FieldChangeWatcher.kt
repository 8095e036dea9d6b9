/*
 * Refreshes the owning fragment's state on every text change of one recipient field, twice per
 * edit because both onTextChanged and afterTextChanged call refreshState. When the fragment's
 * focused field is not this field, a change also clears error text and sets valueChanged when the
 * text equals the fragment's originalValue. On the IRRecipientManagement screen it also swaps the
 * cancel menu item for done.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.android.material.textfield.TextInputLayout

import qa.ooredoo.omm.R
import util.CustomEditText

class FieldChangeWatcher(
    val fragment: OtherExchangeHouseRecipientInformationFragment,
    val fieldId: Int,
    val input: CustomEditText,
    val layout: TextInputLayout,
    val view: View
) :
    TextWatcher {

    override fun afterTextChanged(s: Editable) {
        fragment.refreshState()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        if (fragment.focusedFieldId != fieldId) {

            if (fragment.originalValue == input.text.toString()) {
                layout.error = null
                layout.refreshDrawableState()
                fragment.valueChanged = true
            }

            // remove error if change it.
            if (!(view as TextInputLayout).error.isNullOrEmpty()) {
                view.error = null
            }

            if (fragment.screenName == "IRRecipientManagement") {
                // the menu is only updated once it has been initialized
                val menu = try {
                    fragment.mMenu
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (menu != null) {
                    fragment.mMenu.findItem(R.id.txt_cancel).isVisible = false
                    fragment.mMenu.findItem(R.id.txt_done).isVisible = true
                    fragment.menuUpdated = true
                }
            }
            fragment.refreshState()
        } else {
            fragment.refreshState()
        }
    }
}
