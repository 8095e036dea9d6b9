/*
 * Pairs a status with a mutable transaction list that may be null as well as empty.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class VirtualCardMiniStatmentResponse(
    var status: Status,
    var txnsLst: List<VirtualCardTransactionDetail>?
)
