package app.base

/**
 * Every property but txnRefNum and beneficiaryPiType is lateinit with no default. Reading one before it
 * is set throws UninitializedPropertyAccessException, and that includes reads through equals, hashCode and
 * toString. All sixteen must be set before the object is logged or put in a hash-based collection.
 * txnRefNum and beneficiaryPiType start empty: the transfer status screen a push opens reads them
 * before anything has set them.
 */
class NotificationData {
    lateinit var sendCurrency: String
    lateinit var txnId: String
    lateinit var amount: String
    lateinit var fee: String
    lateinit var fxRate: String
    /** fxRate, under the name the international review screen reads it by. */
    val exchangeRate: String get() = fxRate
    lateinit var beneficiaryName: String
    lateinit var receiveAmount: String
    lateinit var receiveCurrency: String
    lateinit var beneficiaryId: String
    var beneficiaryPiType: String = ""
    lateinit var notifyType: String
    /**
     * The element type is unchecked. Equality defers to the list's own equals, which compares
     * elements in order.
     */
    lateinit var notificationList: ArrayList<*>
    lateinit var txnDate: String
    lateinit var deliveryOption: String
    var txnRefNum: String = ""
    lateinit var receiveAgentId: String
    /** The transfer's pi type ("76", "80") and its id, under the names the AML forms read them by. */
    val piType: String get() = beneficiaryPiType
    val sessionId: String get() = txnId
    /**
     * The names the international review reads the transfer by when it has no recipient data: the
     * receive currency, the beneficiary's name and id; the recipient's alias and country, which no
     * notification fills yet.
     */
    val currencyCode: String get() = receiveCurrency
    val firstName: String get() = beneficiaryName
    val pid: String get() = beneficiaryId
    var alias: String = ""
    var receiveCountry: String = ""
    /**
     * This returns the property itself, so it throws in the same way while the property is unset.
     */
    fun readReceiveAgentId() = receiveAgentId

    override fun equals(other: Any?): Boolean {
        // An instance equals itself even when unset, because this check returns before any
        // property is read. Comparing two different instances reads sendCurrency at once.
        if (this === other) return true
        if (other !is NotificationData) return false
        return sendCurrency == other.sendCurrency &&
            txnId == other.txnId &&
            amount == other.amount &&
            fee == other.fee &&
            fxRate == other.fxRate &&
            beneficiaryName == other.beneficiaryName &&
            receiveAmount == other.receiveAmount &&
            receiveCurrency == other.receiveCurrency &&
            beneficiaryId == other.beneficiaryId &&
            beneficiaryPiType == other.beneficiaryPiType &&
            notifyType == other.notifyType &&
            notificationList == other.notificationList &&
            txnDate == other.txnDate &&
            deliveryOption == other.deliveryOption &&
            txnRefNum == other.txnRefNum &&
            receiveAgentId == other.receiveAgentId
    }

    override fun hashCode(): Int {
        var result = sendCurrency.hashCode()
        result = 31 * result + txnId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + fxRate.hashCode()
        result = 31 * result + beneficiaryName.hashCode()
        result = 31 * result + receiveAmount.hashCode()
        result = 31 * result + receiveCurrency.hashCode()
        result = 31 * result + beneficiaryId.hashCode()
        result = 31 * result + beneficiaryPiType.hashCode()
        result = 31 * result + notifyType.hashCode()
        result = 31 * result + notificationList.hashCode()
        result = 31 * result + txnDate.hashCode()
        result = 31 * result + deliveryOption.hashCode()
        result = 31 * result + txnRefNum.hashCode()
        result = 31 * result + receiveAgentId.hashCode()
        return result
    }

    override fun toString(): String =
        "NotificationData(sendCurrency=$sendCurrency, txnId=$txnId, amount=$amount, fee=$fee, " +
            "fxRate=$fxRate, beneficiaryName=$beneficiaryName, receiveAmount=$receiveAmount, " +
            "receiveCurrency=$receiveCurrency, beneficiaryId=$beneficiaryId, " +
            "beneficiaryPiType=$beneficiaryPiType, notifyType=$notifyType, " +
            "notificationList=$notificationList, txnDate=$txnDate, deliveryOption=$deliveryOption, " +
            "txnRefNum=$txnRefNum, receiveAgentId=$receiveAgentId)"
}
