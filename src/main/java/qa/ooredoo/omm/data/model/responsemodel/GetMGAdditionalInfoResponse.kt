/*
 * Reply with a status plus beneficiary and sender details; purposeOfTxn defaults to empty but may
 * be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetMGAdditionalInfoResponse(
    val status: Status,
    val beneficiaryAdditionalInfo: BeneficiaryAdditionalInfo,
    val senderAdditionalInfoBean: SenderAdditionalInfo,
    val purposeOfTxn: String? = ""
)
