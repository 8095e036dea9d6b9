package qa.ooredoo.omm.data.model.responsemodel

/**
 * vouchersList is nullable, so callers must handle both null and empty.
 */
data class GetPopularGiftVouchersResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val vouchersList: List<GiftVouchers>?
) : ReplyResource {
    /** The reply's status as the home sheet's error: none for status code "0". */
    override val apiError get() = status.toApiError()
}
