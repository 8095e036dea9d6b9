/*
 * Wraps a status and a nullable DomesticWorkers list, so a missing list differs from an empty one.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetDomesticWorkerResponse(
    val status: Status,
    val domesticWorkers: List<DomesticWorkers>?,
)
