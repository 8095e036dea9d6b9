/*
 * Keeps the monthly and daily limit sliders of a ValteTecLimitFragment consistent as either one
 * moves: index 0 reacts to the monthly slider, and any other index reacts to the daily one. After
 * each change it refreshes the limit labels and the fragment's confirm button.
 */
package qa.ooredoo.omm.ui.valtetec

import com.google.android.material.slider.Slider
import app.util.CommonUtils

class LimitSliderListener(private val fragment: ValteTecLimitFragment, private val index: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fragment.run {
            when (index) {
                0 -> {
                    binding.run {
                        monthlyText.text = buildMonthlyLimitText(CommonUtils.formatAmountWithGrouping(monthlySlider.value.toInt().toString()) + "")
                        // The daily maximum is the monthly value capped at defaultLimit; e.g.
                        // monthly 2000 with defaultLimit 3000 gives a daily range up to 2000.
                        if (monthlySlider.value.toInt() < defaultLimit) {
                            limitMaxValue = monthlySlider.value.toInt()
                            dailySlider.valueTo = limitMaxValue.toFloat()
                        } else {
                            limitMaxValue = defaultLimit
                            dailySlider.valueTo = limitMaxValue.toFloat()
                        }
                        // A daily value above the new monthly value drops back to the minimum.
                        if (dailySlider.value.toInt() > monthlySlider.value.toInt()) {
                            dailySlider.value = limitMinValue.toFloat()
                        }
                        dailyMaxText.text = CommonUtils.formatAmountWithGrouping(dailySlider.valueTo.toInt().toString())
                        hasError = true
                        updateConfirmButton()
                    }
                }
                else -> {
                    binding.run {
                        if (monthlySlider.value.toInt() < dailySlider.value.toInt()) {
                            // If the daily value passes the monthly one, the monthly slider is
                            // raised to defaultMaxLimit.
                            monthlySlider.value = defaultMaxLimit.toFloat()
                        }
                        dailyText.text = buildDailyLimitText(CommonUtils.formatAmountWithGrouping(dailySlider.value.toInt().toString()) + "")
                        monthlyText.text = buildMonthlyLimitText(CommonUtils.formatAmountWithGrouping(monthlySlider.value.toInt().toString()) + "")
                        isBusy = true
                        updateConfirmButton()
                    }
                }
            }
        }
    }
}
