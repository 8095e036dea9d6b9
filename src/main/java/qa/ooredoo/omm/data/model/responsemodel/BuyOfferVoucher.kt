/*
 * Holds one offer voucher's brand, price, quantity, saving, detail text and timing values as an
 * immutable record, typed as a BaseAdapterItem for adapter code.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class BuyOfferVoucher(
    val brandId: Int,
    val brandLogo: String,
    val brandName: String,
    val buyAgainOn: Long,
    val details: String,
    val endDateTime: Long,
    val expiredAt: Long,
    val ooredooMoneyVoucherId: Int,
    val offerName: String,
    val price: Int,
    val quantity: Int,
    val savingAmount: Int,
    val startDateTime: Long,
    val subtext: String
): BaseAdapterItem()
