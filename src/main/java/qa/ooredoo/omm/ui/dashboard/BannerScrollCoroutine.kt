package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Ref

class BannerScrollCoroutine(
    private val currentBanner: Ref.IntRef,
    private val totalBanners: Int,
    private val homeFragment: HomeFragment
) {
    fun run() {
       // Start again from the first banner after the last one
       if(currentBanner.element == totalBanners) {
           currentBanner.element = 0
       }
        // This shows the current index and then advances it. With 3 banners the pages go 0, 1, 2,
        // 0.
        homeFragment.binding.contentView.bannerPager.setCurrentItem(currentBanner.element++, true)
    }
}
