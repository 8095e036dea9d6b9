package qa.ooredoo.omm.ui.giftvouchers.fragment

/** Argument keys of the gift-voucher sheets. */
object BaseConstants {
    /** The key the country sheet hands the picked country's code on under. */
    const val GIFT_VOUCHERS_COUNTRY = "GIFT_VOUCHERS_COUNTRY"
}
