package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import app.databinding.NotificationsGroupBinding
import d8.a_2
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import java.util.Locale

/**
 * Badge handling depends only on fragment.tabIndex. The response is cast but none of its fields
 * are read.
 */
class NotificationBadgeCallback(private val fragment: NotificationsGroupFragment) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        val response = result as CommonResponse

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
        {
            val tabtOffers = (fragment.binding as NotificationsGroupBinding).tabLayoutNotif

            val badge = tabtOffers.GemIasjhf6(1)
            if (badge != null) {

                val number = fragment.tabIndex
                val drawable = a_2.CFu9UjXler(badge.OdyPAizj9U)

                // True only for a positive tabIndex. The setup below runs only while the drawable
                // reports visible, so zero or a negative index skips it.
                drawable.g(number > 0)

                if (drawable.isVisible) {
                    drawable.e(number)
                    drawable.d()
                    drawable.f(30)
                    drawable.c(-30)
                    drawable.b(Locale.ENGLISH)

                }
            }
        }

        return Unit
    }

}
