/*
 * Describes one virtual card with its balance, limits, dates and optional card details;
 * Serializable lets it pass through Java serialization.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * availBal is the only numeric amount, and the other amounts are strings; status, expDate, cvv2,
 * cardNumber and renewFee may be null.
 */
data class VirtualCard(
    val status: String?,
    val vcStatus: String,
    val nickName: String,
    val amount: String,
    val idPi: String,
    val embossingName: String,
    val availBal: Long,
    val absoluteSpentLimit: String,
    val debitedAmountForMonth: String,
    val issuedDate: String,
    val expDate: String?,
    val cvv2: String?,
    val cardNumber: String?,
    val enableRenew: Boolean,
    val renewFee: String?
):Serializable
