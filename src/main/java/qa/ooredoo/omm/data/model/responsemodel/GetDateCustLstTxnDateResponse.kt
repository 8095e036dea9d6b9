/*
 * Carries a status, an optional last-transaction date string and a bannerImages string that must
 * be present.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetDateCustLstTxnDateResponse(
    val status: Status,
    val dateCustLastTxnDone: String?,
    val bannerImages: String
)
