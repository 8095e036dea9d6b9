/*
 * Carries a purchased-offers reply: a voucher list that may be null, five untyped spare values and
 * a status.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class UpPurchasedOffersHistory(
    val purchasedVouchers: List<PurchasedVoucher>?,
    val spare1: Any?,
    val spare2: Any?,
    val spare3: Any?,
    val spare4: Any?,
    val spare5: Any?,
    val status: Status
)
