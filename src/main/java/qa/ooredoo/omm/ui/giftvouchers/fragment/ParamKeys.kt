package qa.ooredoo.omm.ui.giftvouchers.fragment

/** Keys and flow names the gift-voucher home sheet sets (no file tells other values). */
object ParamKeys {
    const val SEARCH_TERM_KEY = "SEARCH_TERM_KEY"
    const val PURCHASE_GIFT_VOUCHERS = "PURCHASE_GIFT_VOUCHERS"
}
