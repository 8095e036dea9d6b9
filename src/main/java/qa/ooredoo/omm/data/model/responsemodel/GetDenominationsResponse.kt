/*
 * Wraps a status and a nullable TopUpDenominations list, so a missing list differs from an empty
 * one.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetDenominationsResponse(
    val status: Status,
    val topupDenominations: List<TopUpDenominations>?,
)
