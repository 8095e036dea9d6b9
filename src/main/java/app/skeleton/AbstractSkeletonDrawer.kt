package app.skeleton

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import java.util.ArrayList

/**
 * Draws a shimmering skeleton effect over the given [view]
 */
abstract class AbstractSkeletonDrawer constructor(val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    var progress = 0f
    val fillPaint: Paint
    val maskPaint: Paint

    val rects: ArrayList<Rect> = ArrayList()
    val boundsPath: Path = Path()

    val gradientPath = Path()

    val animator: ValueAnimator

    ////////////////////////////////////////////////////////////////////////
    /////////////////////////CUSTOMIZABLE PROPERTIES////////////////////////
    ////////////////////////////////////////////////////////////////////////
    /**
     * Duration of the shimmering animation in millisecond (default is 1300)
     */
    var durationMillis: Int = 1300

    /**
     * Whether the shimmer animation must repeat indefinitely or only once (true by default)
     */
    var isRepeating: Boolean = true

    /**
     * Set the base color pattern of the skeleton
     */
    var baseColor: Int = Color.rgb(230, 230, 230)

    /**
     * Set width of the shimmering line
     */
    var highlightWidth: Float = 30f
        //The width of the highlight used to draw the skeleton view in pixels

    //The width of the gradient
    var highlightSpacing: Float = 50f

    /**
     * Set opacity of the shimmering effect
     */
    var shimmerAlpha: Float = 0.2f
        //The alpha of the highlight

    /**
     * Set whether to trim the extra line spacing below every line but the last (true by default)
     */
    var isTrimLineSpacing: Boolean = true

    /**
     * Set whether to represent the skeleton to text alignment (true by default)
     */
    var isAlignToText: Boolean = true

    var cornerRadius: Float = 10f

    // whether the skeleton is turned on once the view has been posted
    var enabled: Boolean = true

    // whether the skeleton shows (off until a screen turns it on), also in the layout editor
    var showSkeleton: Boolean = false
    var showInEditMode: Boolean = false

    // whether the skeleton's shapes have rounded corners (of cornerRadius)
    var roundCorners: Boolean = true

    // blur of the shimmering line in pixels (BlurMaskFilter takes no radius of 0: one pixel is the least)
    var highlightBlurRadius: Float = 1f

    // how much lighter than baseColor the shimmering line is (HSL lightness, 0..1)
    var lightnessOffset: Float = 0.1f

    // whether only the base shape is drawn, without the shimmering line
    var hideHighlight: Boolean = false


    abstract fun buildRects()

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Progress runs from 0 to 1, and the gradient line sits at that fraction of the width. For
        // example, width 400 and progress 0.25 put the line at x = 100.
        this.progress = animator.getAnimatedValue() as Float
        val v = this.view
        val w = v.width
        val h = v.height
        run {
            val gradientStart = w * progress
            val p = gradientPath
            p.reset()
            p.moveTo(gradientStart, 0f)
            p.lineTo(gradientStart, h.toFloat())
        }
        // Redraw on every frame so the moved gradient line is shown.
        v.invalidate()
    }

    /**
     * Set by saveVisibility when it reaches the view that owns this drawer.
     */
    var dirty: Boolean = false


    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.setStyle(Paint.Style.FILL)

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maskPaint.setStyle(Paint.Style.STROKE)
        // SRC_IN keeps mask strokes only where the layer already has pixels, so the shimmer stays
        // inside the drawn skeleton shapes.
        maskPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

        // The view is drawn through a software layer so the xfermode composes against the view's
        // own drawing.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.setRepeatCount(ValueAnimator.INFINITE)
        anim.setInterpolator(AccelerateDecelerateInterpolator())
        anim.setRepeatMode(ValueAnimator.RESTART)
        // The duration is read once, at construction. Changing durationMillis later does not reach
        // the animator.
        anim.setDuration(durationMillis.toLong())
        anim.addUpdateListener(this)
        this.animator = anim


        // Turning on is posted so it runs after the view is laid out and sizes are known.
        // SkeletonStartRunnable checks enabled at that moment.
        view.post(SkeletonStartRunnable(this))
    }

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////CUSTOMIZABLE PROPERTIES END//////////////////////
    ////////////////////////////////////////////////////////////////////////
}
