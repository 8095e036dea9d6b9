/*
 * Holds one beneficiary's details with a status, and every field is mutable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetBeneficiaryDetailsResponse(
    var status: Status,
    var beneficiaryId: String,
    var firstName: String,
    var lastName: String,
    var address: String,
    var iban: String,
    var alias: String,
    var bankId: String,
    var bankName  : String,
    var orderChannelId: String,
    var bankCode: String,
    var mobile: String,
    var active: Boolean = false
)
