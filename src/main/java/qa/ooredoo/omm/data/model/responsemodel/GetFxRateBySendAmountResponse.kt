/*
 * Holds a status plus send and receive amounts, rates and fee details, each as a nullable string.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetFxRateBySendAmountResponse(
    val status: Status,
    val receiveAmount: String?,
    val sendAmount: String?,
    val fxRate: String?,
    val feeDetails: String?,
    val fxRateFull: String?
) {

}
