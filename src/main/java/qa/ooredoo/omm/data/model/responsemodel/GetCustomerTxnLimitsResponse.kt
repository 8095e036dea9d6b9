/*
 * Groups a response status with five optional spare strings and three optional GroupItem limit
 * groups: payments, withdrawl and deposits.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetCustomerTxnLimitsResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val payments: GroupItem?,
    val withdrawl: GroupItem?,
    val deposits: GroupItem?
)
