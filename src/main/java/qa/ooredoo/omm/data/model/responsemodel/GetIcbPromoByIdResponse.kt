/*
 * Promo reply holding a status, message texts, an end date as a Long, and optional banner and
 * terms links.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetIcbPromoByIdResponse(
    val status: Status,
    val bannerUrl: String?,
    val message: String,
    val shortMessage: String,
    val promoEndDate: Long,
    val tncUrl: String?
)
