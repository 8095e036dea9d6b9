package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers

/**
 * The home sheet's rows under the names it reads them by. Both of its lists bind the voucher
 * model (item_gift_vouchers_home and item_home_gift_vouchers_buy_again bind GiftVouchers), so the
 * grid's products and the buy-again row's models are vouchers.
 */
typealias GiftVoucherProducts = GiftVouchers
typealias HomeVouchersGridModel = GiftVouchers

/** The offer a voucher belongs to: its operator (brand), as its buy-again row shows it. */
val GiftVouchers.offerName: String? get() = operatorName

val GiftVouchers.productDescription: String? get() = productDesc

/** What the voucher sells for: its transaction amount. */
val GiftVouchers.productSalesPrice: String? get() = txnAmount

/** A voucher list reply's vouchers. */
val GetPopularGiftVouchersResponse.vouchers: List<GiftVouchers>? get() = vouchersList
