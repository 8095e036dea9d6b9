package qa.ooredoo.omm.data.model.responsemodel

/**
 * The getUnreadTxnUpdateCount reply: how many transaction updates the customer has not read.
 */
data class GetUnreadTxnUpdateCountResponse(
    val status: Status,
    val unreadCount: Int?
)
