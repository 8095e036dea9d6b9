/*
 * Finishes setting up one limit slider of a ValteTecLimitFragment when an animation ends: index 0
 * handles the monthly slider, and any other index handles the daily one. Each branch sets a step
 * of 100, attaches a LimitSliderListener for the same slider, and then chooses a start value. It
 * restores a saved limit from flow when CommonUtils.enabledFlag or sliderReset is set and the
 * value is in range; otherwise it uses the range minimum. In limit-set mode, the selected
 * sub-wallet's saved limit replaces that value.
 */
package qa.ooredoo.omm.ui.valtetec

import android.animation.Animator
import app.util.CommonUtils

class LimitAnimationListener(private val fragment: ValteTecLimitFragment, private val index: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        fragment.run {
            when (index) {
                0 -> {
                    binding.run {
                        monthlySlider.stepSize = 100.0f
                        // The listener is attached before any value is set, so the values set
                        // below also reach LimitSliderListener, which updates the labels and the
                        // daily slider's cap.
                        monthlySlider.addOnChangeListener(LimitSliderListener(fragment, 0))

                        if (CommonUtils.enabledFlag || CommonUtils.sliderReset) {
                            // The saved monthly limit is only restored when a daily limit is saved as well
                            if (flow.dailyLimit != null) {
                                // Integer.parseInt throws on a non-numeric saved value; a value
                                // outside sliderMinValue..sliderMaxValue falls back to the
                                // minimum.
                                if (flow.monthlyLimit != null && Integer.parseInt(flow.monthlyLimit!!) in sliderMinValue..sliderMaxValue) {
                                    monthlySlider.value = flow.monthlyLimit!!.toFloat()
                                    // limitMaxValue is the upper bound the daily branch checks its
                                    // saved value against; e.g. a saved monthly 5000 with
                                    // defaultLimit 3000 gives 3000.
                                    limitMaxValue = minOf(monthlySlider.value.toInt(), defaultLimit)
                                } else {
                                    monthlySlider.value = sliderMinValue.toFloat()
                                }
                            }
                        } else {
                            monthlySlider.value = sliderMinValue.toFloat()
                        }
                        // Only a ValteTecListActivity host in "limitset" mode (case ignored) takes
                        // the sub-wallet value, which overrides whatever was set above.
                        if (activity is ValteTecListActivity) {
                            if (flow.action.equals(
                                    "limitset",
                                    true
                                )
                            ) {
                                val selected = flow.selectedIndex
                                // selectedIndex must be a valid index into subWallets, or this
                                // lookup throws.
                                if (flow.subWallets[selected].monthlyLimit != null &&
                                    Integer.parseInt(
                                        flow.subWallets[selected].monthlyLimit!!
                                    ) in sliderMinValue..sliderMaxValue
                                ) {
                                    monthlySlider.value =
                                        flow.subWallets[selected].monthlyLimit!!.toFloat()
                                    limitMaxValue = minOf(monthlySlider.value.toInt(), defaultLimit)
                                } else {
                                    monthlySlider.value = sliderMinValue.toFloat()
                                }
                            }
                        }
                    }
                }
                else -> {
                    binding.run {
                        dailySlider.stepSize = 100.0f
                        dailySlider.addOnChangeListener(LimitSliderListener(fragment, 1))
                        if (CommonUtils.enabledFlag || CommonUtils.sliderReset) {
                            // The range ends at limitMaxValue, so a saved daily value above the
                            // current monthly cap is not restored.
                            if (flow.dailyLimit != null && Integer.parseInt(flow.dailyLimit!!) in limitMinValue..limitMaxValue) {
                                dailySlider.value = flow.dailyLimit!!.toFloat()
                            } else {
                                dailySlider.value = limitMinValue.toFloat()
                            }
                            // sliderReset is cleared only in this branch, so it stays set for the
                            // monthly branch until the daily one has run.
                            CommonUtils.sliderReset = false
                        } else {
                            dailySlider.value = limitMinValue.toFloat()
                        }
                        if (activity is ValteTecListActivity) {
                            if (flow.action.equals(
                                    "limitset",
                                    true
                                )
                            ) {
                                val selected = flow.selectedIndex
                                // As in the monthly branch, the sub-wallet's daily limit is
                                // restored only if it falls within limitMinValue..limitMaxValue.
                                if (flow.subWallets[selected].limit != null &&
                                    Integer.parseInt(
                                        flow.subWallets[selected].limit!!
                                    ) in limitMinValue..limitMaxValue
                                ) {
                                    dailySlider.value =
                                        flow.subWallets[selected].limit!!.toFloat()
                                } else {
                                    dailySlider.value = limitMinValue.toFloat()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
