package qa.ooredoo.omm.data.model.responsemodel

/**
 * status is non-null and mutable; copy() shares the same Status instance.
 */
data class CommonResponse(var status: Status)
