/*
 * Carries one cash-out voucher's amounts, dates, status and identifiers as a list item that can
 * also be passed through an Android Parcel. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in that same order, so the two must always change
 * together. CREATOR rebuilds instances through that constructor.
 */
package app.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseAdapterItem

data class CashOutVoucherData(
    var amount: String = "",
    var fees: String = "",
    val totalAmount: String = "",
    var requestDate: String = "",
    var expiryDate: String = "",
    var status: String = "",
    var statusId: Int = 0,
    var serialNumber: String = "",
    var txnId: String = "",
    val isNotification: Boolean = false,
    val otpRequiredForTxn: Boolean = false
) : BaseAdapterItem(), Parcelable {

    /**
     * The reads mirror writeToParcel: six strings, one int, two strings, then two ints. A null
     * string reads back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()==1,
        parcel.readInt()==1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(fees)
        parcel.writeString(totalAmount)
        parcel.writeString(requestDate)
        parcel.writeString(expiryDate)
        parcel.writeString(status)
        parcel.writeInt(statusId)
        parcel.writeString(serialNumber)
        parcel.writeString(txnId)
        // Each Boolean is sent as 1 or 0 and becomes true only when the int read back equals 1.
        parcel.writeInt(if (isNotification) 1 else 0)
        parcel.writeInt(if (otpRequiredForTxn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashOutVoucherData> = object : Parcelable.Creator<CashOutVoucherData> {
            override fun createFromParcel(parcel: Parcel): CashOutVoucherData = CashOutVoucherData(parcel)

            override fun newArray(size: Int): Array<CashOutVoucherData?> = arrayOfNulls(size)
        }
    }
}
