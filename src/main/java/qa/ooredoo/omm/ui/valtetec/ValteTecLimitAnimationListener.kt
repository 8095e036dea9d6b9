/*
 * Moves one limit slider along with a ValueAnimator. On each frame it copies the animated Float
 * into the monthly slider when type is 0, or into the daily slider for any other type. It then
 * rebuilds that slider's label from the slider's own value.
 */
package qa.ooredoo.omm.ui.valtetec

import android.animation.ValueAnimator
import app.util.CommonUtils

class ValteTecLimitAnimationListener(
    val fragment: ValteTecLimitFragment,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (type == 0) {
            fragment.binding.monthlySlider.value = valueAnimator.animatedValue as Float
            // The label reads the slider back and truncates it with toInt before grouping, so an
            // animated 1500.7 shows as 1500.
            fragment.binding.monthlyLimitText.text = fragment
                .buildMonthlyLimitText(
                    "" + CommonUtils.formatAmountWithGrouping(
                        (fragment.binding.monthlySlider.value.toInt()).toString()
                    )
                )
        } else {
            fragment.binding.dailySlider.value = valueAnimator.animatedValue as Float
            fragment.binding.dailyLimitText.text = fragment
                .buildDailyLimitText(
                    "" + CommonUtils.formatAmountWithGrouping(
                        (fragment.binding.dailySlider.value.toInt()).toString()
                    )
                )
        }
    }
}
