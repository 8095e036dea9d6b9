package qa.ooredoo.omm.ui.payments

import app.model.PaymentListHeadingSubHeading
import app.model.PaymentProductItem
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * A row of the international amount list (InternationalPaymentAmountListFragment): the rows
 * RemittanceResponseHandler and InternationalPaymentDetailsFragment put in
 * PaymentData.internationalPaymentOptionList, products (PaymentProductItem) read for their SKU as the
 * transaction reference, their price and product id.
 */
typealias InternationalPaymentOption = PaymentListHeadingSubHeading

val InternationalPaymentOption.trxid: String? get() = (this as? PaymentProductItem)?.skuid
val InternationalPaymentOption.price: String? get() = (this as? PaymentProductItem)?.price
val InternationalPaymentOption.productId: String? get() = (this as? PaymentProductItem)?.productId

/** The pre-auth's sender charge as the var-amount screen reads it (senderCharge.value): the payer fee. */
class SenderCharge(val value: String)

// The pre-auth reply under the names InternationalPaymentVarAmountFragment reads: the fee, the use
// case it was booked under and its system id (as VarAmountPreAuthHandler reads the same reply).
val TransactionPreAuthNAuthResponse.senderCharge: SenderCharge get() = SenderCharge(transaction?.payerFee ?: "0.00")
val TransactionPreAuthNAuthResponse.serviceId: Int? get() = transaction?.usecaseId
val TransactionPreAuthNAuthResponse.transactionId: String? get() = transaction?.systemId
