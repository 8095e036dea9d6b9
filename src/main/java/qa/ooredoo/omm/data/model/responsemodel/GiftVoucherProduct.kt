package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * One product of a gift-voucher operator (dtone/getProducts), with what the sender pays and what
 * the receiver gets.
 */
data class GiftVoucherProduct(
    val productId: String?,
    val productName: String?,
    val description: String?,
    val senderValue: String?,
    val receiverValue: String?,
    val currency: String?,
    val productType: String?,
    val wholesalePrice: String?
) : Serializable {
    /** The wallet the purchase is paid from, set by the product tab from the sender value (no reply carries it). */
    var wallet: String? = null
}
