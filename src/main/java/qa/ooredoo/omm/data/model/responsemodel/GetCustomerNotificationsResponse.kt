/*
 * Holds a status with nullable notifications and a nullable unread count, both read-only.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetCustomerNotificationsResponse(
    val status: Status,
    val customerNotifies: List<CustomerNotifies>?,
    val unreadCount: Int?
)
