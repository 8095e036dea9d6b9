/*
 * Switches to the main dispatcher and runs one BannerScrollCoroutine step, so the banner pager
 * changes on the UI thread whatever thread calls run.
 */
package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAutoScrollCoroutine(
    private val currentBanner: Ref.IntRef,
    private val totalBanners: Int,
    private val homeFragment: HomeFragment
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            BannerScrollCoroutine(currentBanner, totalBanners, homeFragment).run()
        }
    }
}
