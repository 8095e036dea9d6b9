package qa.ooredoo.omm.ui.giftvouchers.fragment

/** Analytics event names and keys the gift-voucher home sheet records (no file tells other values). */
object AdobeKeys {
    const val EVENT_GVS_PRODUCT_VIEW_DETAILS = "EVENT_GVS_PRODUCT_VIEW_DETAILS"
    const val EVENT_GVS_QUICK_BUY = "EVENT_GVS_QUICK_BUY"
    const val EVENT_GVS_HOMEPAGE_CANCEL_BUTTON_CITICK = "EVENT_GVS_HOMEPAGE_CANCEL_BUTTON_CITICK"
    const val EVENT_GVS_HOMEPAGE_SEARCH_BOX = "EVENT_GVS_HOMEPAGE_SEARCH_BOX"
    const val PURCHASE_SUCCESS = "PURCHASE_SUCCESS"
    const val PAYMENT_MODE_KEY = "PAYMENT_MODE_KEY"
    const val SERVICE_TYPE_KEY = "SERVICE_TYPE_KEY"
}
