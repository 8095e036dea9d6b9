package app.buyoffer

/**
 * The discount-offer purchase in progress, shared by the offer screens (details, review, OTP,
 * confirmation): the voucher, quantity and recipient picked, then the pre-auth and auth results.
 */
object TransactionHolder {

    @JvmField
    var upBuyOfferModel: UpBuyOfferModel = UpBuyOfferModel()

    /** The same purchase under the name the offer details' click cases read. */
    val offerModel: UpBuyOfferModel get() = upBuyOfferModel
}
