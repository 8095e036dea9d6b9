/*
 * Carries a transaction history result (status, transaction list and optional update count) across
 * Android Parcels. writeToParcel and createFromParcel must keep the same field order: the status
 * as a Serializable, the list size followed by each transaction's own parcel form, then a presence
 * flag and the count.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

data class IRTransactionHistoryResponse(var status: Status, var transactions: ArrayList<TxnStatusResponse>,val txnUpdateCount:Int?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(status)
        // The reader uses this size to know how many TxnStatusResponse entries to read back, so an
        // empty list writes just 0 and no entries.
        parcel.writeInt(transactions.size)
        transactions.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A presence flag precedes the optional count
        if (txnUpdateCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(txnUpdateCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IRTransactionHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): IRTransactionHistoryResponse {
            val status = parcel.readSerializable() as Status
            val transactionsListSize = parcel.readInt()
            val transactionsList = ArrayList<TxnStatusResponse>(transactionsListSize)
            repeat(transactionsListSize) {
                transactionsList.add(TxnStatusResponse.CREATOR.createFromParcel(parcel))
            }
            // A flag of 0 yields null, and any other flag means the count follows; for example, 1
            // then 5 reads back as 5.
            val txnUpdateCount = if (parcel.readInt() == 0) null else parcel.readInt()

            return IRTransactionHistoryResponse(status, transactionsList, txnUpdateCount)
        }

        override fun newArray(size: Int): Array<IRTransactionHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
