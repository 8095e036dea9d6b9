package qa.ooredoo.omm.ui.base

/**
 * Registers the activity as the listener of FirebaseService (MessageListenerHolder).
 */
class FirebaseServiceRegistration(private val activity: BaseActivity) :
    Function0<Unit> {
    override fun invoke() {
        // This replaces any earlier listener, so only the latest registered activity is set.
        MessageListenerHolder.messageListener = activity
    }
}
