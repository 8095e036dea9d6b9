package qa.ooredoo.omm.ui.dashboard

import kotlin.Function1

class NotificationsGroupTabIndexSetter(
    private val fragment: NotificationsGroupFragment
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        fragment.tabIndex = result as Int
        return Unit
    }
}
