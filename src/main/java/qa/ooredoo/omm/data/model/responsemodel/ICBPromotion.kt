/*
 * Holds one promotion's ids, texts, delivery details, reward image type and count, as an adapter
 * item that can be Java-serialized.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * Only promoImgType is mutable and defaults to RewardType.OOREDOO; receiveAgentId,
 * promoDescription and promoTitle default to empty strings.
 */
data class ICBPromotion(
    val promoId: Long,
    val promoName: String,
    val useCase: Long?,
    val exchangeHouse: String?,
    val deliveryOption: String?,
    val receiveAgentId: String? = "",
    val promoDescription: String? = "",
    val promoTitle: String? = "",
    val receiveAgentAbbr: String?,
    var promoImgType: RewardType = RewardType.OOREDOO,
    val promoCount: Int
) : BaseAdapterItem(), Serializable
