/*
 * Holds one purchased voucher as an immutable value that also extends BaseAdapterItem, carrying
 * creation, expiry and usage times, wallet identifiers, price and saving figures, a status and the
 * nested voucher detail.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Only the five spare fields are nullable.
 */
data class PurchasedVoucher(
    val brandLogo: String,
    val brandName: String,
    val createdAt: Long,
    val expiredAt: Long,
    val ooredooMoneyVoucherOrderId: Long,
    val ooredooMoneyVoucherId: Int,
    val outletId: Int,
    val price: Int,
    val purchaserWalletId: Long,
    val receiverWalletId: Long,
    val redeemed: Int,
    val savingAmount: Int,
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val transactionId: Long,
    val type: String,
    val usedOn: Long,
    val voucher: VoucherOfferDetail
) : BaseAdapterItem()
