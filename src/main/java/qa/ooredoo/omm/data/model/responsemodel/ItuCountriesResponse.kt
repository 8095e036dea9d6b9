/*
 * Groups countries into a nullable home country, recent countries and the rest of the world.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ItuCountriesResponse(
        val status: Status,
        val homeCountry: CountryData?,
        val recentCountry: List<CountryData>?,
        val restOfTheWorld: List<CountryData>?

)
