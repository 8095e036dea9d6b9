/*
 * Copies text typed into a bottom-sheet input into a form field of the recipient-information
 * fragment, then validates it. An empty input only closes the text sheet and reopens the selection
 * sheet. Otherwise the text sheet is closed and the text is written into the TextInputLayout at
 * the fragment's fieldIndex inside row4. The sheet input is then cleared for its next use.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.text.Editable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.FormBinding
import app.databinding.InputFieldBinding3
import app.util.CommonUtils

/**
 * Takes no arguments and returns Unit, so it can be stored and run like any () -> Unit lambda.
 */
class ApplyBottomSheetTextAction(
    private val sheetViewEditText: InputFieldBinding3,
    private val editTextSheet: BottomSheetDialog,
    private val bottomSheet: BottomSheetDialog,
    private val fragment: OtherExchangeHouseRecipientInformationFragment
) : () -> Unit {
    override fun invoke() {
        if (sheetViewEditText.inputField.text.toString() == "") {
            // Nothing typed: close the text sheet and reopen the selection sheet
            if (editTextSheet.isShowing) {
                editTextSheet.dismiss()
            }
            bottomSheet.show()
        } else {
            if (editTextSheet.isShowing) {
                editTextSheet.dismiss()
            }
            // Always true here, because the empty case was handled above.
            if (sheetViewEditText.inputField.text.toString().length > 0) {
                val binding = fragment.binding as FormBinding
                val row = binding.row4
                // getChildAt returns null when fieldIndex is out of range, and the type check
                // below then skips the copy, though the sheet input is still cleared.
                val view = row.getChildAt(fragment.fieldIndex)
                if (view is TextInputLayout) {
                    val layout = view as TextInputLayout
                    val editText = layout.getEditText()
                    val value = sheetViewEditText.inputField.text.toString()
                    val editable = Editable.Factory.getInstance().newEditable(value)
                    editText!!.setText(editable)
                    // Must start with a letter, then letters or spaces, 2 to 30 characters in total
                    val isValid = CommonUtils.validateField(layout, layout.editText!! as TextInputEditText, "^([a-zA-Z]{1}[a-zA-Z ]{1,29})\$", true, null, null)
                    // For example, "Al" and "Ali Khan" pass, while "A" (too short) and "1Ali"
                    // (starts with a digit) fail; a failing value stays in the field and the
                    // fragment shows its error.
                    if (!isValid) {
                        fragment.showFieldError()
                    }
                }
            }
            // Runs whether or not validation passed, so the sheet never reopens with stale text.
            val emptyEditable = Editable.Factory.getInstance().newEditable("")
            sheetViewEditText.inputField.setText(emptyEditable)
        }
    }
}
