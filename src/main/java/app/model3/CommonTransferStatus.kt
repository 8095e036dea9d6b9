package app.model3

/**
 * When txnTotalAmt is omitted, it is fee plus amount parsed as exact decimals, e.g. "5" and "100" give
 * "105"; non-numeric or empty values throw NumberFormatException.
 */
data class CommonTransferStatus(
    val txnId: String = "",
    val txnAmount: String = "0",
    val txnFee: String = "0",
    val txnTotalAmt: String = (txnFee.toBigDecimal() + txnAmount.toBigDecimal()).toPlainString(), //Add Fee for total amount
    val txnStatus: String = "",
    val txnCurrency: String = "QAR",
    val txnType: String = "",
    val txnTypeLbl: String = "",
    val txnDate: String = "",
    val txnRef: String = "",
    val txnAccountNumber: String = "",
    val mobileNumber: String = "",
    val shareText: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val fullName: String = "",
    val benfMobileNumber: String = "",
    val txnSubDescription: String = "",
    val isShowViewDetails: Boolean = true
) {
    /** What the recipient receives, as the status screen's binding (TransferStatusBinding3) reads it: the amount sent (the fee is the payer's). */
    val receiveAmount: String get() = txnAmount
    /** The reply's status code the binding checks ("309"); no status builder keeps it, so it stays unset. */
    var statusCode: String? = null
}
