/*
 * Holds a status with an optional voucher, its terms text, and five spare strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetVoucherDetailsResponse (
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val voucher:UPVoucherDetails? ,
    val termsAndConditions: String?
    )
