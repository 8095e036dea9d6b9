package qa.ooredoo.omm.ui.util.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * The light band a ShimmerFrameLayout draws over its children: a translucent white gradient that
 * [animator] moves from left to right across the bounds, over and over.
 */
class ShimmerDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener { invalidateSelf() }
    }

    /** True while the band is moving (started and not cancelled). */
    val isAnimating: Boolean get() = animator?.isStarted == true

    override fun draw(canvas: Canvas) {
        val anim = animator ?: return
        if (!anim.isStarted || bounds.isEmpty) return
        val width = bounds.width().toFloat()
        val left = bounds.left - width + 2 * width * (anim.animatedValue as Float)
        paint.shader = LinearGradient(left, 0f, left + width, 0f,
            intArrayOf(0x00FFFFFF, 0x4CFFFFFF, 0x00FFFFFF), null, Shader.TileMode.CLAMP)
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
