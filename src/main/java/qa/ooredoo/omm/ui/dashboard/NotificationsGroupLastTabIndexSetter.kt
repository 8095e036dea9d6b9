/*
 * Stores an Int result as the notifications group fragment's lastTabIndex.
 */
package qa.ooredoo.omm.ui.dashboard


class NotificationsGroupLastTabIndexSetter(
    private val fragment: NotificationsGroupFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        fragment.lastTabIndex = result as Int
    }
}
