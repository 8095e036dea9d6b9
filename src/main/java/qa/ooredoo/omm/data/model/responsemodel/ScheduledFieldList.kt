/*
 * Carries two optional lists of FieldListObj through a Parcel. writeToParcel writes each list as a
 * presence flag, a count and then the items, and Creator reads them back in the same order. A null
 * list stays null after the round trip instead of becoming empty.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

data class ScheduledFieldList(
    val firstScreen: ArrayList<FieldListObj>? = ArrayList<FieldListObj>(),
    val secondScreen: ArrayList<FieldListObj>? = ArrayList<FieldListObj>()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null list, while 1 is followed by the size and the items, so a list of
        // two items writes 1, 2 and then both items.
        if (firstScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(firstScreen.size)
            for (i in firstScreen) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (secondScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondScreen.size)
            for (i in secondScreen) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ScheduledFieldList> {
        override fun createFromParcel(parcel: Parcel): ScheduledFieldList {
            var firstScreen: ArrayList<FieldListObj>? = null
            var secondScreen: ArrayList<FieldListObj>? = null
            // Reads must follow the write order exactly, and a zero flag leaves the list null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                firstScreen = ArrayList<FieldListObj>(size)
                for (i in 0 until size) {
                    firstScreen.add(FieldListObj.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                secondScreen = ArrayList<FieldListObj>(size)
                for (i in 0 until size) {
                    secondScreen.add(FieldListObj.CREATOR.createFromParcel(parcel))
                }
            }
            return ScheduledFieldList(firstScreen, secondScreen)
        }

        override fun newArray(size: Int): Array<ScheduledFieldList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledFieldList> = Creator()
    }
}
