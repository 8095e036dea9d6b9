package app.giftvoucher

/**
 * The gift-voucher purchase in progress, shared by the gift-voucher screens (country, product,
 * recipient, review, OTP, confirmation).
 */
object GiftVoucherStateHolder {

    @JvmField
    var giftVoucherModel: GiftVoucherModel = GiftVoucherModel()
}
