package items

import app.base.BaseAdapterItem

/**
 * A notification row of a list (NotificationRecyclerViewData); adapters tell notification rows
 * from the other rows by this type.
 */
abstract class BaseNotificationItem : BaseAdapterItem()
