/*
 * Updates the count badge on the second tab of the notifications screen. The count comes from the
 * fragment's tabIndex value, not from the response this callback receives.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import app.databinding.SyncTabsBinding2
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import java.util.Locale

class NotificationBadgeCallback(private val fragment: NotificationsGroupFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val response = result as CommonResponse

        // Nothing happens unless the view is resumed, so the binding and tabs are touched only
        // while on screen.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
        {
            val tabtOffers = (fragment.binding as SyncTabsBinding2).tabLayout

            val badge = tabtOffers.getTabAt(1)
            if (badge != null) {

                val number = fragment.tabIndex
                val drawable = badge.orCreateBadge

                // A number of 0 or below hides the badge. For example, a value of 3 shows a badge
                // reading 3, shifted by the fixed offsets and formatted with English locale digits
                // whatever the app language.
                drawable.setVisible(number > 0)

                if (drawable.isVisible) {
                    drawable.number = number
                    drawable.verticalOffset = 30
                    drawable.horizontalOffset = -30
                    drawable.setBadgeNumberLocale(Locale.ENGLISH)

                }
            }
        }
    }

}
