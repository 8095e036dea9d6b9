package qa.ooredoo.omm.data.model.responsemodel

/**
 * Both amounts reuse AvailableBalance, so each carries its own currency.
 */
data class BalanceResponse(
    val status: Status,
    val availableBalance: AvailableBalance,
    val maxWalletBalance: AvailableBalance
) {
    /** The wallet's current balance as text (the schedule-pay amount step shows it). */
    fun getCurrentBalance(): String? = availableBalance.balance.toString()
}
