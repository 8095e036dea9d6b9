package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.ui.common.ItemDismissable

/**
 * The screen that in-app messages arriving through FirebaseService are shown on: the latest resumed
 * activity (FirebaseServiceRegistration). FirebaseService.messageListener stands here, so the base
 * activity sets it without naming the service.
 */
object MessageListenerHolder {
    @JvmStatic
    var messageListener: ItemDismissable? = null
}
