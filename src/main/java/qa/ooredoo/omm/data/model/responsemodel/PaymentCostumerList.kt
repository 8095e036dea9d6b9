/*
 * Wraps a status with two nullable, separately held lists of payment customer details; every field
 * is reassignable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class PaymentCostumerList(
    var status: Status,
    var karwaPayments: List<PaymentCustomerDetails>?,
    var dpspayments: List<PaymentCustomerDetails>?
)
