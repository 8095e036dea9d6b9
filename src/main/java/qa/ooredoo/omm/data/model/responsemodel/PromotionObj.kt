/*
 * Pairs a numeric id and a RewardType with optional title and description text.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class PromotionObj(
    val promoId:Long,
    val promoImgType: RewardType,
    val promoDescription:String?,
    val promoTitle:String?
)
