/*
 * Data holder pairing a Status with a list of CommonKeyValue service entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class TopUpServicesResponse(
    val status: Status,
    val services: List<CommonKeyValue>

)
