/*
 * Carries two nullable strings as a BaseAdapterItem, compared by value.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class NotificationHeader(val notifyType: String?, val notifylabel: String?) : BaseAdapterItem()
