/*
 * Holds one recipient's name, contact, relationship and bank account details, plus a list of extra
 * fields. It carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR rebuilds each instance
 * through that constructor.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class InternalRecipientInfo(
    val alias: String,
    val fname: String,
    val midName: String,
    val lName: String,
    val phoneNo: String,
    val address: String,
    val city: String,
    var relationship: String,
    val bankName: String,
    val accNumber: String,
    val accuntType: String,
    val fieldListArray: ArrayList<Serializable>,
) : Parcelable {
    /**
     * Builds an empty recipient: every text field is an empty string and the field list holds no
     * items.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", arrayListOf())

    /** The field list as its readers take it: the edit fields (label, value) the recipient details carry. */
    @Suppress("UNCHECKED_CAST")
    val fieldList: ArrayList<EditFieldList> get() = fieldListArray as ArrayList<EditFieldList>
    /**
     * Reads the eleven strings in the order writeToParcel writes them, then a count followed by
     * that many serializable items. For example, a count of 2 leads to two readSerializable calls
     * that fill the list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt().let { size -> arrayListOf<Serializable>().apply { repeat(size) { add(parcel.readSerializable() as Serializable) } } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(fname)
        parcel.writeString(midName)
        parcel.writeString(lName)
        parcel.writeString(phoneNo)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(relationship)
        parcel.writeString(bankName)
        parcel.writeString(accNumber)
        parcel.writeString(accuntType)
        // The size goes before the items so the reading constructor knows how many items to read
        // back.
        parcel.writeInt(fieldListArray.size)
        fieldListArray.forEach { parcel.writeSerializable(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternalRecipientInfo> {
        override fun createFromParcel(parcel: Parcel): InternalRecipientInfo {
            return InternalRecipientInfo(parcel)
        }

        override fun newArray(size: Int): Array<InternalRecipientInfo?> {
            return arrayOfNulls(size)
        }
    }
}
