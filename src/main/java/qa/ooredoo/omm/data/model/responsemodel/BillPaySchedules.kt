/*
 * Holds one bill-payment schedule record as a data class; it is Serializable and extends
 * BaseAdapterItem, so the same object can be passed as serialized data and used as a list item.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * amount, paymentDay and durationDesc are var, so they can change after construction; durationDesc
 * has a default, so callers may leave it out.
 */
data class BillPaySchedules(
    val id: String,
    val customerId: String,
    val identification: String,
    val billerId: String,
    val qid: String,
    val payType: String,
    var amount: String,
    var paymentDay: String,
    val dateCreation: String,
    val paymentDate: String,
    val nextPaymentDate: String?,
    val destCurrency: String?,
    val duration: String?,
    val accountIdLabel: String?,
    val multiVariableProductsOpe: Boolean?,
    var durationDesc:String = ""

) : BaseAdapterItem(), Serializable
