/*
 * Keeps the recipient form in step as one bank field is edited. Each change refreshes the Next
 * button, and for an unwatched field it also clears stale errors and, in recipient-management
 * mode, shows Done instead of Cancel. After each edit, if the field is a Routing Number or IFSC
 * field, the branch name found for the old code is dropped and the new text is stored in
 * CommonUtils.enteredBankCode.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.response.ResponseUtils
import app.util.CommonUtils
import util.CustomEditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R

class RecipientFieldTextWatcher(
    val fragment: IRWhoIsRecipientFragmentNew,
    val fieldIndex: Int,
    val branchNameView: TextView,
    val inputField: CustomEditText,
    val inputLayout: TextInputLayout,
    val errorLayout: View
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // For the field the fragment marks as watched, only the Next button is refreshed, and all
        // the error and menu handling below is skipped.
        if (fragment.watchedFieldIndex == fieldIndex) {
            fragment.updateNextButton()
        } else {
            // The input error is cleared, and inputChanged is set, only when the text equals the
            // fragment's lastInputValue.
            if (fragment.lastInputValue == inputField.text.toString()) {
                inputLayout.error = null
                inputLayout.refreshDrawableState()
                fragment.inputChanged = true
            }

            if ((errorLayout as TextInputLayout).error != null &&
                errorLayout.error?.length != 0
            ) {
                errorLayout.error = null
            }

            if (fragment.screenMode == "IRRecipientManagement") {
                // mMenu is lateinit and is only touched once the options menu has been created
                val menu = try {
                    fragment.mMenu
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // With no menu yet, nothing changes, and doneMenuShown stays as it was.
                menu?.run {
                    findItem(R.id.txt_cancel).isVisible = false
                    findItem(R.id.txt_done).isVisible = true
                    fragment.doneMenuShown = true
                }
            }

            fragment.updateNextButton()
        }
    }

    override fun afterTextChanged(s: Editable) {
        fragment.updateNextButton()

        // fieldIndex must be a valid index into bankFieldList.
        val field = fragment.bankFieldList[fieldIndex]
        // A new routing or IFSC code makes the old branch lookup wrong, so the captured branch
        // name is blanked and its view hidden.
        if (ResponseUtils.hasFieldLabel(field, "Routing Number", true) ||
            ResponseUtils.hasFieldLabel(field, "IFSC", true)
        ) {
            fragment.capturedRecipientInfo.bankBranchName = ""
            branchNameView.apply {
                visibility = View.GONE
                text = ""
            }
            CommonUtils.enteredBankCode = s.toString()
        }
    }
}
