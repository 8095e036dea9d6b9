package transaction

/**
 * The virtual card the screens work on: the card opened from home (or being created), and the
 * load, unload or issue transaction in progress on it (its pre-auth id, amount, fee and total).
 */
class CardInfo {
    var cardName: String = ""
    var idPi: String = ""
    var cardNumber: String = ""
    var cardExpiry: String = ""
    var cardStatus: String = ""
    var cardBalance: String = ""
    var isActive: Boolean = false
    var canRenew: Boolean = false
    var mobileNumber: String = ""

    var minAmount: Long = 0L
    var maxAmount: Long = 0L
    var loadAmount: String = ""
    var amount: String = ""
    var fees: String = "0"
    var payerFee: String = "0"
    var totalAmount: String = ""
    var systemId: String = ""
    var txnId: String = ""
    var otpRequired: Boolean = false
    var isCompleted: Boolean = false

    /**
     * What the card sheet's delete sends (VirtualCardViewModel.fundTransfer(amount, payeePiId,
     * terminate)): the card's balance, moved back to the wallet, and the card's payment instrument.
     */
    val cardId: String get() = cardBalance
    val cardToken: String get() = idPi
}
