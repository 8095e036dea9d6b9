/*
 * Carries a status, file type, file name and a mutable base64 string.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class FileUploadedResp(
    val status: Status,
    val fileType: String,
    val fileName: String,
    var base64: String
)
