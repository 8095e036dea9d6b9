/*
 * Stores an Int result as the notifications group fragment's tabIndex.
 */
package qa.ooredoo.omm.ui.dashboard


class NotificationsGroupTabIndexSetter(
    private val fragment: NotificationsGroupFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        fragment.tabIndex = result as Int
    }
}
