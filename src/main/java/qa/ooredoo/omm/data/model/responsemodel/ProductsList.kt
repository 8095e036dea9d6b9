/*
 * Describes one product as ten nullable string fields and extends BaseAdapterItem.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Omitted arguments default to empty strings, but null stays allowed, and prices or amounts need
 * parsing before any arithmetic.
 */
data class ProductsList (
    val productId: String? = "",
    val productName: String? = "",
    val description: String? = "",
    val senderValue: String? = "",
    val receiverValue: String? = "",
    val currency: String? = "",
    val wholesalePrice: String? = "",
    val productType: String? = "",
    val destAmount: String? = "",
    val localValue: String? = ""
) : BaseAdapterItem()
