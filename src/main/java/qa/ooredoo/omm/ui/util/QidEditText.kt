/*
 * Draws an eleven-cell underlined entry field with one character per cell and no masking. The
 * constructor scales the stroke widths, spacing and text offset by display density, and it blocks
 * text selection through an EmptyActionModeCallback. Clicks are routed through a
 * FieldClickForwarder, and a listener set from outside is only stored in clickListener. On every
 * draw the error flag is read again from CommonUtils; unlike the OTP field, this class never
 * resets that flag.
 */
package qa.ooredoo.omm.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import com.google.android.material.textfield.TextInputEditText
import qa.ooredoo.omm.R
import app.util.CommonUtils
import app.util.EmptyActionModeCallback

class QidEditText : TextInputEditText {

    companion object {
        private const val ZERO = 0
    }

    private var cellSpacing = 8f
    private var cellWidth = 0f
    private var cellCount = 11f
    private var textBottomOffset = 8f

    private val linePaint: Paint
    internal var clickListener: OnClickListener? = null
    private var strokeWidth = 1f
    private var highlightStrokeWidth = 2f
    private var hasError: Boolean

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // This copy of the shared flag is taken at construction and then refreshed at the start of
        // each onDraw.
        hasError = CommonUtils.hasError

        val multi = context.resources.displayMetrics.density
        strokeWidth *= multi
        highlightStrokeWidth *= multi

        linePaint = Paint(paint)
        linePaint.strokeWidth = strokeWidth
        setBackgroundResource(0)

        cellSpacing *= multi
        textBottomOffset *= multi
        cellCount = 11f
        // The callback is installed through super because this class's own override throws.
        super.setCustomSelectionActionModeCallback(EmptyActionModeCallback(1))
        super.setOnClickListener(FieldClickForwarder(10, this))
    }

    final override fun onDraw(canvas: Canvas) {

        hasError = CommonUtils.hasError

        // Example: a width of 990 px and spacing 24 px give cells of (990 - 10*24)/11, about 68.2
        // px.
        val availableWidth: Int = width - paddingEnd - paddingStart
        cellWidth =
            if (cellSpacing < 0) {
                availableWidth / (2 * cellCount - 1)
            } else {
                (availableWidth - (cellCount - 1) * cellSpacing) / cellCount
            }

        var startX = paddingStart
        val bottom = height - paddingBottom

        val text = text
        val textLength = text!!.length
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(text, ZERO, textLength, textWidths)
        paint.color = context.getColor(R.color.dark)

        for (i in 0 until cellCount.toInt()) {

            // An error takes precedence. With hasError set, all eleven cells, filled or empty, get
            // a thick red line. Without it, filled cells are thick and dark and empty cells are
            // thin and bluey grey.
            if (i < textLength && !hasError) {
                linePaint.strokeWidth = highlightStrokeWidth
                linePaint.color = context.getColor(R.color.dark)
            } else if (hasError) {
                linePaint.strokeWidth = highlightStrokeWidth
                linePaint.color = context.getColor(R.color.cherry_red)
            } else {
                linePaint.strokeWidth = strokeWidth
                linePaint.color = context.getColor(R.color.bluey_grey)
            }
            canvas.drawLine(
                startX.toFloat(),
                bottom.toFloat(),
                startX + cellWidth,
                bottom.toFloat(),
                linePaint
            )
            if (text.length > i) {
                val middle = startX + cellWidth / 2
                canvas.drawText(
                    text,
                    i,
                    i + 1,
                    middle.toFloat() - textWidths[0] / 2,
                    bottom - textBottomOffset,
                    paint
                )
            }
            // The step is truncated to an Int, so small rounding losses add up across the eleven
            // cells.
            startX += (if (cellSpacing < 0) cellWidth * 2 else cellWidth + cellSpacing.toInt()).toInt()
        }
    }

    final override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    final override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // After construction, any attempt to replace the selection callback fails with a
        // RuntimeException.
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

}
