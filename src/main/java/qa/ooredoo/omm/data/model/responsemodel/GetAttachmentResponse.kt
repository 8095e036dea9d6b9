/*
 * Holds a status and nullable file content as a string; both properties are reassignable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetAttachmentResponse(
    var status: Status,
    var fileContent: String?
)
