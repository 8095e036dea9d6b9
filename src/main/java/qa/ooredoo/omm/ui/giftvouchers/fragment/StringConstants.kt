package qa.ooredoo.omm.ui.giftvouchers.fragment

/** Strings the gift-voucher home sheet builds with or compares replies to. */
object StringConstants {
    /** Appended to the gift-card page's URL when a product is picked (no file tells the query). */
    const val GIFT_CARDS_SELECT_PRODUCT_QUERY = "GIFT_CARDS_SELECT_PRODUCT_QUERY"
    /** The redemption reply's error code that still counts as accepted. */
    const val oneThousand = "1000"
}
