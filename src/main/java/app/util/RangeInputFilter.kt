/*
 * Input filter that accepts an edit only if the resulting text, with commas removed and trimmed,
 * parses to a number between rangeTo and 99999.99, in whichever order they fall; unparsable
 * results such as an empty field pass only when rangeTo is 0.0.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

class RangeInputFilter(val rangeTo: Double) : InputFilter {

    var allowEmpty: Boolean = false

    init {
        if (rangeTo == 0.0) {
            allowEmpty = true
        }
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val maxVal = 99999.99
        try {
            var destStr = dest.toString()
            var sourceStr = source.subSequence(start, end).toString()
            val input = (destStr.substring(0, dstart) + sourceStr + destStr.substring(dend))
                .replace(",", "").trim().toDouble()
            if (maxVal > rangeTo) {
                if (input in rangeTo..maxVal) return null
            } else {
                if (input in maxVal..rangeTo) return null
            }
        } catch (e: NumberFormatException) {
            if (allowEmpty) return null
        }
        // Returning an empty string drops the typed characters, e.g. typing 9 after 99999.99 gives
        // 999999.99, which is out of range.
        return ""
    }

}
