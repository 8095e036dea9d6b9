/*
 * Carries one boolean through a Parcel, written as an int and rebuilt by CREATOR.
 */
package io.talbevo.sdk

import android.os.Parcel
import android.os.Parcelable

@Deprecated(message = "Deprecated")
class ParcelableFlag(val enabled: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableFlag> {
        override fun createFromParcel(parcel: Parcel): ParcelableFlag {
            return ParcelableFlag(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ParcelableFlag?> {
            return arrayOfNulls(size)
        }
    }
}
