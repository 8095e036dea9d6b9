/*
 * Data-class list item for one country's transfer method; equality and copy use all thirteen
 * fields, and the two @JvmField values are public fields to Java.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.BaseAdapterItem as ListItem

internal data class TransferMethodWalletParentName(
    val countryCode: String,
    val countryName: String,
    val deliveryOption: String,
    val doDescription: String,
    val currencyCode: String,
    val currencyName: String,
    val deliverySpeed: String?,
    val exchangeHouse: String?,
    val exchangeHouseDesc: String,
    val receiveAgentId: String?,
    @JvmField
    val receiveAgentAbbr: String?,
    val piType: Int,
    @JvmField
    val exchangeHousesCountMsg: String
) : ListItem()
