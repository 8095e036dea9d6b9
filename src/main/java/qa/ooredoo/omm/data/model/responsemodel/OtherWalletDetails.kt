/*
 * Holds daily and monthly limit pairs, all kept as strings, for five kinds of transaction;
 * extending BaseAdapterItem lets an instance be used as an adapter list item.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class OtherWalletDetails(
    val cashOutDailyLimit: String,
    val cashOutMonthlyLimit: String,
    val localTranDailyLimit: String,
    val localTranMonthlyLimit: String,
    val owTransferDailyLimit: String,
    val owTransferMonthlyLimit: String,
    val irTransferDailyLimit: String,
    val irTransferMonthlyLimit: String,
    val halaTopupDailyLimit: String,
    val halaTopupMonthlyLimit: String
) : BaseAdapterItem()
