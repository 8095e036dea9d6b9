package qa.ooredoo.omm.data.model.responsemodel

/**
 * Response carrying the call status and the list of transaction use cases.
 */
data class GetTxnHistoryUseCasesResponse(
        val status: Status,
        val useCases: List<TxnUseCases>
)
