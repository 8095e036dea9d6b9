package qa.ooredoo.omm.ui.util.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A placeholder layout that shows its children with a moving light band over them while content
 * loads. The band starts when the layout is attached and stops with stopShimmer or on detach.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val drawable = ShimmerDrawable()

    /** The band's animator (the same one the drawable runs). */
    @JvmField
    val animator: ValueAnimator? = drawable.animator

    init {
        setWillNotDraw(false)
        drawable.callback = this
    }

    fun startShimmer() {
        if (isAttachedToWindow && !drawable.isAnimating) {
            drawable.animator?.start()
        }
    }

    fun stopShimmer() {
        drawable.animator?.cancel()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawable.setBounds(0, 0, w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawable.draw(canvas)
    }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        super.verifyDrawable(who) || who === drawable
}
