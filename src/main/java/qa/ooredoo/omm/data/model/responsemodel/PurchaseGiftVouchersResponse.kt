package qa.ooredoo.omm.data.model.responsemodel

/**
 * The gift-card purchase reply the home sheet reads (purchaseState): the code and page where the
 * bought card is redeemed. No request posts it yet.
 */
data class PurchaseGiftVouchersResponse(
    val status: Status?,
    val redeemCode: String?,
    val redeemUrl: String?
) : ReplyResource {
    override val apiError get() = status.toApiError()
}
