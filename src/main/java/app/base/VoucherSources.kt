package app.base

/**
 * Holds the notification data shared by the screens: the transaction a push notification or a
 * notification dialog points at (its id, currency and the rest) is written here and read by the
 * screen that opens for it.
 */
object VoucherSources {
    @JvmField
    val notificationData = NotificationData()
}
