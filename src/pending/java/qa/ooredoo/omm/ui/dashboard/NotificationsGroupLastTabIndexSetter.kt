package qa.ooredoo.omm.ui.dashboard

import functions.OneArgFunction

class NotificationsGroupLastTabIndexSetter(
    private val fragment: NotificationsGroupFragment
) : OneArgFunction {

    override fun invoke(result: Any?): Any? {
        fragment.lastTabIndex = result as Int
        return Unit
    }
}
