/*
 * Holds one product record with country, operator, amount limits and payment flags. Every field
 * has a default, so it can be built from any subset of values. The var fields, such as the two
 * amount strings, can be changed after construction.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Amounts, limits and the rate are kept as strings, not numbers. enteredAmount and qarAmount are
 * non-null and start at "0.00". Because this is a data class, equality and copy cover every
 * constructor field, including the mutable ones.
 */
data class VaribaleProducts(
    val country: String? = "",
    val countryId: String? = "",
    val destCurrency: String? = "",
    val fieldList: ArrayList<FieldListObj>? = arrayListOf(),
    var scheduledFieldList: ScheduledFieldList? = ScheduledFieldList(),
    val fxRate: String? = "",
    val incrementAmount: String? = "",
    val maxAmount: String? = "",
    val minAmount: String? = "",
    val name: String? = "",
    val operator: String? = "",
    val operatorId: String? = "",
    val productDesc: String? = "",
    val skuid: String? = "",
    val invokeStmtInquiry: Boolean? = false,
    val partialPayment: Boolean? = false,
    val excessPayment: Boolean? = false,
    val exactPayment: Boolean? = false,
    val amountEditable: Boolean? = true,
    val pastDue: Boolean? = false,
    var prn: Boolean? = false,
    var multiVariableProductsOpe: Boolean? = false,
    var enableScheduleLink: Boolean? = false,
    val logosUrl: String? = "",
    var enteredAmount: String = "0.00",
    var qarAmount: String = "0.00"
) : BaseAdapterItem()
