/*
 * Reply pairing a status with an image URL; both fields are mutable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetKeyAgentLocationURLResponse(
    var status: Status,
    var imageUrl: String,
)
