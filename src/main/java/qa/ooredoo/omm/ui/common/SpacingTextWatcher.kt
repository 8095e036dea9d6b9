/*
 * Marks every fourth character of the edited text with a FixedWidthSpan sized from the view's
 * font, removing all earlier such spans on each change.
 */
package qa.ooredoo.omm.ui.common

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.TextView

class SpacingTextWatcher(textView: TextView) : TextWatcher {
    var isFormatting = false
    /**
     * Width of one "x" in the view's paint, truncated to Int and measured once.
     */
    val charWidth = (textView.paint.measureText("x") * 1f).toInt()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (isFormatting) return
        isFormatting = true

        val charSpan = charWidth
        val length = s.length

        // Remove previous spans
        s.getSpans(0, s.length, FixedWidthSpan::class.java).forEach {
            s.removeSpan(it)
        }

        // Every 4 chars
        for (i in 1..((length - 1) / 4)) {
            val index = i * 4 - 1
            s.setSpan(FixedWidthSpan(charSpan), index, i * 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        isFormatting = false
    }
}
