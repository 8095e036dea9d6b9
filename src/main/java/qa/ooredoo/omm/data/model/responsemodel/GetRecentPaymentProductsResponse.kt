/*
 * Pairs a required status with a nullable list of recent payment products and five nullable spare
 * strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetRecentPaymentProductsResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val paymentProductList: List<PaymentProduct>?
)
