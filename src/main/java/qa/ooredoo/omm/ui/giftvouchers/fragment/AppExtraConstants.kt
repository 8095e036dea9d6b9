package qa.ooredoo.omm.ui.giftvouchers.fragment

/** Extra keys of the screens the gift-voucher home sheet launches. */
object AppExtraConstants {
    const val BOALoading = "BOALoading"
}
