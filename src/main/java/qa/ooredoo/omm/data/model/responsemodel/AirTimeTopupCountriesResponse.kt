/*
 * Status plus two lists, either of which may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class AirTimeTopupCountriesResponse(

    val status: Status,
    val keyValueList: List<CommonKeyValue>?,
    val selectBeanList: List<RecipientCountries>?
)
