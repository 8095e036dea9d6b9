package karwa

/**
 * The Karwa taxi QR payment in progress: the trip the scanned code describes (trip id, data and
 * type, amount), the balance it is paid from, and what the payment steps learn (fee and tax, the
 * transaction id, date and status, whether an OTP is needed, the text to share).
 * Written from the Karwa screens and view model that read and set these.
 */
class KarwaQRState {
    var tripId: String = ""
    var tripData: String = ""
    var tripType: Int = 0
    var accountNumber: String = ""
    var mobileNumber: String = ""
    var merchantName: String = ""
    var currency: String = ""
    var amount: Float = 0f
    var fee: Float = 0f
    var tax: Float = 0f
    var total: Float = 0f
    var totalAmount: Float = 0f
    var count: Int = 0
    var balance: String = "0"
    var isPaid: Boolean = false
    var otpRequired: Boolean = false
    var startTime: Long = System.currentTimeMillis()
    var txnId: String = "0"
    /** The pre-authorization's id (the payment screen's name); the authorization sends it as [txnId]. */
    var systemId: String
        get() = txnId
        set(value) { txnId = value }
    var txnDate: Long = 0L
    var txnStatus: String = "Inprocess"
    /** The status the receipt shows (the reset's name): one value with [txnStatus], which the status replies set. */
    var status: String
        get() = txnStatus
        set(value) { txnStatus = value }
    var message: String = ""
    var shareText: String = ""

    /** The confirmation screen's names: the reference shown is the transaction id. */
    val referenceId: String get() = txnId
    val amountPart: Float get() = amount
    val feePart: Float get() = fee
    val timestamp: Long get() = txnDate
}

/** The one Karwa payment of the app: the scan result sets the trip, the payment screens work on [state]. */
object KarwaTripDataHolder {
    val state = KarwaQRState()

    var tripData: String
        get() = state.tripData
        set(value) { state.tripData = value }
    var amount: Float
        get() = state.amount
        set(value) { state.amount = value }
    var tripId: String
        get() = state.tripId
        set(value) { state.tripId = value }
    var tripType: Int
        get() = state.tripType
        set(value) { state.tripType = value }
}
