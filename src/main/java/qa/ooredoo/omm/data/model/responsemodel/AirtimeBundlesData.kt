/*
 * One airtime bundle's country, operator, product and amount details, usable as an item wherever a
 * BaseAdapterItem is expected.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Every field defaults to an empty string except destAmount, which defaults to "0", and only
 * topUpType can be reassigned after construction.
 */
data class AirtimeBundlesData(
    val serviceId: String? = "",
    val countryName: String? = "",
    val countryCode: String? = "",
    val operatorId: String? = "",
    val operatorName: String? = "",
    val logosURL: String? = "",
    val productId: String? = "",
    val productName: String? = "",
    val txnAmount: String? = "",
    val localAmount: String? = "",
    val currency: String? = "",
    val destAmount: String? = "0",
    val recepientNumber: String? = "",
    var topUpType: String? = ""
): BaseAdapterItem()
