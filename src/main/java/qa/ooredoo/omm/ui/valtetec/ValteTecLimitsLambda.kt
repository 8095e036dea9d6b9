/*
 * Turns fetched transaction limits into the limit screen's slider ranges, animates both sliders
 * and fills in their labels, writing everything to the fragment's fields and binding. The call
 * does nothing unless the fragment's view is resumed. The monthly slider is set up first because
 * the daily ceiling is capped by the monthly slider's value. The labels are set last, then the
 * error and busy flags are cleared and the confirm button is refreshed.
 */
package qa.ooredoo.omm.ui.valtetec

import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import app.dispatch4.TypedDispatcher
import qa.ooredoo.omm.data.model.responsemodel.TransactionLimits
import app.util.CommonUtils

/**
 * Applies received transaction limits to the sliders and labels of [ValteTecLimitFragment].
 */
class ValteTecLimitsLambda(
    private val fragment: ValteTecLimitFragment
) : (Any?) -> Unit {
    override fun invoke(limitsKey: Any?) {
        // A null limits value passes this cast but throws at the !! below when the view is
        // resumed.
        val limits = limitsKey as TransactionLimits?

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Integer division by 100 truncates: a monthlyDepositMaxLimit of 500050 gives a
            // defaultMaxLimit of 5000, and the daily value is derived the same way.
            fragment.defaultMaxLimit = limits!!.monthlyDepositMaxLimit.toInt() / 100
            fragment.defaultLimit = limits.dailyDepositMaxLimit.toInt() / 100

            // A received maximum replaces a slider's ceiling only when it is above that slider's
            // minimum; otherwise the fragment's earlier ceiling stays.
            if (fragment.defaultMaxLimit > fragment.sliderMinValue) {
                fragment.sliderMaxValue = fragment.defaultMaxLimit
            }
            if (fragment.defaultLimit > fragment.limitMinValue) {
                fragment.limitMaxValue = fragment.defaultLimit
            }

            // Set up sliders for animation
            fragment.binding.monthlySlider.valueFrom = fragment.sliderMinValue.toFloat()
            fragment.binding.monthlySlider.valueTo = fragment.sliderMaxValue.toFloat()
            fragment.binding.monthlySlider.value = fragment.sliderMinValue.toFloat()

            fragment.binding.dailySlider.valueFrom = fragment.limitMinValue.toFloat()
            // The monthly slider sits at sliderMinValue at this point, so the daily ceiling cannot
            // exceed it: with limitMaxValue 3000 and sliderMinValue 1000, the daily ceiling
            // becomes 1000.
            fragment.limitMaxValue = minOf(fragment.limitMaxValue, fragment.binding.monthlySlider.value.toInt())
            fragment.binding.dailySlider.valueTo = fragment.limitMaxValue.toFloat()
            fragment.binding.dailySlider.value = fragment.limitMinValue.toFloat()

            // A step of exactly 100 becomes 0, which makes a Material Slider continuous; any other
            // step size is kept.
            if (fragment.binding.dailySlider.stepSize == 100f) {
                fragment.binding.dailySlider.stepSize = 0f
            }
            if (fragment.binding.monthlySlider.stepSize == 100f) {
                fragment.binding.monthlySlider.stepSize = 0f
            }

            // Attach label formatters
            fragment.binding.dailySlider.setLabelFormatter(
                TypedDispatcher(9))
            fragment.binding.monthlySlider.setLabelFormatter(
                TypedDispatcher(10))

            // Each animator runs from its range's minimum to its ceiling over 2000 ms; the
            // listeners get 0 for the monthly animator and 1 for the daily one.
            fragment.primaryAnimator = ValueAnimator.ofFloat(
                fragment.sliderMinValue.toFloat(), fragment.sliderMaxValue.toFloat()
            )
            fragment.primaryAnimator.duration = 2000
            fragment.primaryAnimator.addUpdateListener(ValteTecLimitAnimationListener(fragment, 0))
            fragment.primaryAnimator.start()

            fragment.secondaryAnimator = ValueAnimator.ofFloat(
                fragment.limitMinValue.toFloat(), fragment.limitMaxValue.toFloat()
            )
            fragment.secondaryAnimator.duration = 2000
            fragment.secondaryAnimator.addUpdateListener(ValteTecLimitAnimationListener(fragment, 1))
            fragment.secondaryAnimator.start()

            fragment.primaryAnimator.addListener(LimitAnimationListener(fragment, 0))
            fragment.secondaryAnimator.addListener(LimitAnimationListener(fragment, 1))

            // Build SpannableStringBuilders for labels
            val monthlyFormattedValue = CommonUtils.formatAmountWithGrouping(
                fragment.binding.monthlySlider.value.toInt().toString()
            )
            // Both sliders still hold their minimums, so the two limit labels show those minimum
            // values at this point.
            val formattedMonthlyLimit = "$monthlyFormattedValue"
            val styledMonthlyLimitText = fragment.buildMonthlyLimitText(formattedMonthlyLimit)
            fragment.binding.monthlyLimitText.text = styledMonthlyLimitText

            val dailyFormattedValue = CommonUtils.formatAmountWithGrouping(
                fragment.binding.dailySlider.value.toInt().toString()
            )
            val formattedDailyLimit = "$dailyFormattedValue"
            val styledDailyLimitText = fragment.buildDailyLimitText(formattedDailyLimit)
            fragment.binding.dailyLimitText.text = styledDailyLimitText

            // The range labels read valueFrom and valueTo, so the daily maximum shows the ceiling
            // after the cap above.
            fragment.binding.monthlyMinText.text = CommonUtils.formatAmountWithGrouping(
                fragment.binding.monthlySlider.valueFrom.toInt().toString()
            )
            fragment.binding.monthlyMaxText.text = CommonUtils.formatAmountWithGrouping(
                fragment.binding.monthlySlider.valueTo.toInt().toString()
            )
            fragment.binding.dailyMinText.text = CommonUtils.formatAmountWithGrouping(
                fragment.binding.dailySlider.valueFrom.toInt().toString()
            )
            fragment.binding.dailyMaxText.text = CommonUtils.formatAmountWithGrouping(
                fragment.binding.dailySlider.valueTo.toInt().toString()
            )

            // The flags are cleared before updateConfirmButton runs, so it sees the loaded state.
            fragment.hasError = false
            fragment.isBusy = false
            fragment.updateConfirmButton()
        }
    }
}
