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
)
