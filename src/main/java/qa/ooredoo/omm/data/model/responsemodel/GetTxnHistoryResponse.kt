/*
 * Pairs a reply status with the list of transaction history entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetTxnHistoryResponse(
        val status: Status,
        val transactions: List<TxnHistory>
)
