/*
 * Blocks any edit whose resulting text is not up to five digits, optionally followed by a dot and
 * up to two more digits.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter : InputFilter {

    val regex: Regex = Regex("^\\d{0,5}(\\.\\d{0,2})?" + "$")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sb = StringBuilder(dest)
        val newStr = sb.replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (!regex.matches(newStr)) {
            // Returning the replaced slice of dest keeps the old text, while null accepts the edit
            // as typed.
            return dest.subSequence(dstart, dend)
        }
        return null
    }
}
