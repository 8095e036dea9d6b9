/*
 * Fills the home banner pager from a non-empty list and pages through it automatically. Each call
 * stores the list on the fragment, installs a new adapter and page transformer, and returns to the
 * first page. It then replaces any running Timer with a new one whose task shares the page counter
 * and list size. A view-lifecycle observer cancels that Timer when the view is destroyed.
 */
package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Ref
import java.util.Timer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BannerAdapter
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName

class HomeBannerListHandler(private val fragment: HomeFragment) : (ArrayList<CommonIdName>) -> Unit {
    private var timer: Timer? = null

    override fun invoke(list: ArrayList<CommonIdName>) {
        // An empty list changes nothing, so any earlier Timer keeps running.
        if (list.isNotEmpty()) {
            fragment.recentItems = list
            val len = list.size
            // Current page, shared with the auto-scroll task
            val ind = Ref.IntRef()
            with(fragment.binding.contentView) {
                bannerPager.adapter = BannerAdapter(fragment.recentItems, fragment::navigateToWebView)
                val widthOffset = fragment.resources.getDimensionPixelOffset(R.dimen.dimen_12dp)
                val pageOffset = fragment.resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
                bannerPager.setPageTransformer(IndexPair(pageOffset, widthOffset))

                bannerPager.setCurrentItem(ind.element, true)
                // Cancelling the old Timer first keeps at most one auto-scroll task alive for this
                // handler across repeated lists.
                this@HomeBannerListHandler.timer?.cancel()
                val timer = Timer()
                this@HomeBannerListHandler.timer = timer
                fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        timer.cancel()
                    }
                })
                val autoScrollTask = BannerAutoScrollTask(ind, len, fragment)
                // First step after 3000 ms, then every 3000 ms; each non-empty list replaces the
                // previous Timer.
                timer.schedule(autoScrollTask, 3000, 3000)
            }
        }
    }
}
