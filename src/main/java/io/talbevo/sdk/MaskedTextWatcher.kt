/*
 * Reformats an EditText's text against a mask on every change and clears any error shown on the
 * field. Only letters and digits are kept, and they are laid into the mask's '#' slots.
 */
package io.talbevo.sdk

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

abstract class MaskedTextWatcher(
    private val editText: EditText,
    private val textInputLayout: TextInputLayout,
    private val mask: String?
    ) : TextWatcher {
    /**
     * Last text this watcher wrote itself, so the change caused by setText is recognised and not
     * reformatted again.
     */
    private var lastText = ""

    override fun afterTextChanged(s: Editable) {
        mask?.let {
            if (!s.toString().equals(lastText)) {
                // Detached while rewriting, because setText would otherwise call afterTextChanged
                // again on this same watcher.
                editText.removeTextChangedListener(this)
                val startStr = s.toString().replace("[^0-9a-zA-Z]".toRegex(), "")
                val builder = StringBuilder()
                var i = 0
                var j = 0;

                // '#' in the mask takes the next input character; a run of other mask characters is written once
                while (i < startStr.length) {
                    // Once the mask is used up it starts over after a space, so mask "##-##" with
                    // input "12345" gives "12-34 5".
                    if (j == it.length) {
                        builder.append(' ')
                        j = 0
                    }

                    if (it[j] == '#') {
                        builder.append(startStr[i++])
                    } else {
                        // A literal is written only where it begins a run, after a '#' or at the
                        // mask's start, and j still steps past every literal. For mask "##-##" and
                        // input "1234" the result is "12-34", and a literal left after the last
                        // input character is not written.
                        if (j == 0 || it[(j - 1)] == '#') {
                            builder.append(it[j])
                        }
                    }
                    j++
                }
                val temp = builder.toString()
                lastText = temp
                editText.setText(temp)
                // Puts the cursor at the end, since setText would otherwise leave it at the start.
                editText.setSelection(temp.length)
                editText.addTextChangedListener(this)
            }
        }
        // The error is cleared on every edit, even when mask is null and the text is left as
        // typed.
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false
        editText.error = null
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
