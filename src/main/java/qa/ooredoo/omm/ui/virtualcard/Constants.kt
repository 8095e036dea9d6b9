package qa.ooredoo.omm.ui.virtualcard

/** The argument names the card sheet hands the card's OTP screen when deleting the card asks for an OTP. */
object Constants {
    const val TYPE = "type"
    const val IS_CARD_TXN = "isCardTxn"
}
