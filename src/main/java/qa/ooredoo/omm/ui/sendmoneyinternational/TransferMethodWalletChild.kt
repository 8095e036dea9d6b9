package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion
import items.ChildListItem

/**
 * One transfer option. enteredAmount is the only mutable field and starts at "1" until the user
 * enters an amount.
 */
data class TransferMethodWalletChild(
    val countryCode: String,
    val countryName: String,
    val deliveryOption: String,
    val doDescription: String,
    @JvmField
    val currencyCode: String,
    val currencyName: String,
    val deliverySpeed: String?,
    val exchangeHouse: String?,
    @JvmField
    val exchangeHouseDesc: String,
    val receiveAgentId: String?,
    val receiveAgentAbbr: String?,
    @JvmField
    val fxRate: String?,
    val piType: Int,
    val selectedCurrencyType: String,
    val icbPromotion: ICBPromotion?,
    val isShowPromotion: Boolean = false,
    val isShowInstantIcon: Boolean = false,
    @JvmField
    var enteredAmount: String = "1"
) : ChildListItem() {
    /** The row's PI type and agent abbreviation under the names the row's tap (ViewActionDispatcher 11) reads them by. */
    val deliveryMethodValue: Int get() = piType
    val agentAbbr: String? get() = receiveAgentAbbr
    /** The method's name the limit message shows (getErrorMessage's text argument): its delivery description. */
    val buttonState: String get() = doDescription
}

/** The wallet row, under the name the row's tap (ViewActionDispatcher 11) takes it as. */
typealias WalletMethodItem = TransferMethodWalletChild
