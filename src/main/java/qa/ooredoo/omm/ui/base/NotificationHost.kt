package qa.ooredoo.omm.ui.base

/**
 * The screen a push that arrives while the app is resumed is shown on (FirebaseService's
 * messageListener): the app's name as title, the message body, its notifyType, the spare1/spare2
 * values and the "_sd" extra, each "" when the push lacks it.
 */
interface NotificationHost {
    fun showNotification(
        title: String,
        body: String,
        notifyType: String,
        spare1: String,
        spare2: String,
        extra: String
    )
}
