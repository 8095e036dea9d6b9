/*
 * Mutable holder for one voucher purchase: offer identity, amounts, quantity, recipient, OTP flag
 * and transaction ids and status. Every field has a default, so an empty instance can be filled in
 * step by step.
 */
package app.buyoffer

data class UpBuyOfferModel(
    var voucherId: Int = 0,
    var amount: Float = 0f,
    var totalAmount: Float = 0f,
    var brandName: String? = "",
    var offerName: String? = "",
    var selectedVoucherQuantity: Int = 0,
    var isdCode: String? = null,
    var recipientNumber: String? = null,
    var otpRequiredForTxn: Boolean = false,
    var preAuthTxnId: String? = "",
    var authTxnId: String = "",
    var shareText: String? = "",
    var payerFee: Float = 0f,
    var txnDate: Long = 0L,
    var txnStatus: String = ""
)
