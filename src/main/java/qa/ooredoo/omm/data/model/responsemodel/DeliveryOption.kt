package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * One way to deliver an international transfer (a cash, account, UPI or wallet option) as listed in
 * the ir/deliveryOptionList reply; icbPromotion is set by the app when a promotion matches it. A list
 * row (its binding, DeliveryOptionBinding, hands a tap to the row's onListItemViewClickListener).
 */
data class DeliveryOption(
    val countryCode: String,
    val countryName: String,
    val currencyCode: String,
    val currencyName: String,
    val channelId: String?,
    val deliveryOption: String,
    val doDescription: String,
    val deliverySpeed: String?,
    val exchangeHouse: String?,
    val exchangeHouseDesc: String,
    val fxRate: String?,
    val piType: Int,
    val receiveAgentId: String?,
    val receiveAgentAbbr: String?,
    var icbPromotion: ICBPromotion? = null
) : BaseAdapterItem(), Serializable
