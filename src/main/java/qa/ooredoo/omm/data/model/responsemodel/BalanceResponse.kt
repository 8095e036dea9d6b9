package qa.ooredoo.omm.data.model.responsemodel

/**
 * Both amounts reuse AvailableBalance, so each carries its own currency.
 */
data class BalanceResponse(
    val status: Status,
    val availableBalance: AvailableBalance,
    val maxWalletBalance: AvailableBalance
)
