package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * The ir/deliveryOptionList reply: the delivery options grouped by kind, and the promotions that
 * apply to them. promoDoType is worked out by the app from the promotions.
 */
data class DeliveryOptionListResponse(
    val status: Status,
    val cashDOList: List<DeliveryOption> = emptyList(),
    val accountDOList: List<DeliveryOption> = emptyList(),
    val upiDOList: List<DeliveryOption> = emptyList(),
    val walletDOList: List<DeliveryOption> = emptyList(),
    var icbpromotionsList: List<ICBPromotion>? = null,
    var promoDoType: PromoDOType? = null,
    /** When the rates were last updated (millis); the FX rate screen shows the time since. */
    val lastUpdatedDate: Long? = null
) : Serializable
