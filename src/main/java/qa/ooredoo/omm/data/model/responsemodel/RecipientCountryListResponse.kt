/*
 * Reply holding a status and nullable home, recent and full recipient-country lists.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class RecipientCountryListResponse(
    val status: Status,
    val homeCountry: List<RecipientCountries>?,
    val recentCountryList: List<RecipientCountries>?,
    val countryList: List<RecipientCountries>?
)
