/*
 * Holds one transaction's amounts, fees, parties and date; amounts are kept as String, while
 * usecaseId and externalTxnId are Long.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * Only systemId is nullable; Serializable allows Java serialization of instances.
 */
data class Transaction(
    val systemId: String?,
    val amount: String,
    val payerFee: String,
    val totalTxnAmnt: String,
    val usecaseId: Long,
    val payee: String,
    val externalTxnId: Long,
    val accountNumber: String,
    val bankName: String,
    val remarks: String,
    val minTxnAmt: String,
    val txnDate: String
) : Serializable
