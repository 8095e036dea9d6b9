/*
 * Status of an add-beneficiary call, plus the new beneficiary's id.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class AddBeneficiaryResponse(

    val status: Status,
    val beneficiaryId: String

)
