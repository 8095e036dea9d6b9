package qa.ooredoo.omm.ui.wallet

import android.graphics.drawable.GradientDrawable

/**
 * The stroke width a GradientDrawable was given (setStroke, or the shape's <stroke> in XML), which
 * the wallet screen keeps when it recolours its card's background. The drawable gives no getter for
 * it; its constant state holds it (mStrokeWidth). 0 when it has none.
 */
val GradientDrawable.strokeWidth: Int
    get() = try {
        val state = constantState ?: return 0
        val field = state.javaClass.getDeclaredField("mStrokeWidth")
        field.isAccessible = true
        field.getInt(state).coerceAtLeast(0)
    } catch (e: ReflectiveOperationException) {
        0
    }
