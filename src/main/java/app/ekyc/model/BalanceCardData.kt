package app.ekyc.model

import java.io.Serializable

/**
 * One card of the home screen's card carousel: the wallet card (viewType 1) with the balance, or a
 * virtual card (viewType 2) with its own balance, nickname, status and expiry. Passed whole to the
 * virtual card screen as the "BalanceCardData" extra.
 */
data class BalanceCardData(
    val viewType: Int = 1,
    val walletTitle: String = "",
    val balanceType: String = "",
    val amount: String? = null,
    val isRtl: Boolean = false,
    val maxBalance: Int = 0,
    val disablePadding: Boolean = false,
    val fees: String = "",
    val leftBtnTxt: String = "",
    val idPi: String = "",
    val nickName: String = "",
    val status: String = "",
    val enableRenew: Boolean = false,
    val renewFee: String = "",
    val expDate: String? = null,
    var isBalanceVisible: Boolean = false
) : Serializable {

    /**
     * The wallet screen's form (WalletFragment.refreshBalance): the wallet card by position, with
     * the balance hidden flag at the tenth place and the balance limit, the progress bar's maximum,
     * at the fourteenth. What it passes as null keeps the card's default.
     */
    constructor(
        viewType: Int, walletTitle: String?, balanceType: String?, amount: String?, isRtl: Boolean?,
        progress: Int?, disablePadding: Boolean?, fees: String?, leftBtnTxt: String?, isBalanceHidden: Boolean,
        enableRenew: Boolean, renewFee: String?, expDate: String?, balanceLimit: Int, noPadding: Boolean
    ) : this(
        viewType, walletTitle ?: "", balanceType ?: "", amount, isRtl ?: false, progress ?: balanceLimit,
        disablePadding ?: noPadding, fees ?: "", leftBtnTxt ?: "", enableRenew = enableRenew,
        renewFee = renewFee ?: "", expDate = expDate, isBalanceVisible = !isBalanceHidden
    )

    // The names the virtual card screen reads this card under.
    val cardBalance: String get() = amount ?: ""
    val cardName: String get() = nickName
    val cardStatus: String get() = status
    val isActive: Boolean get() = status == "ACTIVE"
    val cardExpiry: String get() = expDate ?: ""
    // The wallet card as its balance binding (WalletBalanceBinding) reads it: the balance limit (the
    // progress bar's maximum), whether the balance is hidden, and whether the bar animates to the
    // balance (no caller tells, so it stays unset and the bar moves at once).
    val limit: Int get() = maxBalance
    val isHidden: Boolean get() = !isBalanceVisible
    var hasData: Boolean = false
    /** The card's number, when the card list gave one. */
    var cardNumber: String = ""

    /**
     * The wallet card as the wallet's balance toggle builds it: the card's number, whether the
     * balance shows, and the balance (whole riyals).
     */
    constructor(cardNumber: String, balanceVisible: Boolean, balanceAmount: Int) :
        this(amount = balanceAmount.toString(), isBalanceVisible = balanceVisible) {
        this.cardNumber = cardNumber
    }
}
