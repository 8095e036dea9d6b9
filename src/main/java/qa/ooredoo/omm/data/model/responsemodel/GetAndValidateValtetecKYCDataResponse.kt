/*
 * Pairs a non-null status with nullable identity fields, so any qid, msisdn, name, date or
 * nationality may be absent.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetAndValidateValtetecKYCDataResponse(
    val status: Status,
    val qid:String?,
    val msisdn: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName:String?,
    val dateOfBirth:String?,
    val qidExpiryDate:String?,
    val nationality: String?
)
