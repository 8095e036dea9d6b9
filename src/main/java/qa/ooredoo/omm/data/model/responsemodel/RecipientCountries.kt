/*
 * Holds one recipient-country row and carries it between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order. Adding, removing or reordering a parcelled field therefore means changing
 * both sides together. The nullable list, object and Boolean fields each get an int presence flag
 * first.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseAdapterItem

/**
 * id and name are non-null and are always written, which is what lets the Parcel constructor read
 * them with !!; after unparcelling, selectedCurrency is back to its default.
 */
data class RecipientCountries(
    var id: String = "",
    var name: String = "",
    var spareValue: String? = "",
    var spareValue1: String? = "",
    var spareValue2: String? = "",
    var spareValue3: String? = "",
    var spareValue4: String? = "",
    var spareValue5: String? = "",
    var spareValue6: String? = "",
    var fieldList: ArrayList<FieldListObj>? = arrayListOf(),
    var scheduledFieldList: ScheduledFieldList? = ScheduledFieldList(),
    var multiVariableProductsOpe: Boolean? = false ,
    var enableScheduleLink: Boolean? = false,
    var prn: Boolean? = false,
    // The send currency (the FX flow's amount) the transfer-method screen starts the country with; not parcelled.
    var selectedCurrency: String = ""
) : BaseAdapterItem(), Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // After flag 1 come the item count and then each item's own parcel data, so a written
            // empty list (1, 0) comes back as an empty list, not null.
            ArrayList<FieldListObj>().apply {
                repeat(parcel.readInt()) {
                    add(FieldListObj.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { ScheduledFieldList.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
    ) {
    }

    /**
     * A country row under the names the send-money country handler (RecipientCountriesHandler) builds
     * it by: the country code is the id, the country name the name, then the seven spare values.
     */
    constructor(
        receiveCountryCode: String, countryName: String, spareValue: String?, spareValue1: String?,
        spareValue2: String?, spareValue3: String?, spareValue4: String?, spareValue5: String?, spareValue6: String?
    ) : this(receiveCountryCode, countryName, spareValue, spareValue1, spareValue2, spareValue3, spareValue4,
        spareValue5, spareValue6, arrayListOf())

    /**
     * Must mirror the Parcel constructor exactly: parcel data carries no field names, so a
     * mismatch in order or in a flag shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(spareValue)
        parcel.writeString(spareValue1)
        parcel.writeString(spareValue2)
        parcel.writeString(spareValue3)
        parcel.writeString(spareValue4)
        parcel.writeString(spareValue5)
        parcel.writeString(spareValue6)
        if (fieldList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above guarantees the list here; its size goes first so the reader
            // knows how many FieldListObj entries to rebuild.
            fieldList?.let { list ->
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (scheduledFieldList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scheduledFieldList!!.writeToParcel(parcel, flags)
        }
        // Each Boolean takes up to two ints, presence then value: true writes 1,1, false writes
        // 1,0, and null writes only 0, so the reader returns null without reading a second int.
        if (multiVariableProductsOpe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                when (multiVariableProductsOpe) {
                    true -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            )
        }
        if (enableScheduleLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                when (enableScheduleLink) {
                    true -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            )
        }

        if (prn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                when (prn) {
                    true -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            )
        }

    }

    /**
     * No special objects are flattened, so 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it when rebuilding this class from a parcel; the nested
     * FieldListObj and ScheduledFieldList are read through their own CREATORs.
     */
    companion object CREATOR : Parcelable.Creator<RecipientCountries> {
        override fun createFromParcel(parcel: Parcel): RecipientCountries {
            return RecipientCountries(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RecipientCountries?> {
            return arrayOfNulls(size)
        }
    }


}
