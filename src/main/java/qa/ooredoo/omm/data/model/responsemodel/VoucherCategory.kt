/*
 * Holds one voucher category's icon, numeric id and name as an adapter list item.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class VoucherCategory(
    val icon: String,
    val id: Int,
    val name: String
) : BaseAdapterItem()
