/*
 * Carries a required status and a nullable flag reporting whether the MPIN reset succeeded.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class EKYCChangeWalletStatusResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val resetMpinSuccess: Boolean?
)
