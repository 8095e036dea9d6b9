/*
 * Holds one virtual card transaction as read-only values that can serve as an adapter list item
 * and be Java-serialized.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * txnID, amount, useCaseDesc, txnDate, dc and three of the payee fields may be null; creationDate,
 * status and all payer fields must be supplied.
 */
data class VirtualCardTransactionDetail (
    val txnID: String?,
    val creationDate: String,
    val useCase: String,
    val errorCode: String,
    val status: String,
    val payerId: String,
    val payerDisplayName: String,
    val payerPiId: String,
    val payerPiType: String,
    val payeeId: String,
    val payeeDisplayName: String?,
    val payeePiId: String?,
    val payeePiType: String?,
    val amount: String?,
    val useCaseDesc: String?,
    val txnDate: String?,
    val dc: String?
) : BaseAdapterItem(), Serializable
