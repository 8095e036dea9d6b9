/*
 * Collapses or restores this layout's height through setExpanded, which records the new state in
 * isExpanded and cancels any running animation before starting its own. A hidden layout takes no
 * room, and at rest the height is always WRAP_CONTENT again.
 */
package qa.ooredoo.omm.ui.util.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that folds away and back: setExpanded(false, ...) shrinks it to no height and
 * hides it, setExpanded(true, ...) grows it back to its content's height; with animate the height
 * changes over a short animation.
 */
class ExpandableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var isExpanded = true
        private set

    private var animator: ValueAnimator? = null

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // Asking for the current state does nothing, so repeated calls never restart the
        // animation.
        if (expanded == isExpanded) return
        isExpanded = expanded
        animator?.cancel()
        // Before the first layout the real height is unknown, so the new state is applied at once.
        if (!animate || !isLaidOut) {
            layoutParams?.let { it.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; layoutParams = it }
            visibility = if (expanded) View.VISIBLE else View.GONE
            return
        }
        val widthSpec = MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: this.width, MeasureSpec.AT_MOST)
        // An unspecified height measures the full content. With 240 px of content, expanding
        // animates 0 to 240.
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val from = if (expanded) 0 else height
        val to = if (expanded) measuredHeight else 0
        // Stays visible during a collapse too, so the shrinking can be seen.
        visibility = View.VISIBLE
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = 300L
            addUpdateListener {
                layoutParams = layoutParams.also { p -> p.height = it.animatedValue as Int }
                // On the last frame the height goes back to WRAP_CONTENT, so later content changes
                // still resize the layout.
                if (it.animatedFraction == 1f) {
                    layoutParams = layoutParams.also { p -> p.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT }
                    if (!isExpanded) visibility = View.GONE
                }
            }
            start()
        }
    }
}
