/*
 * Immutable record of one transfer option under TopUpBase, holding country, delivery option,
 * currency, exchange house, agent, piType and a count message. The four @JvmField properties are
 * exposed to Java as plain public fields without getters.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import items.TopUpBase

data class TransferMethodWalletParent(
    val countryCode: String,
    val countryName: String,
    @JvmField
    val deliveryOption: String,
    val doDescription: String,
    val currencyCode: String,
    val currencyName: String,
    val deliverySpeed: String?,
    val exchangeHouse: String?,
    @JvmField
    val exchangeHouseDesc: String,
    val receiveAgentId: String?,
    @JvmField
    val receiveAgentAbbr: String?,
    val piType: Int,
    @JvmField
    val exchangeHousesCountMsg: String,
) : TopUpBase()
