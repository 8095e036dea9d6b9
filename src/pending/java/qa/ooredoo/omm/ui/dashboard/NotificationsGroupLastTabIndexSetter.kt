package qa.ooredoo.omm.ui.dashboard

import kotlin.Function1

class NotificationsGroupLastTabIndexSetter(
    private val fragment: NotificationsGroupFragment
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        fragment.lastTabIndex = result as Int
        return Unit
    }
}
