/*
 * Pairs a response status with the list of promotions it returned.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CurrentPromotionResponse(
    val status: Status,
    val promotions: List<Promotions>
)
