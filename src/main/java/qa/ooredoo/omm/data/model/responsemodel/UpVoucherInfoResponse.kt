/*
 * Carries a voucher info reply: a status, five nullable string spares and nullable lists of
 * categories, offered vouchers and purchased vouchers; only the categories list is a mutable
 * java.util.ArrayList.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.util.ArrayList

data class UpVoucherInfoResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val voucherCategories: ArrayList<VoucherCategory>?,
    val vouchers: List<BuyOfferVoucher>?,
    val purchasedVouchers: List<PurchasedVoucher>?
)
