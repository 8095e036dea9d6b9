/*
 * Pairs a response status with an available limit that is nullable, so callers must handle a
 * missing value.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetCustomerTxnLimitByUsecaseResponse(
   val status: Status,

   val availableLimit: Long?,
)
