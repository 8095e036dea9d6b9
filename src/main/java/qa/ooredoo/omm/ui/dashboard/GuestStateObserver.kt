/*
 * Sets the activity's isActive to false only for the exact, case-sensitive auth state "guest".
 */
package qa.ooredoo.omm.ui.dashboard

class GuestStateObserver(private val activity: MainActivity) : Function1<String, Unit> {

    override fun invoke(authState: String) {
        activity.isActive = !authState.equals("guest")
    }
}
