package app.mpin

class ForgotMpinData {
    lateinit var idNumber: String
    lateinit var lastTransactionAmount: String
    lateinit var lastTxnDate: String
    /** The reference of the transaction picked on the select-transaction step. */
    var ctRefNo: String = ""

    companion object {
        /** The one forgot-MPIN flow's data, shared by its steps (callers named it ForgotMpinDataHolder.instance too). */
        @JvmField
        val instance = ForgotMpinData()
    }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if unset, so equals,
     * hashCode and toString need all three assigned first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgotMpinData) return false
        if (idNumber != other.idNumber) return false
        if (lastTransactionAmount != other.lastTransactionAmount) return false
        if (lastTxnDate != other.lastTxnDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = idNumber.hashCode()
        result = result * 31 + lastTransactionAmount.hashCode()
        result = result * 31 + lastTxnDate.hashCode()
        return result
    }

    override fun toString(): String =
        "ForgotMpinData(idNumber=$idNumber, lastTransactionAmount=$lastTransactionAmount, lastTxnDate=$lastTxnDate)"
}
