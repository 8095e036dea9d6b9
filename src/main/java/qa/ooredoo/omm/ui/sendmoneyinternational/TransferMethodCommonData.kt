package qa.ooredoo.omm.ui.sendmoneyinternational

import items.BaseNotificationItem
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion

/**
 * Only enteredAmount can change after construction and it starts at "1". Being a data class
 * constructor property, it takes part in equals and hashCode.
 */
// The row's binding (ICBPromotionItemBinding) reads the @JvmField properties as fields.
data class TransferMethodCommonData(
    val countryCode: String,
    val countryName: String,
    @JvmField
    val deliveryOption: String,
    val doDescription: String,
    @JvmField
    val currencyCode: String,
    val currencyName: String,
    @JvmField
    val deliverySpeed: String?,
    @JvmField
    val exchangeHouse: String?,
    val exchangeHouseDesc: String,
    val receiveAgentId: String?,
    @JvmField
    val receiveAgentAbbr: String?,
    @JvmField
    val fxRate: String?,
    val channelId: String?,
    val piType: Int,
    val selectedCurrencyType: String,
    @JvmField
    val icbPromotion: ICBPromotion?,
    @JvmField
    val isShowInstantIcon: Boolean = false,
    @JvmField
    val isShowPromotion: Boolean = false,
    @JvmField
    val exchangeHouseInfo: String,
    @JvmField
    var enteredAmount: String = "1"
) : BaseNotificationItem() {
    /**
     * The row's PI type, delivery option code and agent abbreviation under the names the row's tap
     * (ViewActionDispatcher 10) reads them by.
     */
    val deliveryMethodValue: Int get() = piType
    val extractIdentifiedText: String get() = deliveryOption
    val agentAbbr: String? get() = receiveAgentAbbr
    /** The method's name the limit message shows (getErrorMessage's text argument): its delivery description. */
    val buttonState: String get() = doDescription
}

/** The common row, under the name the row's tap (ViewActionDispatcher 10) takes it as. */
typealias TransferMethodItem = TransferMethodCommonData
