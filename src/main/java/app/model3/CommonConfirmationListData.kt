/*
 * Holds one row of a confirmation list as an adapter item, with every value stored as text. Only
 * denominationValue and denominationDescription must be given; every other field defaults to an
 * empty string.
 */
package app.model3

import app.base.BaseAdapterItem

data class CommonConfirmationListData(
    val denominationValue: String,
    val denominationDescription: String,
    val denominationAmount: String = "",
    val denominationDiscountAmount: String = "",
    val airtimeDestAmount: String = "",
    val airtimeDestCurrency: String = "",
    val spareValue3: String = "",
    val spareValue5: String = "",
    val productId: String = "",
    val fee: String = "",
    val detailsDesc: String = "",
    val validity: String = ""
) : BaseAdapterItem()
