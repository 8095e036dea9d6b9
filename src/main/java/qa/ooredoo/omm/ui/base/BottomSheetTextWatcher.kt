package qa.ooredoo.omm.ui.base

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.databinding.InputFieldBinding2
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

/**
 * Checks the text typed into the bottom sheet's edit field (BaseBottomSheetFragment's edit-text
 * sheet) and shows or clears its error: kind 0 of InputTextWatcher, the watcher merged from many
 * screens that comes back with them.
 */
class BottomSheetTextWatcher(val target: BottomSheetData, val extra: InputFieldBinding2, val view: View) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        // The error text is cleared and hidden once the field is empty or holds a valid email.
        if (editable.isEmpty() || editable.toString().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
                editable.toString()
            ).matches()
        ) {
            val d = view as TextView
            d.text = ""
            d.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(sequence: CharSequence, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(sequence: CharSequence, p1: Int, p2: Int, p3: Int) {
        var error = ""
        // An empty field always clears the error, whatever the type.
        if (sequence.isNotEmpty()) {
            val b = target
            // Purpose and source text must be 2 to 30 characters, starting with a letter.
            when (b.type) {
                "email" -> if (!Patterns.EMAIL_ADDRESS.matcher(sequence.toString()).matches()) {
                    error = extra.root.resources.getString(R.string.email) +
                            " " +
                            extra.root.resources.getString(R.string.is_invalid)
                }
                // only alphabets/spaces, starting with a letter
                "REM_PUR", "SOURCE_OF_FUNDS" -> if (!sequence.matches("^([a-zA-Z]{1}[a-zA-Z ]{1,29})$".toRegex())) {
                    error = b.rejectedReason
                }
            }
        }
        val d = view as TextView
        d.text = error
        if (error.isEmpty()) {
            d.visibility = View.GONE
        } else {
            d.visibility = View.VISIBLE
        }
    }
}
