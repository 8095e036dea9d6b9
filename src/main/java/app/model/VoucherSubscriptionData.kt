package app.model

/**
 * A voucher subscription being bought: the voucher (type, amount, fee), the number it is for, and
 * what the pre-authorisation answered (whether an OTP is needed, the transaction id).
 */
class VoucherSubscriptionData(
    val voucherType: String = "",
    val voucherAmount: String = "0",
    val voucherFee: String = "0",
    val isdCode: String = "+974",
    val msisdn: String = "",
    val otpRequiredForTxn: Boolean = false,
    val txnId: String = "0"
) {
    val amount: String get() = voucherAmount
    val otpRequired: Boolean get() = otpRequiredForTxn
    /** The analytics screen name of this voucher's screens. */
    val screenName: String get() = voucherType
}
