/*
 * Carries a required status plus a person's KYC identity details, each nullable, so callers must
 * handle absent values; both dates stay unparsed strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class EKYCGetKycDataByIdResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val qid: String?,
    val msisdn: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val dateOfBirth: String?,
    val qidExpiryDate: String?,
    val nationality: String?,
    val countryName: String?,
)
