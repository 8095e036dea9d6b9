/*
 * Holds one form field's id, validation regex, label, value, type, editability, sort order and
 * review flag. It can travel through an Android Parcel or Java serialization. writeToParcel and
 * createFromParcel must handle the same eight values in the same order.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class FieldListObj(
    var id: String? = "",
    var regex: String? = "",
    var label: String? = "",
    var value: String? = "",
    var type: String? = "",
    var editable: Boolean = true,
    var order: Int = 0,
    var isFieldUseInReview: Boolean = true,
    // Whether the field's value is sent encrypted; the PRN step sets it (not carried through a Parcel).
    var isEncrypted: Boolean = false
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(regex)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(type)
        // Booleans are written as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (editable) 1 else 0)
        parcel.writeInt(order)
        parcel.writeInt(if (isFieldUseInReview) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FieldListObj> {
        override fun createFromParcel(parcel: Parcel): FieldListObj {
            // The arguments are positional, so these reads must follow the constructor order,
            // which matches the write order above.
            return FieldListObj(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<FieldListObj?> {
            return arrayOfNulls(size)
        }
    }
}
