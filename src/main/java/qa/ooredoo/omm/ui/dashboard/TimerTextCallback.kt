/*
 * Stores whether the home banner is for a guest. When it is, a fixed countdown text is written
 * into the banner's timer view; a false result leaves the text as it was.
 */
package qa.ooredoo.omm.ui.dashboard

import app.databinding.ContentBinding
import kotlin.jvm.internal.Lambda

class TimerTextCallback(private val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val isGuest = result as Boolean
        fragment.isGuestBanner = isGuest

        if (fragment.isGuestBanner) {
            (fragment.binding as ContentBinding).contentView.bannerLayout.timerText.text = "23hrs 50mins"
        }
    }
}
