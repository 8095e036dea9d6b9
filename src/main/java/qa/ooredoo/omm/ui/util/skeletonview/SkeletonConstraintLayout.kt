/*
 * Turns a ConstraintLayout into a skeleton placeholder. The constructor reads styled attributes
 * into a SkeletonDrawer and derives the fill and highlight paints from them. onDraw then paints
 * the drawer's paths while its animator runs. The highlight colour is worked out once, here, so
 * later changes to the drawer's baseColor or lightnessOffset leave the paints as they are.
 */
package qa.ooredoo.omm.ui.util.skeletonview

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import qa.ooredoo.omm.R
import skeleton.SkeletonAnimationSpeed
import app.skeleton.SkeletonDrawer
import app.skeleton.SkeletonLayoutRunnable
import app.skeleton.SkeletonView
import styleable.SkeletonStyleable

class SkeletonConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, INITIAL_VALUE), SkeletonView {
    override val skeletonDrawer: SkeletonDrawer

    init {
        val drawer = SkeletonDrawer(this)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                SkeletonStyleable.attributes,
                0,
                R.style.DefaultSkeletonView
            )
            // Each read falls back to the value the drawer already holds, so an attribute missing
            // from both the XML and the DefaultSkeletonView style keeps the drawer's default.
            drawer.showSkeleton = array.getBoolean(0, drawer.showSkeleton)
            drawer.showInEditMode = array.getBoolean(3, drawer.showInEditMode)
            drawer.enabled = array.getBoolean(10, drawer.enabled)
            drawer.roundCorners = array.getBoolean(1, drawer.roundCorners)
            // The integer is used as a position in SkeletonAnimationSpeed.values(), defaulting to
            // position 1, and that entry's millis becomes the duration.
            drawer.durationMillis = SkeletonAnimationSpeed.values()[array.getInteger(7, 1)].millis
            // A custom duration replaces the speed-based one only when it is positive; the default
            // of -1, or a 0, is ignored.
            val customDuration = array.getInteger(2, -1).takeIf { it > 0 }
            if (customDuration != null) {
                drawer.durationMillis = customDuration
            }
            drawer.baseColor = array.getColor(8, drawer.baseColor)
            drawer.highlightWidth = array.getDimensionPixelSize(6, drawer.highlightWidth.toInt()).toFloat()
            drawer.highlightBlurRadius = array.getDimensionPixelSize(4, drawer.highlightBlurRadius.toInt()).toFloat()
            drawer.lightnessOffset = array.getFloat(5, drawer.lightnessOffset)
            drawer.cornerRadius = array.getDimensionPixelSize(9, drawer.cornerRadius.toInt()).toFloat()
            array.recycle()
        }
        // These assignments come after the attribute block so that they also apply when attrs is
        // null.
        drawer.animator.duration = drawer.durationMillis.toLong()
        drawer.fillPaint.color = drawer.baseColor
        val highlightPaint = drawer.maskPaint
        highlightPaint.strokeWidth = drawer.highlightWidth

        // The highlight colour is the base colour with its HSL lightness shifted
        val color = drawer.baseColor
        val lightnessOffset = drawer.lightnessOffset
        val hsl = FloatArray(3)
        val red = Color.red(color) / 255.0f
        val green = Color.green(color) / 255.0f
        val blue = Color.blue(color) / 255.0f
        val max = Math.max(red, Math.max(green, blue))
        val min = Math.min(red, Math.min(green, blue))
        val sum = max + min
        val lightness = sum / 2
        hsl[2] = lightness
        // A grey has no hue or saturation: rgb(200, 200, 200) gives max = min = 0.784, so hue and
        // saturation are 0 and lightness is 0.784.
        if (max == min) {
            hsl[1] = 0.0f
            hsl[0] = 0.0f
        } else {
            val delta = max - min
            hsl[1] = delta / (if (lightness > 0.5f) 2.0f - max - min else sum)
            if (max == red) {
                // Adding 6 keeps the hue non-negative when blue exceeds green. Sector values span
                // 0..6 until the division by 6 below turns them into the 0..1 fraction that
                // hueToRgb expects.
                hsl[0] = (green - blue) / delta + (if (green < blue) 6 else 0)
            } else if (max == green) {
                hsl[0] = (blue - red) / delta + 2
            } else if (max == blue) {
                hsl[0] = (red - green) / delta + 4
            }
            hsl[0] /= 6.0f
        }
        hsl[2] = lightness + lightnessOffset
        // Clamping keeps the shifted lightness within 0..1. With the grey above, an offset of 0.1
        // gives 0.884, while an offset of 0.5 would clamp to 1.
        var newLightness = Math.max(0.0f, Math.min(hsl[2], 1.0f))
        hsl[2] = newLightness
        val hue = hsl[0]
        val saturation = hsl[1]
        val greenOut: Float
        val blueOut: Float
        // With no saturation every channel equals the lightness, so that grey becomes 0.884 * 255
        // = 225.5, truncated to 225 in each channel.
        if (saturation == 0.0f) {
            blueOut = newLightness
            greenOut = blueOut
        } else {
            val q = if (newLightness < 0.5f) {
                (1 + saturation) * newLightness
            } else {
                newLightness + saturation - saturation * newLightness
            }
            val p = 2 * newLightness - q
            // From here on, newLightness is reused to hold the red channel. Red, green and blue
            // sample the hue shifted by +1/3, 0 and -1/3.
            newLightness = hueToRgb(p, q, hue + 0.33333334f)
            greenOut = hueToRgb(p, q, hue)
            blueOut = hueToRgb(p, q, hue - 0.33333334f)
        }
        highlightPaint.color = Color.rgb((newLightness * 255).toInt(), (greenOut * 255).toInt(), (blueOut * 255).toInt())
        highlightPaint.maskFilter = BlurMaskFilter(drawer.highlightBlurRadius, BlurMaskFilter.Blur.NORMAL)
        skeletonDrawer = drawer
        // ViewGroups skip onDraw by default, so without this call the skeleton would never be
        // painted.
        setWillNotDraw(false)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        post(SkeletonLayoutRunnable(this, 0))
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val drawer = skeletonDrawer
        // Outside edit mode the skeleton replaces the normal onDraw only while the animator runs.
        val inEditMode = drawer.view.isInEditMode
        val fillPaint = drawer.fillPaint
        val boundsPath = drawer.boundsPath
        if (!inEditMode) {
            if (drawer.animator.isRunning) {
                canvas.drawPath(boundsPath, fillPaint)
                if (!drawer.hideHighlight) {
                    canvas.drawPath(drawer.gradientPath, drawer.maskPaint)
                }
                return
            }
        } else if (drawer.showSkeleton && drawer.showInEditMode) {
            // In the layout editor, when both showSkeleton and showInEditMode are set, the
            // rectangles are rebuilt on every draw and only the fill is painted.
            drawer.buildRects()
            canvas.drawPath(boundsPath, fillPaint)
            return
        }
        super.onDraw(canvas)
    }

    companion object {
        /**
         * Passed as defStyleAttr, so no theme attribute supplies default styling.
         */
        const val INITIAL_VALUE = 0

        /** One channel of the HSL to RGB conversion: the channel's hue t (wrapped into 0..1) between p and q. */
        private fun hueToRgb(p: Float, q: Float, hue: Float): Float {
            var t = hue
            // Wrapping keeps t within 0..1; for a hue of 0.9, the red channel's 0.9 + 1/3 = 1.233
            // becomes 0.233.
            if (t < 0) t += 1
            if (t > 1) t -= 1
            return when {
                t < 1 / 6.0f -> p + (q - p) * 6 * t
                t < 1 / 2.0f -> q
                t < 2 / 3.0f -> p + (q - p) * (2 / 3.0f - t) * 6
                else -> p
            }
        }
    }
}
