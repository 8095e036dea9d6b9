/*
 * Bundles a status with an optional transaction and an optional available balance.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class TransactionResponse(
    var status: Status,
    var transaction: Transaction?,
    var availableBalance: AvailableBalance?,
    var spare1: String
)
