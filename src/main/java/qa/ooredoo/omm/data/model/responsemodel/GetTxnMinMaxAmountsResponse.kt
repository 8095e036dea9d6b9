package qa.ooredoo.omm.data.model.responsemodel

/**
 * Response with the min and max amounts for a transaction use case
 */
data class GetTxnMinMaxAmountsResponse(
        var status: Status,
        var useCaseId: Long,
        var minAmount: Long?,
        var maxAmount: Long?
)
