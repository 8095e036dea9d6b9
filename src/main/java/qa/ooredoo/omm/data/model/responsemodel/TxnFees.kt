/*
 * Pairs two amount bounds with a fixed fee and an optional percentage.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class TxnFees(
    val fromAmount: Double,
    val toAmount: Double,
    val fixedFee: Double,
    val percentage: Double?
)
