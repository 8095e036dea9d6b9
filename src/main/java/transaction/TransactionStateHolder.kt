package transaction

/**
 * The virtual-card flow's shared state: the card in work ([cardInfo]), filled by the card screen
 * and the view model's responses and read by the amount, review, OTP and statement screens.
 */
object TransactionStateHolder {

    @JvmField
    var cardInfo: CardInfo = CardInfo()

    /** The load/unload limits the fee lookup returns, kept on the card in work. */
    var minAmount: Long
        get() = cardInfo.minAmount
        set(value) { cardInfo.minAmount = value }

    var maxAmount: Long
        get() = cardInfo.maxAmount
        set(value) { cardInfo.maxAmount = value }

    /** The pre-auth transaction id the fund transfer is confirmed under. */
    val fundTransferType: String get() = cardInfo.systemId
}
