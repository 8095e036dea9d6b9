/*
 * Carries a status with a worker count and three totals: the salary total is a Long, while fees
 * and the overall amount are Float.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class BulkDwSalaryResponse(
    val status: Status,
    val totalWorkers: Int,
    val totalSalAmount: Long,
    val totalFees: Float,
    val totalAmount: Float
)
