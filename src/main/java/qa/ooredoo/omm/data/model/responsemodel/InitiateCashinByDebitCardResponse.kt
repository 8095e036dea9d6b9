/*
 * Holds the result of starting a debit-card cash-in: status, transaction id, and optional URL,
 * payment and body fields.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class InitiateCashinByDebitCardResponse(
    val status: Status,
    val targerUrl: String?,
    val txnId: Long,
    val payId: String?,
    val idRatingConfig: Int?,
    val body: String?
) : Serializable
