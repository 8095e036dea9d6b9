package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * The getTxnStatus reply shared by payments, vouchers and merchant payments.
 */
data class CommonGetTxnStatusResponse(
    val status: Status,
    val txnId: String?,
    val txnAmount: String?,
    val txnFee: String?,
    val txnDate: String?,
    val txnStatus: String?,
    val txnType: String?,
    val txnRef: String?,
    val shareText: String?,
    val merchantName: String?,
    val tripId: String?,
    val fromMonth: String?,
    val toMonth: String?,
    val voucherAmount: String?,
    val voucherFee: String?,
    val proofOfReceiptFlag: String?,
    val barCodeText: String?,
    val qrCodeText: String?,
    // The government-payment status: operator, product, amounts and the account the payment was for.
    val operatorTitle: String? = null,
    val productName: String? = null,
    val destAmount: String? = null,
    val productCurrency: String? = null,
    val accountIdLabel: String? = null,
    val accountIdValue: String? = null,
    // The code of a subscription voucher bought (the voucher status screen shows it).
    val voucherCode: String? = null,
    // The wallet transfer status: the recipient's names and wallet number (the transfer status screen shows them).
    val firstName: String? = null,
    val lastName: String? = null,
    val benfMobileNumber: String? = null
) : Serializable
