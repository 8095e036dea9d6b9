package qa.ooredoo.omm.data.model.responsemodel

/**
 * The dtone/getProducts reply: the products of the chosen gift-voucher operator.
 */
data class GiftVouchersProductsResponse(
    val status: Status,
    val productsList: List<GiftVoucherProduct>?
) : ReplyResource {
    /** The reply's status as the home sheet's error: none for status code "0". */
    override val apiError get() = status.toApiError()
}
