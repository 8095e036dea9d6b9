/*
 * Pairs a possibly null voucher list with a required status and five untyped spare fields.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class UpBuyOffersById(
    val vouchers: List<BuyOfferVoucher>?,
    val spare1: Any?,
    val spare2: Any?,
    val spare3: Any?,
    val spare4: Any?,
    val spare5: Any?,
    val status: Status
)
