/*
 * Keeps an EditText showing a formatted amount: after each change it fixes a leading dot or zero,
 * strips commas, reformats the text with AmountFormatter and moves the cursor to the end.
 */
package qa.ooredoo.omm.ui.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import formatting.AmountFormatter

class AmountFormatWatcher() : TextWatcher {
    /**
     * When false, text that starts with "0" but not with "0." is cleared, so "05" becomes empty.
     */
    var allowZeroStart = false
    /**
     * Must be set, here or through the secondary constructor, before the field first changes.
     */
    lateinit var editText: EditText

    constructor(editText: EditText) : this() {
        this.editText = editText
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        try {
            // Detached while the text is rewritten, so setText here does not call afterTextChanged
            // again; it is attached again on both the normal path and the exception path.
            editText.removeTextChangedListener(this)
            val inputText = editText.text.toString()

            if (inputText != "") {
                if (inputText.startsWith(".")) {
                    editText.setText("0.")
                }
                if (inputText.startsWith("0") && !inputText.startsWith("0.")&& !allowZeroStart) {
                    editText.setText("")
                }

                var formattedText = editText.text.toString()

                // Remove all existing commas
                formattedText = formattedText.replace(",".toRegex(), "")

                if (!inputText.equals("")) {
                    editText.setText(AmountFormatter.formatAmount(formattedText))
                    editText.setSelection(editText.text.toString().length)
                }
            }

            editText.addTextChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            editText.addTextChangedListener(this)
        }
    }
}
