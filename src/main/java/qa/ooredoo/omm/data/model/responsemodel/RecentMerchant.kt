/*
 * Holds one record of non-null Long customer, use-case and creation-date values plus a nullable
 * merchant id string.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class RecentMerchant(
    val customerId: Long,
    val useCase: Long,
    val creationDate: Long,
    val merchantId: String?,
)
