package qa.ooredoo.omm.data.model.responsemodel

/**
 * billPayId and dateCreation are nullable, so callers must check them before use.
 */
data class AddScheduleResponse(

    val status: Status,
    val billPayId: String?,
    val dateCreation: String?
)
