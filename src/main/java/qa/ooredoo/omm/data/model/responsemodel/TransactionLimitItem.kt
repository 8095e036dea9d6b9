/*
 * Holds daily and monthly consumed, left and max values per item; every field is nullable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class TransactionLimitItem(
    val itemId: String?,
    val dailyConsumed: Long?,
    val dailyLeft: Long?,
    val dailyMax: Long?,
    val monthlyConsumed: Long?,
    val monthlyLeft: Long?,
    val monthlyMax: Long?
)
