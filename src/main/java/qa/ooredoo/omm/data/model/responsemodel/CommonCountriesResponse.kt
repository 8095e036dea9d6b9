package qa.ooredoo.omm.data.model.responsemodel

/**
 * countries and highRiskCountry may be null, unlike status; callers must handle their absence.
 */
data class CommonCountriesResponse(
    val status: Status,
    val countries: List<CommonKeyValue>?,
    val highRiskCountry: String?
) {
    /** The countries as the AML beneficiary sheet lists them: each entry's key is its ISO3 code, its value its name. */
    val countryList: List<Country> get() = countries.orEmpty().map { Country(it.key, it.value) }

    data class Country(val iso3Code: String, val name: String)
}
