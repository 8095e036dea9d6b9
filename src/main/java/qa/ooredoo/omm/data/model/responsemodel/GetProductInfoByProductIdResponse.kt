/*
 * Holds a product lookup result: a required status, a nullable product and nullable country,
 * operator, currency and SKU fields, with amount limits and step kept as strings, not numbers.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetProductInfoByProductIdResponse(
    val status: Status,
    val product: ProductsList?,
    val minAmount: String?,
    val maxAmount: String?,
    val countryId: String?,
    val countryName: String?,
    val operator: String?,
    val operatorId: String?,
    val topupType: String?,
    val destCurrency: String?,
    val skuid: String?,
    val incrementAmount: String?
)
