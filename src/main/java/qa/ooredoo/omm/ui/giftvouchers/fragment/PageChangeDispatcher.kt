package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayout
import java.util.ConcurrentModificationException
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity
import qa.ooredoo.omm.ui.onboarding.OnBoardingActivity
import app.databinding.PagerHeaderBinding
import app.databinding.TabbedPagerBinding
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

/**
 * Page change callback shared by several screens. [mode] picks the behaviour and [target] is the
 * object it works on: a [TabLayout] (0), a [TransactionLimitsActivity] (1), an [OnBoardingActivity] (2),
 * an adapter helper (3) or the list of registered callbacks it forwards to (4).
 */
class PageChangeDispatcher(@JvmField val mode: Int, @JvmField val target: Any) : OnPageChangeCallback() {

    /**
     * No-argument form: mode 4 with an empty list of callbacks to forward to. The capacity of 3
     * only sizes the list.
     */
    constructor() : this(4, ArrayList<OnPageChangeCallback>(3))

    /**
     * In mode 4, dispatches a call to [OnPageChangeCallback.onPageScrolled] on all registered callbacks.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float,
                                positionOffsetPixels: Int) {
        // Only mode 4 reacts to scrolling; every other mode ignores it.
        when (mode) {
            4 -> {
                try {
                    // The list iterator fails fast if a callback adds or removes callbacks during
                    // dispatch. That failure is rethrown as IllegalStateException.
                    for (callback in target as ArrayList<OnPageChangeCallback>) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks"
                            + " is not supported", ex)
                }
            }
        }
    }

    /**
     * Selects the matching tab, moves the onboarding page indicator, notifies the adapter helper or
     * dispatches a call to [OnPageChangeCallback.onPageSelected] on all registered callbacks, by [mode].
     */
    override fun onPageSelected(position: Int) {
        when (mode) {
            // getTabAt returns null for a position with no tab, so nothing is selected then.
            0 -> (target as TabLayout).getTabAt(position)?.select()
            1 -> ((target as TransactionLimitsActivity).binding as TabbedPagerBinding).tabLayout.getTabAt(position)?.select()
            2 -> {
                val activity = target as OnBoardingActivity
                // The previous indicator is reset before the new one is highlighted. A position
                // outside 0..2 leaves no indicator highlighted and logs no event.
                activity.selectedImage.background = ContextCompat.getDrawable(activity, R.drawable.bg_circle_very_light_blue)
                when (position) {
                    0 -> {
                        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.ONBOARDING_FROMHOME)
                        (activity.binding as PagerHeaderBinding).ivOne.background = ContextCompat.getDrawable(activity, R.drawable.bg_circle_white)
                        activity.selectedImage = (activity.binding as PagerHeaderBinding).ivOne
                    }
                    1 -> {
                        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.ONBOARDING_SHOWN_FXRATE)
                        (activity.binding as PagerHeaderBinding).ivTwo.background = ContextCompat.getDrawable(activity, R.drawable.bg_circle_white)
                        activity.selectedImage = (activity.binding as PagerHeaderBinding).ivTwo
                    }
                    2 -> {
                        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.ONBOARDING_SHOWN_P2P)
                        (activity.binding as PagerHeaderBinding).ivThree.background = ContextCompat.getDrawable(activity, R.drawable.bg_circle_white)
                        activity.selectedImage = (activity.binding as PagerHeaderBinding).ivThree
                    }
                }
            }
            4 -> {
                try {
                    // Same rule as scrolling: changing the list during dispatch becomes
                    // IllegalStateException.
                    for (callback in target as ArrayList<OnPageChangeCallback>) {
                        callback.onPageSelected(position)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks"
                            + " is not supported", ex)
                }
            }
        }
    }

    /**
     * Notifies the adapter helper in mode 3, or in mode 4 dispatches a call to
     * [OnPageChangeCallback.onPageScrollStateChanged] on all registered callbacks.
     */
    override fun onPageScrollStateChanged(@ViewPager2.ScrollState state: Int) {
        // Modes 0 to 2 ignore scroll state changes.
        when (mode) {
            4 -> {
                try {
                    for (callback in target as ArrayList<OnPageChangeCallback>) {
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks"
                            + " is not supported", ex)
                }
            }
        }
    }

}
