/*
 * Holds one voucher offer's price, saving, brand and time fields, all nullable vars, so any may be
 * absent or reassigned after construction.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Reassigning a field changes equals and hashCode, which matters if instances serve as map keys.
 */
data class UPVoucherDetails(
    var ooredooMoneyVoucherId: Int?,
    var offerName: String?,
    var price: Int?,
    var savingAmount: Int?,
    var subtext: String?,
    var details: String?,
    var startDateTime: Long?,
    var endDateTime: Long?,
    var expiredAt: Long?,
    var brandId: Int?,
    var quantity: Int?,
    var buyAgainOn: Long?,
    var brandName: String?,
    var brandLogo: String?
)
