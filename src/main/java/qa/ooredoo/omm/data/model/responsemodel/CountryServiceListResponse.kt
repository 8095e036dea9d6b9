/*
 * Pairs a reply status with a list of TFServices declared non-null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CountryServiceListResponse(
    val status: Status, val tf2Services: List<TFServices>
)
