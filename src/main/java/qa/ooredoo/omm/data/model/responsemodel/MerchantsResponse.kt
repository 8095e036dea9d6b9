/*
 * Pairs a response Status with a merchant list that may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class MerchantsResponse(
    val status: Status,
    val merchantList: List<Merchant>?
)
