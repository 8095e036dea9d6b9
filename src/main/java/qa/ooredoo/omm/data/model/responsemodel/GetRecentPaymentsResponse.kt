/*
 * Pairs a required status with a nullable list of recent transactions, typed RecentMerchant, plus
 * five nullable spare strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetRecentPaymentsResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val txnsLst: List<RecentMerchant>?
)
