/*
 * Carries a KYC data response: a status plus identity, contact, registration and limit details,
 * all as strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Only status is non-null, and dates and limit stay unparsed strings that callers must convert.
 */
data class MiniWalletKYCDataResponse(
    var status: Status,
    var qid: String?,
    var msisdn: String?,
    var firstName: String?,
    var middleName: String?,
    var lastName: String?,
    var dateOfBirth: String?,
    var qidExpiryDate: String?,
    var nationality: String?,
    var address: String?,
    var autoRegister: String?,
    var limit: String?
)
