/*
 * Beneficiary update reply whose fields are all var, so they can be reassigned; only the
 * validation error list may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class UpdateBeneficiaryResponse(
    var status: Status,
    var beneficiaryId: String,
    var validationErrors: List<ValidationErrors>?,
    var amlStatus: String
)
