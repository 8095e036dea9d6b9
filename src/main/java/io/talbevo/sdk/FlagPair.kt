/*
 * Carries two booleans across an Android Parcel by writing each as an int, 1 or 0, in a fixed
 * order that the creator reads back in the same order.
 */
package io.talbevo.sdk

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Deprecated")
internal class FlagPair(val firstFlag: Boolean, val secondFlag: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.firstFlag) 1 else 0)
        out.writeInt(if (this.secondFlag) 1 else 0)
    }

    class FlagPairCreator : Parcelable.Creator<FlagPair?> {
        /**
         * Arguments are evaluated left to right, matching the write order, and any nonzero int
         * reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = FlagPair(parcel.readInt() != 0, parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<FlagPair?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagPair?> = FlagPairCreator()
    }
}
