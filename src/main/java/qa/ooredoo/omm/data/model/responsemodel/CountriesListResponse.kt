/*
 * Pairs a reply status with a country list that may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CountriesListResponse(
    val status: Status,
    val countries: List<Countries>?
)
