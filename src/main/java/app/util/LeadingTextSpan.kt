/*
 * Leading margin span that reserves 50 pixels before each line and draws leadingText in that
 * margin only on the line where the span starts, so wrapped lines are indented but unlabelled.
 */
package app.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class LeadingTextSpan(val leadingText: String) : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        val spanStart = (text as Spanned).getSpanStart(this@LeadingTextSpan)
        if (spanStart == start) {
            // At x = 0 the text draws at 0; otherwise it draws 30 pixels left of x, e.g. x = 50
            // draws at 20.
            canvas.drawText(leadingText, if (x == 0) 0f else (x - 30).toFloat(), baseline.toFloat(), paint)
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return 50
    }
}
