/*
 * Carries a statement inquiry result, including amount, dates and whether payment is allowed;
 * every field except status may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class StatementInquiryResponse(
	val status: Status,
	val spare1: String?,
	val spare2: String?,
	val spare3: String?,
	val spare4: String?,
	val spare5: String?,
	val amount: String?,
	val currency: String?,
	val reference: String?,
	val dueDate: String?,
	val statementDate: String?,
	val allowPayment: Boolean?
)
