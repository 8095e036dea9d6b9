/*
 * Upload reply pairing a status with a non-null list of file type holders.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class UploadFilesResp(
    val status: Status,
    val fileTypes: List<IndividualFileTypeHolder>
)
