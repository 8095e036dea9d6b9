package qa.ooredoo.omm.ui.common

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/**
 * PROGRESS BAR ANIMATOR
 *
 * Reacts to the visibility of the given view.
 * When visible: animates the progress bar from its current value to [progress],
 * over 1000ms if [isAnimate] is set, otherwise instantly.
 * When invisible: resets progress to 0.
 *
 * Visibility constants:
 * - VISIBLE (0): Start the animation
 * - INVISIBLE (4): Instantly snap progress to 0 (hard reset)
 */
class ProgressBarAnimator(
    private val isAnimate: Boolean,
    private val progressBar: ProgressBar,
    private val progress: Int
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        // GONE matches neither branch, so a gone view leaves the progress as it is.
        when (it.visibility) {
            View.VISIBLE -> {
                // Animate progress bar to the target progress upon becoming visible
                val duration = if (isAnimate) 1000L else 0L
                val animator =
                    ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress)
                animator.duration = duration
                // The animation is fast at first and slows as it nears the target.
                animator.interpolator = DecelerateInterpolator()
                animator.start()
            }

            View.INVISIBLE -> {
                // Hard reset progress when hiding to prepare for next display cycle
                progressBar.progress = 0
            }
        }
    }
}
