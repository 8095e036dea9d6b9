/*
 * Holds a voucher pre-auth reply: a status plus an optional transaction, available balance, spare
 * string and rating-config id.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetVoucherPreAuthResponse (
        val status: Status,
        val transaction: TransactionPreAuthNAuth?,
        val availableBalance: AvailableBalance?,
        val spare1: String?,
        val idRatingConfig: Int?)
