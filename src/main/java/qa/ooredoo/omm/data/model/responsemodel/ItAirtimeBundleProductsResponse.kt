/*
 * Carries a status, the nullable productsList and recomList, and string details for amounts,
 * country, operator, top-up type, currency and skuid.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Every string field is nullable but defaults to an empty string when left out of the constructor
 * call.
 */
data class ItAirtimeBundleProductsResponse(
    val status: Status,
    val productsList: List<ProductsList>?,
    val recomList: List<ProductsList>?,
    val minAmount: String? = "",
    val maxAmount: String? = "",
    val countryId: String? = "",
    val countryName: String? = "",
    val operator: String? = "",
    val operatorId :String? = "",
    val topupType :String? = "",
    val destCurrency :String? = "",
    val skuid :String? = "",
    val incrementAmount :String? = ""

)
