/*
 * Draws the OTP entry as a fixed row of four underlined cells, one character per cell, in place of
 * the normal EditText background. Each onDraw recomputes the cell width from the available width
 * and reads shared flags from CommonUtils. The hasError flag turns the underlines red, maskEnabled
 * swaps characters for dots, and lastCharDrawn records that the newest character has already been
 * shown in clear once. The init block scales sizes by display density and builds the line and dot
 * paints from the text paint. It makes a FieldClickForwarder the real click listener, keeps any
 * listener set from outside in clickListener, and clears CommonUtils.hasError.
 */
package qa.ooredoo.omm.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * Provides functionality to display OTP in an EditText box.
 */
class OtpEditText(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {

    companion object {
        private const val ZERO = 0
    }

    private val linePaint: Paint
    private val dotPaint: Paint
    internal var clickListener: OnClickListener? = null
    private var cellSpacing = 8f
    private var cellCount = 4f
    private var textBottomOffset = 10f
    private var strokeWidth = 1f
    private val highlightStrokeWidth = 3f
    private var hasError: Boolean = CommonUtils.hasError

    final override fun onDraw(canvas: Canvas) {

        hasError = CommonUtils.hasError

        // Worked example: a width of 1080 px, no padding, and spacing 8 dp at density 2.75 (22 px)
        // give cells of (1080 - 3*22)/4 = 253.5 px. A negative spacing instead splits the width
        // into 2*4-1 = 7 equal slots, with a gap of one cell width between cells.
        val availableWidth = width - paddingEnd - paddingStart
        val cellWidth = if (cellSpacing < 0) {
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
        // The text paint is set to dark on every draw before any character is drawn.
        paint.color = context.getColor(R.color.dark)

        for (i in 0 until cellCount.toInt()) {

            var strokeWidth = highlightStrokeWidth

            if (i < textLength) {
                linePaint.strokeWidth = strokeWidth

                if (hasError) {
                    linePaint.color = context.getColor(R.color.cherry_red)
                } else {
                    linePaint.color = context.getColor(R.color.dark)
                }

                if (CommonUtils.maskEnabled) {
                    // Once the newest character has been shown once, every filled cell shows only
                    // a dot.
                    if (CommonUtils.lastCharDrawn) {
                        canvas.drawCircle(
                            startX + cellWidth / 2,
                            bottom - 40f,
                            cellWidth / 6,
                            dotPaint
                        )
                    } else {
                        val middle = startX + cellWidth / 2
                        // Earlier characters become dots, and the last typed character is drawn in
                        // clear. The flag is then set, so the next draw shows that character as a
                        // dot as well.
                        if (i < textLength - 1) {
                            canvas.drawCircle(
                                middle,
                                bottom - 40f,
                                cellWidth / 6,
                                dotPaint
                            )
                        } else {
                            canvas.drawText(
                                text,
                                i,
                                i + 1,
                                middle - textWidths[0] / 2,
                                bottom - textBottomOffset,
                                paint
                            )
                            CommonUtils.lastCharDrawn = true
                        }
                    }
                    // In masked mode the underline of a filled cell is drawn white, which
                    // overrides the red or dark colour chosen above.
                    linePaint.color = context.getColor(R.color.white)
                }
            } else {
                // An empty cell gets a thick red line when there is an error, otherwise a thin
                // bluey grey line.
                if (hasError) {
                    strokeWidth = highlightStrokeWidth
                    linePaint.strokeWidth = strokeWidth
                    linePaint.color = context.getColor(R.color.cherry_red)
                } else {
                    strokeWidth = this.strokeWidth
                    linePaint.strokeWidth = strokeWidth
                    linePaint.color = context.getColor(R.color.bluey_grey)
                }
            }
            canvas.drawLine(
                startX.toFloat(),
                bottom.toFloat(),
                startX.toFloat() + cellWidth,
                bottom.toFloat(),
                linePaint
            )

            // In unmasked mode each typed character is drawn centred in its own cell. The centring
            // uses the measured width of the first character.
            if (!CommonUtils.maskEnabled) {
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
            }
            // The step to the next cell is truncated to whole pixels: 253.5 + 22 gives 275.
            startX += if (cellSpacing < 0) {
                cellWidth * 2
            } else {
                cellWidth + cellSpacing.toInt()
            }.toInt()
        }
    }

    init {
        val multi = context.resources.displayMetrics.density
        strokeWidth *= multi

        linePaint = Paint(paint)
        linePaint.strokeWidth = strokeWidth
        linePaint.color = context.getColor(R.color.colorPrimaryDark)

        dotPaint = Paint(paint)
        dotPaint.strokeWidth = 3f
        dotPaint.color = context.getColor(R.color.dark)

        // Removing the background resource leaves only the custom underlines visible.
        setBackgroundResource(0)
        cellSpacing *= multi
        textBottomOffset *= multi
        cellCount = 4f
        super.setOnClickListener(FieldClickForwarder(9, this))
        CommonUtils.hasError = false
    }

    /**
     * The listener is stored rather than passed to super, so the forwarder installed in init stays
     * the view's actual click listener.
     */
    final override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

}
