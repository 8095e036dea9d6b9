package qa.ooredoo.omm.data.model.responsemodel

/**
 * Response carrying the call status and the list of transaction use cases.
 */
data class GetTxnHistoryUseCasesResponse(
        val status: Status,
        val useCases: List<TxnUseCases>
) {
    /**
     * The transaction rows the card screen's history observer reads on this reply: the use-cases
     * reply carries none, so the screen goes on to ask for the mini statement.
     */
    val txnsLst: List<VirtualCardTransactionDetail>? get() = emptyList()
}
