/*
 * Carries nullable payer and payee TxnFees lists, a payerFee flag and status.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class TxnFeesResponse(
    val status : Status?,
    val useCaseid : Int,
    val txnType : String,
    val payerFeeSlabList  : List<TxnFees>?,
    val payeeFeeSlabList  : List<TxnFees>?,
    val payerFee : Boolean
)
