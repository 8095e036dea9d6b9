package constants

import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers

/** The gift-voucher flow's selections and the reply codes its home sheet tells apart. */
object AppConstants {
    /** The recent gift cards reply's code for "no vouchers" (the stand-in answers an empty list instead). */
    const val EMPTY_GIFT_VOUCHERS = "EMPTY_GIFT_VOUCHERS"
    /** The recent gift cards reply's code that shows the zero-amount redemption notice. */
    const val HOA_ERROR = "HOA_ERROR"
    /** The purchase reply's code for the customer's limit (the stand-in's daily transaction limit). */
    const val USER_LIMIT_ERROR = "10164"

    var isBuyAgainSelected: Boolean = false
    var isCategorySelected: Boolean = false
    var isPayAtFamilySelected: Boolean = false
    var selectedCategoryCode: String? = null
    var selectedBoaUrl: String? = null
    var apiFlow: String? = null
    var serviceType: String? = null
    /** The voucher the home sheet's grid last opened (the details sheet gets no arguments and reads it here). */
    var selectedProductForGift: GiftVouchers? = null
}
