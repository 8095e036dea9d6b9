package qa.ooredoo.omm.data.model.responsemodel

/**
 * The dtone/getProducts reply: the products of the chosen gift-voucher operator.
 */
data class GiftVouchersProductsResponse(
    val status: Status,
    val productsList: List<GiftVoucherProduct>?
)
