/*
 * Holds one remittance transaction as nullable values: fee and amount are Float, while date and
 * currency are String.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class TransactionRemittance(
    val transactionId: String?,
    val transactionDate: String?,
    val currency: String?,
    val transactionDesc: String?,
    val  txnFee: Float?,
    val country: String?,
    val serviceProvider: String?,
    val benfName: String?,
    val transactionAmount: Float?
)
