/*
 * Pairs a response status with the list of currency id-name entries it returned.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CurrencyListResponse(
    val status: Status,
    val currencyList: List<CommonIdName>
)
