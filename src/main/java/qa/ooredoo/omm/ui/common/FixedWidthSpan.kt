/*
 * A text span that draws its characters unchanged but reports a width larger than they need by the
 * fixed width value.
 */
package qa.ooredoo.omm.ui.common

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class FixedWidthSpan(
    val width: Int,
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The text is drawn at x with no offset, so the extra reserved width shows up as empty
        // space after it.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // The result is width plus each character's width truncated to Int, e.g. width 10 with
        // character widths 5.7 and 6.2 gives 10 + 5 + 6 = 21; fm is not touched, so line height
        // comes from the paint.
        val widths = FloatArray(end - start)
        paint.getTextWidths(text, start, end, widths)
        var size = width
        for (w in widths) {
            size += w.toInt()
        }
        return size
    }
}
