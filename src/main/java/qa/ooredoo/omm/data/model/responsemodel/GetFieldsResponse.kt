/*
 * Holds a status, a nullable list of fields, an OTP flag that defaults to false, and warning texts
 * and a link that default to empty strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetFieldsResponse(
    val status: Status,
    val fieldList: List<FieldListResponse>?,
    var otpRequiredForTxn: Boolean = false,
    val warningTextEn: String? = "",
    val warningTextAr: String? = "",
    val warningLink: String? = "",
) {

}
