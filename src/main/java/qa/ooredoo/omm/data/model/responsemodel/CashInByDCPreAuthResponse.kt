/*
 * Carries a pre-auth cash-in result, made of a status, an optional transaction, an optional
 * available balance and a spare string, and makes it Parcelable so it can be written to a Parcel
 * and rebuilt from one.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

data class CashInByDCPreAuthResponse(
    var status: Status,
    var transaction: Transaction?,
    var availableBalance: AvailableBalance?,
    var spare1: String?
) : Parcelable {

    class Creator : Parcelable.Creator<CashInByDCPreAuthResponse> {
        override fun createFromParcel(parcel: Parcel): CashInByDCPreAuthResponse {

            // Reads fields in the same order writeToParcel writes them; changing either order
            // alone makes these casts fail or pick the wrong value.
            return CashInByDCPreAuthResponse(
                parcel.readSerializable() as Status,
                parcel.readSerializable() as Transaction?,
                parcel.readSerializable() as AvailableBalance?,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CashInByDCPreAuthResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeSerializable(status)
            writeSerializable(transaction)
            writeSerializable(availableBalance)
            writeString(spare1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashInByDCPreAuthResponse> = Creator()
    }
}
