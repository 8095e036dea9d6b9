/*
 * Carries a redeem reply: a status, five nullable string spares, and a confirmation number and
 * share text that may both be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class UpVoucherRedeemOfferResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val confimationNumber: String?,
    val shareText: String?
)
