/*
 * Holds a transaction-limits response as one immutable value: daily and monthly deposit and irTxn
 * limits with their maximums, wallet balance figures, available amounts, other-wallet limits, and
 * optional per-category limit lists.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.util.ArrayList

/**
 * The cash, transfer, top-up and card-purchase lists are nullable, so readers must handle null as
 * well as empty lists; generated equals and copy cover all twenty fields.
 */
data class TransactionLimits(
    val status: Status,
    val dailyDepositLimit: Double,
    val dailyDepositMaxLimit: Double,
    val monthlyDepositLimit: Double,
    val monthlyDepositMaxLimit: Double,
    val irTxnDailyLimit: Double,
    val irTxnDailyMaxLimit: Double,
    val irTxnMonthlyLimit: Double,
    val irTxnMonthlyMaxLimit: Double,
    val maxWalletBal: Double,
    val walletBalance: Double,
    val avlDailyDepositLimit: Double,
    val avlMonthlyDepositLimit: Double,
    val avlIRDailyLimit: Double,
    val avlIRMonthlyLimit: Double,
    val otherWalletLimits: OtherWalletDetails,
    val cashTxns: ArrayList<TransactionLimitItem>?,
    val transfers: ArrayList<TransactionLimitItem>?,
    val topups: ArrayList<TransactionLimitItem>?,
    val cardPurchase: ArrayList<TransactionLimitItem>?

)
