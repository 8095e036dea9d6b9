/*
 * Customer rejection details, where amlStatus, statusId and reasonId may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class AdditionalInfoRequiredResponse(

    val status: Status,
    val customerId: String,
    val rejectedReason: String,
    val amlStatus: String?,
    val statusId: Int?,
    val reasonId: Int?

)
