/*
 * Holds a remit countries reply: a status, a last update date and four RemitCountry lists, each
 * possibly null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class RemitCountriesResponse(
    val status: Status?,
    val lastUpdatedDate: String?,
    val remitCountries: List<RemitCountry>?,
    val homeCountry: List<RemitCountry>?,
    val restCountries: List<RemitCountry>?,
    val recentCountries: List<RemitCountry>?
)
