package qa.ooredoo.omm.ui.giftvouchers.fragment

/** The service type the gift-voucher home sheet records a purchase under. */
object ServiceType {
    const val SERVICE_GVS_HAPPY_PURCHASE = "SERVICE_GVS_HAPPY_PURCHASE"
}
