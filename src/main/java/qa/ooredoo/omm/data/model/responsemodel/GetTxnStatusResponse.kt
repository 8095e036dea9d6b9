package qa.ooredoo.omm.data.model.responsemodel

/**
 * The ir/getTxnStatus reply: the state of an international transfer.
 */
data class GetTxnStatusResponse(
    val status: Status,
    val txnId: String?,
    val txnAmount: String?,
    val txnFee: String?,
    val txnTypeCode: String?,
    val txnDate: String?,
    val txnStatus: String?,
    val benfFirstName: String?,
    val benfLastName: String?,
    val benfId: String?,
    val benfPiType: String?,
    val fxRate: String?,
    val receiveCountry: String?,
    val deliveryOption: String?,
    val receiveCurrency: String?,
    val receiveAgentId: String?,
    val receiveAmount: String?,
    val txnRefNum: String?,
    val pickupDate: String?,
    val txnAddlInfoRequired: String?,
    val receiveAgentAbr: String?,
    val validatedBeneficiaryName: String?,
    val shareText: String?
)
