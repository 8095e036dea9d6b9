package merchant

import qa.ooredoo.omm.data.model.QRCodeEnum

/**
 * A payment to a merchant scanned at the till: the merchant the scanned code names (name, account
 * info, terminal, category, the raw code), the amount it asks (or none), and what the payment steps
 * learn (transaction id, amount, fee, date, status, the proof-of-receipt code to show, the text to
 * share). Written from the scan-and-pay screens and the QR scan result that read and set these.
 */
class MerchantPaymentState {
    var merchantName: String = ""
    var merAccInfo: String = ""
    var isQmp: Boolean = false
    var terminalId: String = ""
    var category: String = ""
    var scannedQrData: String = ""
    var amount: String = ""
    var hasNoAmount: Boolean = false
    var fee: String = "0"
    var txnId: String = ""
    var txnAmount: String = "0"
    var txnFee: String = "0"
    var txnDate: String = "0"
    var txnStatus: String = ""
    var shareText: String = ""
    var qrCodeText: String? = null
    var barCodeText: String? = null
    var qrCodeType: QRCodeEnum = QRCodeEnum.NONE
    var isPreAuth: Boolean = false
    var referenceNumber: String = ""
    /** The reference, as the confirmation's code switch names it. */
    val reference: String get() = referenceNumber

    /** The status screen's names for the same values. */
    var status: String
        get() = txnStatus
        set(value) { txnStatus = value }
    val paymentStatus: String get() = txnStatus
    val timestamp: String get() = txnDate
    var qrCodeEnum: QRCodeEnum
        get() = qrCodeType
        set(value) { qrCodeType = value }
    val qrContent: String? get() = qrCodeText
    val barcodeContent: String? get() = barCodeText

    /** The amount screens' names: the amount the code asks, and whether it asks none (the payer enters it). */
    val amountText: String get() = amount
    val isNonSerialisedMerchant: Boolean get() = hasNoAmount

    /** The review row's amount (OtherMerchantsReviewFragment): the amount, formatted for display. */
    val displayAmount: String get() = app.util.CommonUtils.formatAmount(amount)
    /** The review row's last line (OtherMerchantsReviewFragment); nothing in the code sets it. */
    var validityText: String = ""
}

/** The one merchant payment in progress, and what its pre-authorisation answered. */
object MerchantPaymentStore {
    var state = MerchantPaymentState()
    val transactionStatusState: MerchantPaymentState get() = state
    /** The merchant to pay, as the amount and review screens read it. */
    val details: MerchantPaymentState get() = state

    var merchantId: String = ""
    var merchantMsisdn: String = ""
    var currency: String = "QAR"
    var billNumber: String = ""
    var billType: String = ""
    var amount: String = ""
    var payerFee: String = "0.00"
    var totalTxnAmount: String = ""
    var systemId: String = ""
    var otpRequired: Boolean = false
    var usecaseId: Int = 0

    /** Starts a new payment (a new code was scanned). */
    fun reset() {
        state = MerchantPaymentState()
        merchantId = ""; merchantMsisdn = ""; billNumber = ""; billType = ""
        amount = ""; payerFee = "0.00"; totalTxnAmount = ""; systemId = ""; otpRequired = false; usecaseId = 0
    }
}
