package qa.ooredoo.omm.ui.dashboard

import functions.OneArgFunction

class NotificationsGroupTabIndexSetter(
    private val fragment: NotificationsGroupFragment
) : OneArgFunction {

    override fun invoke(result: Any?): Any? {
        fragment.tabIndex = result as Int
        return Unit
    }
}
