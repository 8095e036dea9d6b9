/*
 * Carries a required status plus nullable flags saying whether a retake is allowed and whether to
 * continue to the full wallet.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class EKYCCaptureIdResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val retakeAllowed: Boolean?,
    val continueToFullWallet: Boolean?
)
