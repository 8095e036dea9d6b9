/*
 * Describes one history entry whose date, amount and fee stay strings, not parsed values.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * Serializable needs every field to be serializable, and here each is String, Long or Int.
 */
data class TxnHistory(
    val transactionId : Long,
    val transactionDate : String,
    val currency : String?,
    val transactionAmount : String,
    val transactionDesc : String,
    val txnFee : String?,
    val country : String?,
    val serviceProvider : String?,
    val benfName : String?,
    val dc : String?,
    val usecaseId : Int,
    val txnType : String?
) : BaseAdapterItem(), Serializable
