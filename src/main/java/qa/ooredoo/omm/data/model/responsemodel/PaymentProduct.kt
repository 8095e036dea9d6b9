/*
 * Holds one payment product's catalogue, pricing and scheduling details as a data class that
 * extends BaseAdapterItem.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Only fieldList has no default, so every constructor call must pass it, even as null. Generated
 * equals and hashCode use all these mutable fields, so changing one changes the object's hash.
 */
data class PaymentProduct(
    var category: String? = "",var countryCode: String? = "",var countryName: String? = "",
    var operatorId: String? = "",var operatorName: String? = "",var productDesc: String? = "",
    var serviceId: String? = "",var productId: String? = "",var productName: String? = "",
    var price: String? = "",var customerId: Long? = 0,var logosURL: String? = "",
    var currency: String? = "",var wholesalePrice: String? = "",
    var  productValue: String? = "",var  txnAmount: String? = "",
    val fieldList: ArrayList<FieldListObj>?,var scheduledFieldList: ScheduledFieldList? = ScheduledFieldList(),
    var confirmPage: Boolean? = true,
    var enableScheduleLink: Boolean? = false,
    var multiVariableProductsOpe: Boolean? = false,
    var prn: Boolean? = false, var fromMonth: String? = "",
    var toMonth:String? = "",
    var productType:String? = ""
):BaseAdapterItem()
