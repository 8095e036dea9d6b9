package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.FirebaseService

/**
 * Registers the activity as the listener of FirebaseService.
 */
class FirebaseServiceRegistration(private val activity: BaseActivity) :
    Function0<Unit> {
    override fun invoke() {
        // This replaces any earlier listener, so only the latest registered activity is set.
        FirebaseService.messageListener = activity
    }
}
