package app.base

/**
 * Holds the notification data shared by the screens: the transaction a push notification or a
 * notification dialog points at (its id, currency and the rest) is written here and read by the
 * screen that opens for it.
 */
object VoucherSources {
    @JvmField
    val notificationData = NotificationData()

    /** The same data under the name the exchange-house review screen reads it by. */
    @JvmField
    val defaultNotification = notificationData

    /** The holder itself, under the name the notifications screen reaches it by. */
    @JvmField
    val instance = this

    /** The pi type of the transfer the notification points at, as the review screens name their analytics by it. */
    val defaultSource: String get() = notificationData.piType
    val value: String get() = defaultSource

    /**
     * Forgets which transaction the last notification pointed at (its id, reference and kind), so a
     * screen opened afterwards does not act on it.
     */
    fun resetNotificationReferenceData() {
        notificationData.txnId = ""
        notificationData.txnRefNum = ""
        notificationData.notifyType = ""
    }
}
