package qa.ooredoo.omm.data.model.responsemodel

/**
 * Only valteTecRequests may be null; status must always be supplied.
 */
data class PendingValteTecListResponse(
    val status: Status,
    val valteTecRequests: ArrayList<ValteTecRequests>?
)
