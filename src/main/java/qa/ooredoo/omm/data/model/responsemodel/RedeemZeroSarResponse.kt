package qa.ooredoo.omm.data.model.responsemodel

import qa.ooredoo.omm.data.model.ApiErrorModel

/**
 * The zero-amount redemption reply the home sheet reads (redeemZeroSarResponse): the redemption
 * counts as accepted when its success part carries error 0 or its error part the code "1000", so
 * the whole reply goes to the sheet's success handler. No request posts it yet.
 */
data class RedeemZeroSarResponse(
    val success: Success?,
    val error: Error?
) : ReplyResource {
    override val apiError: ApiErrorModel? get() = null

    data class Success(val error: Int?)

    data class Error(val code: String?, val message: String?)
}
