/*
 * Carries the transaction details of a pre-auth or auth reply, held in
 * TransactionPreAuthNAuthResponse.transaction.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Every field is nullable with no default, so a reader must null-check each one.
 */
data class TransactionPreAuthNAuth(
    val systemId: String?,
    val amount: Float?,
    val payerFee: String?,
    val totalTxnAmnt: Float?,
    val usecaseId: Int?,
    val payee: String?,
    val externalTxnId: String?,
    val accountNumber: String?,
    val bankName: String?,
    val remarks: String?,
    val minTxnAmt: Float?,
    val txnDate: String?,
    val payeeFirstName: String?,
    val payeeLastName: String?,
    val otpRequiredForTxn: Boolean?,
    val poResponse: PoResponse?
)
