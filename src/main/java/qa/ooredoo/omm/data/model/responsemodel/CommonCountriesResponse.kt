package qa.ooredoo.omm.data.model.responsemodel

/**
 * countries and highRiskCountry may be null, unlike status; callers must handle their absence.
 */
data class CommonCountriesResponse(
    val status: Status,
    val countries: List<CommonKeyValue>?,
    val highRiskCountry: String?
)
