/*
 * Draws a divider drawable under each attached RecyclerView row except the last. Each line spans
 * the list's width inside its padding, less optional start and end insets.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView


import androidx.core.content.ContextCompat

import qa.ooredoo.omm.R

class RecyclerDividerDecoration : RecyclerView.ItemDecoration {
    private val divider: Drawable?
    private var startInset = 0
    /**
     * Insets in pixels, converted once from the dp values given to the constructor; 0 when a
     * constructor leaves one out.
     */
    private var endInset = 0

    constructor(context: Context) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_line)
    }

     constructor(context: Context, dpStart: Int) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_line)
        startInset = CommonUtils.dpToPx(context, dpStart)
    }

    constructor(context: Context, dpStart: Int, dpEnd: Int) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_line)
        startInset = CommonUtils.dpToPx(context, dpStart)
        endInset = CommonUtils.dpToPx(context, dpEnd)
    }

    /**
     * Runs before the rows are drawn, so each line sits beneath them; it uses only the children
     * currently attached.
     */
    override fun onDraw( c: Canvas,  parent: RecyclerView,  state: RecyclerView.State) {
        // Draws the divider below every child except the last one
        val left: Int
        val right: Int

        // The insets swap sides while the Arabic layout is active
        if (CommonUtils.isArabic) {
            left = parent.paddingStart + endInset
            right = parent.width - parent.paddingEnd - startInset
        } else {
            left = parent.paddingStart + startInset
            right = parent.width - parent.paddingEnd - endInset
        }

        val childCount = parent.childCount
        // The range stops one short: 3 children give lines under indices 0 and 1, and 0 or 1 child
        // gives none.
        for (i in 0..<childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts just below the row's bottom margin and is as tall as the drawable's intrinsic
            // height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
