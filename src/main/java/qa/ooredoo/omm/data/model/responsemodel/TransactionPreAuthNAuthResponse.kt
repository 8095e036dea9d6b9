package qa.ooredoo.omm.data.model.responsemodel

/**
 * Only status is non-null. spare1 falls back to "0" when the constructor omits it.
 */
data class TransactionPreAuthNAuthResponse(
    val status: Status,
    val terminateFee: String?,
    val transaction: TransactionPreAuthNAuth?,
    val availableBalance: AvailableBalance?,
    val spare1: String= "0",
    val shareText: String?,
    val idRatingConfig: Int?,
) {
    /** The card screen reads the reply held by its live data through get(): the reply itself. */
    fun get(): TransactionPreAuthNAuthResponse = this

    /**
     * What the card screen reads on the card's pre-auth reply (whether deleting the card asks for an
     * OTP, the mobile and email it is deleted with) and on the card-list reply (the card's number).
     * No reply the app receives names them yet; they stay unset.
     */
    var IsAuthOtp: String? = null
    var Mobile: String? = null
    var email: String? = null
    var cardNumber: String? = null
}
