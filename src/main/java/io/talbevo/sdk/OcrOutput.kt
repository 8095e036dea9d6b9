/*
 * Holds the OCR fields read from a card's front and back as two Gson-mapped maps, and makes them
 * Parcelable. writeToParcel writes each map as its size followed by its key/value pairs, front
 * first. The Parcel constructor reads them back in that exact order, so the two must stay in step
 * or the maps come back misaligned.
 */
package io.talbevo.sdk

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import java.util.LinkedHashMap
import com.google.gson.annotations.SerializedName

data class OcrOutput(
    @SerializedName("front")
    val front: Map<String?, Any?> = HashMap(),

    @SerializedName("back")
    val back: Map<String?, Any?> = HashMap()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        front = parcel.let { source ->
            val frontSize = source.readInt()
            // A LinkedHashMap keeps entries in the order they were written to the parcel, and the
            // size just read fixes its capacity.
            val map = LinkedHashMap<String?, Any?>(frontSize)
            repeat(frontSize) {
                val key = source.readString()
                val value = source
                    .readValue(OcrOutput::class.java.classLoader)
                map[key] = value
            }
            map
        },
        back = parcel.let { source ->
            val backSize = source.readInt()
            val map = LinkedHashMap<String?, Any?>(backSize)
            repeat(backSize) {
                val key = source.readString()
                val value = source
                    .readValue(OcrOutput::class.java.classLoader)
                map[key] = value
            }
            map
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // The count must precede the entries because the constructor uses it to know how many
        // pairs to read.
        writeInt(front.size)
        front.entries.forEach { (key, value) ->
            writeString(key)
            writeValue(value)
        }
        writeInt(back.size)
        back.entries.forEach { (key, value) ->
            writeString(key)
            writeValue(value)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OcrOutput> {
            override fun createFromParcel(parcel: Parcel) = OcrOutput(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OcrOutput>(size)
        }
    }
}
