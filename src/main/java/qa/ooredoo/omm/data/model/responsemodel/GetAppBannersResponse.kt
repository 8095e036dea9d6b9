/*
 * Holds a non-null status, an optional last-transaction date and a mutable, non-null banner list.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetAppBannersResponse(
    val status: Status,
    val dateCustLastTxnDone: String?,
    val bannerImages: MutableList<CommonIdName>
)
