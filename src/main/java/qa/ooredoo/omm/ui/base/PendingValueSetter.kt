/*
 * Copies a status string into activity.userStatus; a null status throws NullPointerException.
 */
package qa.ooredoo.omm.ui.base

class PendingValueSetter(private val activity: BaseActivity) : (String?) -> Unit {
    override fun invoke(status: String?) {
        activity.userStatus = status!!
    }
}
