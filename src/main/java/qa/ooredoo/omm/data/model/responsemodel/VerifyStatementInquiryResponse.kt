/*
 * Carries a status, five optional spare strings, payment-type flags and an optional transaction
 * amount as one immutable value.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Flags default to false except amountEditable, which defaults to true.
 */
data class VerifyStatementInquiryResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val invokeStmtInquiry: Boolean? = false,
    val partialPayment: Boolean? = false,
    val excessPayment: Boolean? = false,
    val exactPayment: Boolean? = false,
    val amountEditable: Boolean? = true,
    val pastDue: Boolean? = false,
    val txnAmount: String? = "",
)
