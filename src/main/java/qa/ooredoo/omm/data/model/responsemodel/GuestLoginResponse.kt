/*
 * Carries a status, optional banner images and a voucher subscription flag that defaults to false.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GuestLoginResponse (
    var status: Status,
    var bannerImages: List<BannerImage>?,
    val voucherSubscriptionRequired: Boolean? = false,
)
