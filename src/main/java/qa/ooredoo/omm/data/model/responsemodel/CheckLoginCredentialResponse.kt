/*
 * Bundles a login credential check result: status, session timeout, optional user and transaction
 * data, welcome texts, banner images, and flags marking which operations require an OTP.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Only arWelcomeMessage is var and can change after construction; sessionTimeoutSeconds is a
 * String, and voucherSubscriptionRequired defaults to false when omitted.
 */
data class CheckLoginCredentialResponse(
    val status:Status,
    val sessionTimeoutSeconds:String,
    val user:User?,
    val transactionResponse:TransactionResponse?,
    val enWelcomeMessage:String?,
    var arWelcomeMessage:String?,
    val bannerImages:List<BannerImage>?,
    val pendingApprovalValteTec:Int,
    val otpP2PRequired: Boolean,
    val otpIRRequired4All: Boolean,
    val otpDWSalaryRequired: Boolean,
    val otpITURequired: Boolean,
    val otpHalaTopupRequired: Boolean,
    val otpQnbVoucherRequired: Boolean,
    val otpQnbBankTransferReq: Boolean,
    val otpQatchTransferReq: Boolean,
    val otpDwRegnRequired: Boolean,
    val cardReplacementOtpRequired: Boolean?,
    val cardReplacementFee: Long?,
    val voucherSubscriptionRequired: Boolean? = false,
    val tessIntegrationRequired: Boolean?,
    val qnbIntegrationRequired: Boolean?
)
