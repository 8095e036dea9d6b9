package qa.ooredoo.omm.ui.giftvouchers.fragment

/** Fragment tags of the gift-voucher sheets. */
object ConstantsArgs {
    const val GIFT_VOUCHERS_DETAILS = "GIFT_VOUCHERS_DETAILS"
}
