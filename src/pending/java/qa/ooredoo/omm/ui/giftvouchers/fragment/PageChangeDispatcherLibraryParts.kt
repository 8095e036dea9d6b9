package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

/*
 * Mode 3 of PageChangeDispatcher: ViewPager2's FragmentStateAdapter page callback (its fragment
 * lifecycle enforcer, under a shrunk name, y2.Rq3gMvslM4), which the shrinker merged in. That class
 * is private to the library and nothing in the app makes a mode-3 callback, so it stands here, apart
 * from the app's modes, and is not built.
 */
class PageChangeDispatcherLibraryParts(@JvmField val mode: Int, @JvmField val target: Any) : OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (mode) {
            3 -> (target as y2.Rq3gMvslM4).bXGpaiRC3R(false)
        }
    }

    override fun onPageScrollStateChanged(@ViewPager2.ScrollState state: Int) {
        when (mode) {
            3 -> (target as y2.Rq3gMvslM4).bXGpaiRC3R(false)
        }
    }
}
