/*
 * A TimerTask whose every tick launches a coroutine on a new MainScope that advances the home
 * banner pager by one step.
 */
package qa.ooredoo.omm.ui.dashboard

import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BannerAutoScrollTask(val currentBanner: Ref.IntRef, val totalBanners: Int, val homeFragment: HomeFragment) : TimerTask() {
    override fun run() {
        MainScope().launch { BannerAutoScrollCoroutine(currentBanner, totalBanners, homeFragment).run() }
    }
}
