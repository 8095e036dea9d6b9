/*
 * Holds one top-up offer as nullable strings plus a recommended flag, and is usable both as an
 * adapter item and as a Parcelable passed between Android components. The secondary constructor
 * and writeToParcel move the same fourteen fields in the same order, so adding, removing or
 * reordering a field means changing both together.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseAdapterItem

data class Denomination(
    val description: String?,
    val validity: String?,
    val value: String?,
    val amount: String?,
    val discountAmount: String?,
    val subDesc: String?,
    val detailDesc: String?,
    val topupType: String?,
    val bonusText: String?,
    val bonusColor: String?,
    val oldAmount: String?,
    var payeeMsisdn: String? = "",
    var isd: String? = "",
    var isRecommendedTopUp: Boolean=false,

) : BaseAdapterItem(), Parcelable {
    /** The payers (subscriptions) set to pay this top-up; nothing fills it yet (not parcelled). */
    var payerList: List<String>? = null

    /**
     * Reads the thirteen strings back in exactly the order writeToParcel wrote them, then turns
     * the final int into the flag, so a written 1 gives true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(validity)
        parcel.writeString(value)
        parcel.writeString(amount)
        parcel.writeString(discountAmount)
        parcel.writeString(subDesc)
        parcel.writeString(detailDesc)
        parcel.writeString(topupType)
        parcel.writeString(bonusText)
        parcel.writeString(bonusColor)
        parcel.writeString(oldAmount)
        parcel.writeString(payeeMsisdn)
        parcel.writeString(isd)
        // The Boolean is written as an int, 1 or 0, because the parcel constructor reads it back
        // with readInt() != 0.
        parcel.writeInt(if (isRecommendedTopUp) 1 else 0)
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR field when it rebuilds a Denomination, or an array of
     * them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Denomination> {
        override fun createFromParcel(parcel: Parcel): Denomination {
            return Denomination(parcel)
        }

        /**
         * The array holds only nulls; the framework fills its slots.
         */
        override fun newArray(size: Int): Array<Denomination?> {
            return arrayOfNulls(size)
        }
    }
}
