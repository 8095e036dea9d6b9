/*
 * Holds one customer notification as an item that adapters built on BaseAdapterItem can show.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Only strSpare3 to strSpare5 are non-nullable; every other field may be null.
 */
data class CustomerNotifies(
    val idCustomer: String?,
    val notifyType: String?,
    val title: String?,
    val message: String?,
    val strSpare1: String?,
    val strSpare2: String?,
    val strSpare3: String,
    val strSpare4: String,
    val strSpare5: String,
    val dateCreation: String?,
    val unreadNotification: Boolean?

) : BaseAdapterItem()
